/*
 * Shows a product detail tab's content when clicked, passing the title, HTML description and tag
 * captured at construction to the activity.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.BaseProductDetailActivity;

/**
 * OnClickListener for product detail tab items.
 */
public final class ProductTabClickListener implements View.OnClickListener {

    /**
     * Stored but it does not change the outcome: both switch branches call showTabContent with the
     * same three values.
     */
    public final int kind;
    public final BaseProductDetailActivity activity;
    public final String tabTitle;
    /**
     * Kept as given; the listener does not alter it before handing it to showTabContent.
     */
    public final String htmlDescription;
    public final String tabTag;

    public ProductTabClickListener(BaseProductDetailActivity activity,
                                   String tabTitle, String htmlDescription, String tabTag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.tabTitle = tabTitle;
        this.htmlDescription = htmlDescription;
        this.tabTag = tabTag;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.showTabContent(this.tabTitle, this.htmlDescription, this.tabTag);
                break;
            default:
                this.activity.showTabContent(this.tabTitle, this.htmlDescription, this.tabTag);
                break;
        }
    }
}

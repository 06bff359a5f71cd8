/*
 * Holds one home-screen showcase as a record of public display fields, its entry list and defaults
 * for the product query. Only a few fields have getters, and getCollectionId reads categoryId, so
 * callers reach the rest directly.
 */
package app.model;

import io.realm.RealmList;
import java.util.Date;
import model.ShowcaseItem;

/**
 * A home-screen showcase (banner, slider, product or category row, countdown) from the backend; its
 * details are the entries it shows. A product showcase loads productCount products of its
 * collection sorted by sortKey.
 */
public class Showcase extends ShowcaseItem {
    public String subtitle;
    /**
     * Held as a String rather than a number, so any parsing is left to the reader.
     */
    public String columnCount;
    public String type;
    public String backgroundColor;
    public String textColor;
    public String buttonText;
    public String titleColor;
    public String alignment;
    public String titleAlignment;
    public String layout;
    public String scrollType;
    public String size;
    public String imageRatio;
    public String badgeText;
    public String categoryId;
    public String link;
    public String timerColor;
    public String timerEndDate;
    public String startDate;
    public String endDate;
    public String buttonColor;
    /**
     * This default stays unless something overwrites the field, so a showcase whose sort is never
     * set still has a sort key.
     */
    public String sortKey = "COLLECTION_DEFAULT";
    /**
     * Boxed, so null (unset) is distinct from false.
     */
    public Boolean active;
    public Date createdAt;
    public Date updatedAt;
    public RealmList<ShowcaseDetail> details;
    public Object image;
    public boolean showTitle;
    public boolean fullWidth;
    public boolean hidden;
    public boolean autoPlay;
    public boolean timerVisible;
    public boolean reverse;
    /**
     * May be null, unlike the primitive flags, which default to false.
     */
    public Integer sortOrder;
    /**
     * Defaults to 20 products when no count is given.
     */
    public int productCount = 20;

    /**
     * Returns the title field inherited from ShowcaseItem; setTitle writes that same field.
     */
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public RealmList<ShowcaseDetail> getDetails() {
        return details;
    }

    /**
     * The collection id is the categoryId field under another name.
     */
    public String getCollectionId() {
        return categoryId;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getSortKey() {
        return sortKey;
    }

    public boolean getReverse() {
        return reverse;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

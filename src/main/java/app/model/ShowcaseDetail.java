package app.model;

import io.realm.c1_2;

/**
 * One entry of a showcase: its image and texts and what it opens (type PRODUCT or CATEGORY with
 * targetId, or a link).
 */
public class ShowcaseDetail extends c1_2 {
    public String id;
    public String title;
    public String subtitle;
    public String targetId;
    public String type;
    public String link;
    public String extra;
    public String discountCode;
    /**
     * The discount value and quantity are text, so they must be parsed before any arithmetic.
     */
    public String discountValue;
    public String quantity;
    public String buttonText;
    public String buttonColor;
    public String textColor;
    public String backgroundColor;
    public String titleColor;
    public String subtitleColor;
    /**
     * Typed as Object, so readers must check its type and cast it.
     */
    public Object image;
    public boolean hidden;

    public String getTargetId() {
        return targetId;
    }

    public String getType() {
        return type;
    }
}

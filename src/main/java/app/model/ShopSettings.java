/*
 * Holds the shop's look as a stored record with public fields and read-only getters: the font,
 * four button colour strings, the shop domain and an instant-cart flag.
 */
package app.model;

import io.realm.c1_2;

/**
 * The shop's look: font and button colours, and its shop domain.
 */
public class ShopSettings extends c1_2 {
    /**
     * Defaults to false, so the flag is off unless a stored value sets it.
     */
    public boolean instantCartEnabled;
    public String fontName;
    public String shopDomain;
    /**
     * Colours are kept as plain strings, and nothing here checks their format.
     */
    public String primaryButtonColor;
    public String primaryButtonTextColor;
    public String secondaryButtonColor;
    public String secondaryButtonTextColor;

    public String getFontName() {
        return fontName;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getPrimaryButtonColor() {
        return primaryButtonColor;
    }

    public String getPrimaryButtonTextColor() {
        return primaryButtonTextColor;
    }

    public String getSecondaryButtonColor() {
        return secondaryButtonColor;
    }

    public String getSecondaryButtonTextColor() {
        return secondaryButtonTextColor;
    }

    public boolean isInstantCartEnabled() {
        return instantCartEnabled;
    }
}

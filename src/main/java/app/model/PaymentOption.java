/*
 * Describes one checkout payment method as public fields, with setters that assign values
 * unchanged and without checks.
 */
package app.model;

import io.realm.c1_2;

/**
 * A payment method shown at checkout.
 */
public class PaymentOption extends c1_2 {
    public String id;
    public String iconUrl;
    public String title;
    public String type;
    public String platform;
    public String description;
    /**
     * enabled, sortOrder, minAmount and maxAmount are boxed, so each can be null when unset;
     * callers check for null before unboxing or comparing.
     */
    public Boolean enabled;
    /**
     * sortOrder is only stored here; no sorting happens in this class.
     */
    public Integer sortOrder;
    public Double minAmount;
    public Double maxAmount;

    public void setId(String id) {
        this.id = id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }
}

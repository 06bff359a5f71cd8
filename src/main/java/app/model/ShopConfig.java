/*
 * Holds the shop's backend settings as a stored record whose public fields are read and written
 * directly or through plain accessors, with no checks on any value. The domain and locales fields
 * each have a second getter name, so those pairs of getters always agree.
 */
package app.model;

import io.realm.RealmList;
import io.realm.c1_2;

/**
 * The shop's settings from the backend (name, domain, currency, policies, locales, storefront
 * token).
 */
public class ShopConfig extends c1_2 {
    public String id;
    public String name;
    public String shopUrl;
    public String domain;
    public String currency;
    public String countryCode;
    public String email;
    public String phone;
    public String storefrontToken;
    /**
     * Stays false until setTaxIncluded sets it, so a record that is never filled in reads as not
     * tax-included.
     */
    public boolean taxIncluded;
    /**
     * Both lists are raw RealmList, so their element type is not checked when they are set or
     * read.
     */
    public RealmList policies;
    public RealmList locales;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStorefrontToken() {
        return storefrontToken;
    }

    /**
     * Returns the locales field itself; after setLocales, a caller still holding the earlier
     * result keeps the old list.
     */
    public RealmList getLanguages() {
        return locales;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPolicies(RealmList policies) {
        this.policies = policies;
    }

    public void setLocales(RealmList locales) {
        this.locales = locales;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    /** The shop's myshopify domain. */
    public String getShopDomain() {
        // Reads the same field as getDomain, so setDomain changes both.
        return domain;
    }
}

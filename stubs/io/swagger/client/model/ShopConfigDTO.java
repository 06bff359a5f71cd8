package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: the shop part of the initial data. */
public class ShopConfigDTO {
    /**
     * This stub has only getters, while the generated swagger model also has a setter for each
     * property.
     */
    private String email;
    private String countryCode;
    private String currency;
    private Boolean taxIncluded;
    private String domain;
    private String phone;
    private List<ShopLocale> locales;
    private String shopUrl;
    private List<Policy> policies;
    private String name;

    public String a() { return email; }
    public String b() { return countryCode; }
    public String c() { return currency; }
    public Boolean d() { return taxIncluded; }
    public String e() { return domain; }
    public String f() { return phone; }
    public List<ShopLocale> g() { return locales; }
    public String h() { return shopUrl; }
    public List<Policy> i() { return policies; }
    public String j() { return name; }
}

package io.swagger.client.model;

/** Stand-in for the generated swagger model: a language the shop publishes. */
public class ShopLocale {
    private String locale;
    private String name;
    private Boolean primary;

    public String a() { return locale; }
    public String b() { return name; }
    public Boolean c() { return primary; }
}

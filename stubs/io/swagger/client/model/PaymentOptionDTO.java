package io.swagger.client.model;

/** Stand-in for the generated swagger model: a payment option shown at checkout. */
public class PaymentOptionDTO {
    /** How the option pays. */
    public enum TypeEnum { WEB, CASH_ON_DELIVERY, BANK_TRANSFER; public String getValue() { return name(); } }

    /**
     * This stub has only getters, while the generated swagger model also has a setter for each of
     * these properties.
     */
    private String id;
    private String platform;
    private Boolean enabled;
    private String iconUrl;
    private Integer sortOrder;
    private TypeEnum type;
    private String title;
    private String description;
    private Double minAmount;
    private Double maxAmount;

    public String a() { return id; }
    public String b() { return platform; }
    public Boolean c() { return enabled; }
    public String d() { return iconUrl; }
    public Integer e() { return sortOrder; }
    public TypeEnum f() { return type; }
    public String g() { return title; }
    public String h() { return description; }
    public Double i() { return minAmount; }
    public Double j() { return maxAmount; }
}

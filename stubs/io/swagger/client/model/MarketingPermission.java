package io.swagger.client.model;

/** Stand-in for the generated swagger model: the e-mail and SMS marketing consent offered at sign-up. */
public class MarketingPermission {
    private Boolean emailEnabled;
    private Boolean smsEnabled;
    private String text;

    public Boolean a() { return emailEnabled; }
    public Boolean b() { return smsEnabled; }
    public String c() { return text; }
}

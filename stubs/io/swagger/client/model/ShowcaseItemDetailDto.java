package io.swagger.client.model;

import org.joda.time.DateTime;

/** Stand-in for the generated swagger model: one item of a showcase. type (l) selects what its target is. */
public class ShowcaseItemDetailDto {
    /** What the item opens. */
    public enum TypeEnum { PRODUCT, CATEGORY, URL, PAGE, BLOG, DISCOUNT, NONE; public String getValue() { return name(); } }

    /**
     * This stub has only getters, so a showcase item cannot be built in code here. The generated
     * swagger model has setters for these properties too.
     */
    private String discountCode;
    private String discountValue;
    private String id;
    private ImageDto image;
    private String title;
    private String subtitle;
    private String targetId;
    private Boolean hidden;
    private DateTime timerEndDate;
    private String timerColor;
    private Object extra;
    private TypeEnum type;
    private String link;
    private String buttonText;
    private String titleColor;
    private String subtitleColor;
    private String buttonColor;
    private String textColor;
    private String quantity;
    private String backgroundColor;

    public String a() { return discountCode; }
    public String b() { return discountValue; }
    public String c() { return id; }
    public ImageDto d() { return image; }
    public String e() { return title; }
    public String f() { return subtitle; }
    public String g() { return targetId; }
    public Boolean h() { return hidden; }
    public DateTime i() { return timerEndDate; }
    public String j() { return timerColor; }
    public Object k() { return extra; }
    public TypeEnum l() { return type; }
    public String m() { return link; }
    public String n() { return buttonText; }
    public String o() { return titleColor; }
    public String p() { return subtitleColor; }
    public String q() { return buttonColor; }
    public String r() { return textColor; }
    public String s() { return quantity; }
    public String t() { return backgroundColor; }
}

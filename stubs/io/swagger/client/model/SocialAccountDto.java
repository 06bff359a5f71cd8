package io.swagger.client.model;

/** Stand-in for the generated swagger model: one social account button (link, type such as INSTAGRAM, title). */
public class SocialAccountDto {
    private String link;
    private String type;
    private String title;

    public String a() { return link; }
    public String b() { return type; }
    public String c() { return title; }
}

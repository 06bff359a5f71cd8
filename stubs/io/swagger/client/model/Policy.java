package io.swagger.client.model;

/** Stand-in for the generated swagger model: a shop policy page (title, url). */
public class Policy {
    private String title;
    private String url;

    public String a() { return title; }
    public String b() { return url; }
}

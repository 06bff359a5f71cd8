package io.swagger.client.model;

import org.joda.time.DateTime;

/** Stand-in for the generated swagger model: a message the backend shows in the app. */
public class ApplicationMessage {
    /** Kind of message. */
    public enum TypeEnum { INFO, WARNING, CAMPAIGN; public String getValue() { return name(); } }

    private DateTime date;
    private String id;
    private String text;
    private TypeEnum type;

    public DateTime a() { return date; }
    public String b() { return id; }
    public String c() { return text; }
    public TypeEnum d() { return type; }
}

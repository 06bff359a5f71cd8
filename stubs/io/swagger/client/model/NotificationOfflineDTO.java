package io.swagger.client.model;

/** Stand-in for the generated swagger model: a local notification the app schedules itself. */
public class NotificationOfflineDTO {
    /** What starts the notification. */
    public enum TriggerTypeEnum { APP_CLOSE, CART_ABANDON; public String getValue() { return name(); } }
    /** What opening it shows. */
    public enum TypeEnum { TEXT, PRODUCT, CATEGORY; public String getValue() { return name(); } }

    private Object data;
    private String body;
    private Integer delay;
    private TriggerTypeEnum triggerType;
    private String title;
    private TypeEnum type;

    public Object a() { return data; }
    public String b() { return body; }
    public Integer c() { return delay; }
    public TriggerTypeEnum d() { return triggerType; }
    public String e() { return title; }
    public TypeEnum f() { return type; }
}

package com.belrito.base.model;

/**
 * An analytics event as the app's analytics sends it; the shared instance is filled in place and
 * {@link #reset()} clears it.
 */
public class TrackingEvent {
    public String eventType;
    public String eventSource;
    public String source;
    public String type;
    public String label;
    /**
     * This is set here and again in reset(), so a cleared event still carries the platform.
     */
    public String platform = "ANDROID";
    public String eventValue;
    public String data;
    public String extra;
    public String payload;
    public Float value;

    /** Clears every field; the platform stays ANDROID. */
    public void reset() {
        // The chained assignment nulls every String field. value is a Float, so it cannot join the
        // String chain and is cleared on its own.
        eventType = eventSource = source = type = label = eventValue = data = extra = payload = null;
        value = null;
        platform = "ANDROID";
    }

    public enum EventType {
        APP_OPEN, LOGIN, SIGNUP, CHECKOUT_TYPE, ADDRESS_DELETED
    }

    public enum EventSource {
        APPLICATION, MENU, BASKET, CHECKOUT
    }

    public enum Source {
        APPLICATION
    }
}

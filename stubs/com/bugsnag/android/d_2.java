package com.bugsnag.android;

/** Stand-in for Bugsnag's Event: a the payload; nothing is sent. */
public class d_2 {
    public final app.lifecycle.EventPayload a;

    public d_2(app.lifecycle.EventPayload payload) {
        this.a = payload;
    }

    /** Writes a message to the event log. */
    public void a(String message) {
    }
}

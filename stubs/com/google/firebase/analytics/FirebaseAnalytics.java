package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics: nothing leaves the device; logged event names are kept in
 * {@link #events}. {@link #client} is the logging client the app calls (zzx logs an event).
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final FirebaseAnalytics client = this;
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Params are ignored; Firebase logs them with events.
     */
    public void zzx(String name, Bundle params) {
        events.add(name);
    }

    public void logEvent(String name, Bundle params) {
        zzx(name, params);
    }
}

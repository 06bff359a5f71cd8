package com.belrito.base.util;

import android.app.Activity;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.base.model.TrackingEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.tracker.TrackerConfig;
import app.tracker.TrackerContext;
import tracking.TrackingRequest;
import variables.CustomVariableSet;

/**
 * The app's analytics: screen views, menu, cart, checkout and customer events. Events are kept in
 * {@link #sentEvents} (the outside analytics services are stand-ins, nothing is uploaded).
 * {@link #event} is the shared event that callers fill in place before {@link #sendEvent}.
 */
public final class AnalyticsManager {
    private static AnalyticsManager instance;

    public enum Screen {
        MENU, HOME, PRODUCT_DETAIL, PRODUCT_LIST, BASKET, CHECKOUT, SEARCH, LOGIN, SIGN_UP, PROFILE
    }

    /** The screen being viewed; its title can be set after the view is tracked. */
    public static final class ScreenInfo {
        public String name, title;

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public final TrackingEvent event = new TrackingEvent();
    /** The same shared event under the name some callers use. */
    public final TrackingEvent currentEvent = event;
    /**
     * Every record call appends one entry, and nothing in this class removes any.
     */
    public final List<String> sentEvents = new ArrayList<>();
    public final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(null);
    public TrackingRequest trackRequest;
    public TrackerConfig trackerConfig;
    public TrackerContext trackerContext;
    public ScreenInfo currentScreen = new ScreenInfo();
    public boolean facebookEnabled;
    /** The Facebook app-events logger (used only when facebookEnabled). */
    public final AnalyticsManager facebookLogger = this;
    public final FacebookEventLogger loggerImpl = new FacebookEventLogger();
    public String checkoutType, userId;
    public Object currentCheckout;
    public boolean guestMode;

    /** The Facebook app-events logger's valued events (content views); kept with the other events. */
    public final class FacebookEventLogger {
        public void logEvent(String name, double value, Bundle params) {
            record(name);
        }
    }

    /**
     * synchronized so two threads cannot both see null and create two managers, which would split
     * sentEvents and the shared event.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    private void record(String name) {
        sentEvents.add(name);
    }

    public void trackScreen(Activity activity, String screen) {
        // A fresh ScreenInfo each time, so a title set for the previous screen never carries over.
        currentScreen = new ScreenInfo();
        currentScreen.name = screen;
        record("screen:" + screen);
    }

    public void updateScreen(ScreenInfo screen) {
        currentScreen = screen;
    }

    public void logScreenView(String screen, Bundle params) {
        record("screen:" + screen);
    }

    public void logEvent(String name) {
        record(name);
    }

    public void logEvent(String name, Bundle params) {
        record(name);
    }

    public void logEvent(TrackingEvent event) {
        // type wins over eventType. When both are null, a null entry is recorded.
        record(event.type != null ? event.type : event.eventType);
    }

    public void send(TrackingEvent event) {
        // Records eventType only, unlike logEvent(TrackingEvent). The shared event is not cleared
        // here; callers use reset().
        record(event.eventType);
    }

    public void sendEvent(TrackingEvent event) {
        send(event);
    }

    public void sendInstallEvent(TrackingEvent event) {
        record("install");
    }

    public void sendCustomerEvent(String customerId, String eventType) {
        // For example, customer "42" with event "LOGIN" records "LOGIN:42".
        record(eventType + ":" + customerId);
    }

    public void identifyUser(String userId, String eventType) {
        this.userId = userId;
        sendCustomerEvent(userId, eventType);
    }

    public void logCachedLoad(String name) {
        record("cached:" + name);
    }

    public void logCheckoutCreated(long checkoutId, int itemCount, String total, String currency) {
        record("checkout_created:" + checkoutId);
    }

    public void logProductClick(String screenName, Object product) {
        record("product_click:" + screenName);
    }

    public void trackMenuItem(Object menuItem) {
        record("menu");
    }

    public void trackAddressAdded(String addressId) {
        record("address_added:" + addressId);
    }

    public void trackAddressUpdated(String addressId) {
        record("address_updated:" + addressId);
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setCurrentCheckout(Object checkout) {
        currentCheckout = checkout;
    }

    public void setGuestMode(boolean guest) {
        guestMode = guest;
        // The guest flag lives in two places, and this method keeps both in step.
        BelritoApplication.instance.isGuest = guest;
    }

    /** Install tracking needs the tracker SDK's config, which this build does not set up. */
    public boolean isInstallTrackingEnabled() {
        // Both must be set, and nothing in this class assigns them.
        return trackerConfig != null && trackerContext != null;
    }

    public void fillCustomVariables(CustomVariableSet variables) {
    }
}

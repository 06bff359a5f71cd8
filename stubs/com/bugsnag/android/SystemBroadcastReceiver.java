package com.bugsnag.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bugsnag's SystemBroadcastReceiver (package-private in the real library, so the app
 * cannot name it): a the system actions it listens for, each with its breadcrumb name. A received
 * action is only remembered; nothing is reported.
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {
    public static int d = 0;
    /**
     * Empty here, while Bugsnag's receiver fills its action list when created.
     */
    public final Map<String, String> a = new HashMap<>();
    public String lastAction;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastAction = intent.getAction();
    }
}

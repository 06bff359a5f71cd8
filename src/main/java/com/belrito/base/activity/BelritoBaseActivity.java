package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.base.util.BelritoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every screen: keeps the launch extras ({@link #extras}, {@link #linkParams}, never null
 * for linkParams), a main-thread handler, the theme's status bar colour, and registers the screen
 * on the event bus while it exists when it has @Subscribe methods.
 */
public class BelritoBaseActivity extends AppCompatActivity {
    public static int j;

    public Bundle extras;
    /**
     * It starts as an empty bundle, so it is never null even without extras.
     */
    public Bundle linkParams = new Bundle();
    /**
     * Runnables posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        if (extras != null) {
            // From here linkParams and extras are the same object, so anything put into linkParams
            // is also seen through extras.
            linkParams = extras;
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscribers) {
            // screens without @Subscribe methods do not listen
        }
    }

    @Override
    protected void onDestroy() {
        // A screen that was never registered (no @Subscribe methods) is skipped here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public Context getActivityContext() {
        return this;
    }

    public Context getCurrentContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public Handler getMainHandler() {
        return handler;
    }

    /** Colours the status bar with the theme colour. */
    public void changeStatusBarColor() {
        getWindow().setStatusBarColor(BelritoUtils.getThemeColor());
    }
}

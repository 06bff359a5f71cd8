package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;

import com.belrito.BelritoApplication;

/**
 * Base of the pages: contexts that stay usable while the page is detached, and the host screen.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {

    /** The page's context, or the application's while detached. */
    public Context getSafeContext() {
        Context context = getContext();
        // The application context serves resources and services, but anything that needs an
        // Activity still needs the page attached.
        return context != null ? context : BelritoApplication.instance;
    }

    public Context getFragmentContext() {
        return getSafeContext();
    }

    public com.belrito.base.activity.BelritoBaseActivity getBaseActivity() {
        // The host must be a BelritoBaseActivity, or this throws ClassCastException. It is null
        // while the page is detached.
        return (com.belrito.base.activity.BelritoBaseActivity) getActivity();
    }

    /** The page's arguments, never null. */
    public Bundle args() {
        // Without arguments this returns a new empty Bundle each call, so values put into it are
        // not kept.
        return getArguments() != null ? getArguments() : new Bundle();
    }
}

package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom tab bar of the tab-bar home screen. */
public class ShopneyTabbar extends LinearLayout {
    /** Receives the tab bar's selections. */
    public interface TabListener {
    }

    /**
     * Set by the hosting screen after the view is made; both constructors leave it null.
     */
    public TabListener tabListener;

    public ShopneyTabbar(Context context) {
        super(context);
    }

    public ShopneyTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

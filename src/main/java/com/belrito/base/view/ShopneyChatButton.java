package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The chat / feedback button. */
public class ShopneyChatButton extends FrameLayout {
    public ShopneyChatButton(Context context) {
        super(context);
    }

    public ShopneyChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the chat icon in an image view. */
    public static void setImageDrawableByType(Context context, ImageView imageView) {
        // The platform's built-in chat icon, so it looks the same whatever the shop theme is.
        imageView.setImageResource(android.R.drawable.sym_action_chat);
    }
}

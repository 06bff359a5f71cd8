package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The animated favourite (heart) button; the animation's end frame is the favourite state. */
public class ShopneyFavoriteView extends LottieAnimationView {
    public boolean favorite;

    public ShopneyFavoriteView(Context context) {
        super(context);
    }

    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // Jumps straight to the first or last frame without playing, so restoring the state shows
        // no animation.
        setProgress(favorite ? 1f : 0f);
    }
}

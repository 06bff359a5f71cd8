package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's Bundleable: a value that can be rebuilt from a Bundle. */
public interface f_2 {
    /** Rebuilds a value from the Bundle it was saved to. */
    interface a_2<T> {
        T e(Bundle bundle);
    }
}

package com.bugsnag.android.p_2;

/** Stand-in for Bugsnag's orientation state event. */
public final class r_2 {
    public final String orientation;

    public r_2(String orientation) {
        this.orientation = orientation;
    }
}

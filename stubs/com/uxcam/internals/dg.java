package com.uxcam.internals;

/** Stand-in for a UXCam session-recording internal (nothing is recorded). */
public final class dg {
    public static void b(fl target) {
    }
}

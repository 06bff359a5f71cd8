package com.uxcam.internals;

/** Stand-in for a UXCam internal that receives an item (nothing is recorded). */
public class fs {
    public static void a(fs source, ft item) {
    }
}

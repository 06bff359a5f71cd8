package com.uxcam.internals;

/** Stand-in for a UXCam internal that receives a text (nothing is recorded). */
public class fn {
    public static void d(fn owner, String text) {
    }
}

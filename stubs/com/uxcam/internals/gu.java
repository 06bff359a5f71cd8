package com.uxcam.internals;

/** Stand-in for UXCam's log/verification internals (nothing is sent). */
public class gu {
    public static void a(String message) {
    }

    public static void b(Object owner, String message) {
    }

    /** Receives a message. */
    public interface ab_2 {
        void a(String message);
    }
}

package com.uxcam.internals;

/** Stand-in for a UXCam session-recording internal (nothing is recorded). */
public class fl {
}

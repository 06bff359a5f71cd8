package com.uxcam.internals;

/** Stand-in for a UXCam recorded item. */
public class ft {
}

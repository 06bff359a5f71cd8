package com.belrito;

/** Build settings of the app (read by reflection for FLAVOR). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belrito";
    public static final String FLAVOR = "theme3";
    public static final String VERSION_NAME = "3.0.4";
}

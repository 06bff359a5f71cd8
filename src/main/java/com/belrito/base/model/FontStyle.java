package com.belrito.base.model;

/**
 * The font weights of the theme; the name selects the font file.
 */
public enum FontStyle {
    /**
     * The names are the strings that getFont and getTypeface compare. Any other style, DEFAULT
     * included, gives the Regular font.
     */
    DEFAULT, LIGHT, MEDIUM
}

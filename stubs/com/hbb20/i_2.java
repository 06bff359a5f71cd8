package com.hbb20;

/**
 * Stand-in for the country picker's country-change callback under its obfuscated name: d() is
 * called when a country is picked (the real picker's OnCountryChangeListener can forward to it).
 */
public interface i_2 {
    void d();
}

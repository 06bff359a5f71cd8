package model;

/**
 * The currency a country gets by default (multi-currency integration).
 */
public class CountryDefault {
    /**
     * Gson fills these by field name (see CountryDefaultsTypeToken), so renaming a field stops it
     * being read.
     */
    public String countryCode;
    public String currencyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

package model;

import java.util.List;

/**
 * A currency and the countries that use it (multi-currency integration).
 */
public class CurrencyGroup {
    public String currencyCode;
    /**
     * May be null. getCountries returns this same list, not a copy.
     */
    public List<Country> countries;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /** A country of the group. */
    public static class Country {
        /**
         * code has a getter; name is read only as a field.
         */
        public String code;
        public String name;

        public String getCode() {
            return code;
        }
    }
}

package app.model;

import android.content.Context;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A shipping country: its ISO code, display name and whether addresses there need a province.
 */
public class CountryInfo {
    /** Countries whose addresses carry a province (state, region). */
    private static final List<String> PROVINCE_COUNTRIES = Arrays.asList(
            "AR", "AU", "BR", "CA", "CL", "CN", "CO", "EG", "ES", "GT", "HK", "ID", "IE", "IN", "IT",
            "JP", "KR", "MX", "MY", "NG", "NZ", "PA", "PE", "PH", "RO", "RU", "TH", "US", "UY", "VE", "ZA");

    public final String code;
    public final String name;
    public final boolean hasProvinces;

    public CountryInfo(Context context, String code) {
        // Upper-cased with the root locale so the lookup matches the list under any device locale
        // (for example, "us" gives "US"); a null code throws.
        this.code = code.toUpperCase(Locale.ROOT);
        // The name is in the device's default locale; a code with no known name falls back to the
        // code itself.
        this.name = new Locale("", this.code).getDisplayCountry();
        this.hasProvinces = PROVINCE_COUNTRIES.contains(this.code);
    }
}

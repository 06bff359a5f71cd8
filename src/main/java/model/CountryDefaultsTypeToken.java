package model;

/**
 * The type of a list of country defaults, for Gson.
 */
public class CountryDefaultsTypeToken extends com.google.gson.reflect.TypeToken<java.util.ArrayList<CountryDefault>> {
}

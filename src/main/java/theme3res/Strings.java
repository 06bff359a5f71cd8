package theme3res;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class Strings {
    /**
     * Same id as the theme's R string. Renaming it breaks compilation here.
     */
    public static final int multi_currency_text_change = com.belrito.theme3.R.string.multi_currency_text_change;
}

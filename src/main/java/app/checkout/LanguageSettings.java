package app.checkout;

/** Whether fetched content is translated. */
public final class LanguageSettings {
    private LanguageSettings() {
    }

    /**
     * True when either the LangShop or the custom translation integration is active.
     */
    public static boolean isTranslationEnabled() {
        return TranslationHelper.isTranslationEnabled();
    }
}

package app.graphql;

/**
 * Sdk under the name AutoInitTask reads the context by.
 */
public final class AppContextProvider extends Sdk {
    /**
     * One shared instance; it adds nothing to Sdk's static members.
     */
    public static final AppContextProvider instance = new AppContextProvider();
}

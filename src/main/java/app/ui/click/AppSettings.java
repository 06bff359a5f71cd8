package app.ui.click;

/**
 * The app settings fetched from Facebook that the app reads: whether automatic event setup is on.
 */
public class AppSettings {
    /**
     * Defaults to false, so a fresh object reports event setup as off.
     */
    public boolean eventSetupEnabled;
}

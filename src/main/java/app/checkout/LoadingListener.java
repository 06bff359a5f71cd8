package app.checkout;

/** The screen that runs the start-up loader: told when loading starts, on errors, on a forced update and to show the store selector. */
public interface LoadingListener extends LoaderCallback {
    /**
     * Called before loading begins, so the screen can show progress first.
     */
    void onLoadingStarted();

    void onForceUpdate();

    void showStoreSelector();
}

package app.network;

/** The app's network settings: the extra headers it sends. */
public final class NetworkConfig {
    /**
     * Built eagerly at class load, so every caller shares one header store.
     */
    private static final NetworkConfig INSTANCE = new NetworkConfig();
    public final HeaderStore headerStore = new HeaderStore();

    private NetworkConfig() {
    }

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }
}

package tracking;

/** Parameters of a tracking request, with their query keys. */
public enum TrackingParam {
    /**
     * key is the query parameter name used for this value.
     */
    VISIT_SCOPE_CUSTOM_VARIABLES("_cvar");

    public final String key;

    TrackingParam(String key) {
        this.key = key;
    }
}

package v0;

/** Told when the outside search service is ready (or failed to get ready). */
public interface SearchListener {
    /**
     * false means the service failed to get ready, not that it is still starting.
     */
    void onSearchReady(boolean ready);
}

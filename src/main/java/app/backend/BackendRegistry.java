package app.backend;

/** The event transport backends by name. */
public interface BackendRegistry {
    /**
     * Looks up the transport backend registered under the given name.
     */
    TransportBackend get(String name);
}

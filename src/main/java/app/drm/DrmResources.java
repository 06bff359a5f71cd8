package app.drm;

/** Shared DRM session resources; {@link #release} lets go of the session kept open. */
public final class DrmResources {
    private static Object session;

    private DrmResources() {
    }

    /**
     * Synchronized so a release cannot interleave with other synchronized access to session.
     */
    public static synchronized void release() {
        session = null;
    }
}

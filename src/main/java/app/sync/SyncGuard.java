package app.sync;

/** Runs a section with exclusive access to the event store. */
public interface SyncGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    /** The work done under the guard. */
    interface CriticalSection<T> {
        /**
         * Sections with no result use T = Object and return null.
         */
        T execute();
    }
}

package app.dispatch;

import app.transport.UploadContext;

/** Schedules an upload of a context's events for the given attempt. */
public interface WorkScheduler {
    /**
     * The result handler passes 1 as the attempt after a success.
     */
    void schedule(UploadContext context, int attempt);

    void schedule(UploadContext context, int attempt, boolean force);
}

package app.ui.click;

import app.dispatch.EventUploader;
import app.sync.SyncGuard;
import app.transport.UploadContext;

/** Under the guard, when there is no network: the context's upload is scheduled again as the next attempt. */
public final class ConfigRequest implements SyncGuard.CriticalSection<Object> {
    public final EventUploader uploader;
    public final UploadContext context;
    public final int attempt;

    public ConfigRequest(EventUploader uploader, UploadContext context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        // Schedules the next attempt number, so attempt 2 becomes 3; nothing is uploaded here.
        uploader.scheduler.schedule(context, attempt + 1);
        return null;
    }
}

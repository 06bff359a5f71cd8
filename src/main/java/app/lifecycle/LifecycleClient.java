package app.lifecycle;

import android.content.Context;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.SystemBroadcastReceiver;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The error-reporting client as its lifecycle handlers see it: the context, the system broadcast
 * receiver and logger, memory state, state observers, the session tracker and the breadcrumb list.
 */
public class LifecycleClient {
    public final Context context;
    public final SystemBroadcastReceiver receiver;
    public final Logger logger;
    /**
     * These helpers are created for each client and never passed in.
     */
    public final MemoryState memoryState = new MemoryState();
    public final StateNotifier notifier = new StateNotifier();
    public final SessionTracker sessionTracker = new SessionTracker();
    /**
     * Every breadcrumb is kept for the client's lifetime; nothing trims this list.
     */
    public final List<String> breadcrumbs = new ArrayList<>();

    public LifecycleClient(Context context, SystemBroadcastReceiver receiver, Logger logger) {
        this.context = context;
        this.receiver = receiver;
        this.logger = logger;
    }

    /** Records a breadcrumb: message, type and metadata. */
    public void leaveBreadcrumb(String message, BreadcrumbType type, Map metadata) {
        // String concatenation prints "null" for a missing type or metadata instead of throwing.
        breadcrumbs.add(type + ": " + message + " " + metadata);
        // Only the message is logged, not the type or metadata. A null logger would throw here.
        logger.log("Breadcrumb: " + message);
    }

    /** Starts a session when tracking begins; {@link #startedAt} is when. */
    public static class SessionTracker {
        public Date startedAt;

        public void start() {
            // Calling start again overwrites the time; the first start is not kept.
            startedAt = new Date();
        }
    }
}

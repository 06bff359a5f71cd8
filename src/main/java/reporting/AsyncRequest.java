package reporting;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the push SDK's background report request (kind 0 an error, 1 an event): execute
 * records the report in memory and the log; nothing is sent.
 */
public class AsyncRequest {
    /**
     * Synchronized so that adds from several threads stay consistent. Nothing here clears it, so
     * it grows with every report.
     */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public final String url;
    public final String body;
    public final int kind;

    public AsyncRequest(String url, String body, int kind) {
        this.url = url;
        this.body = body;
        this.kind = kind;
    }

    public void execute() {
        sent.add(url + " " + body);
        // Any kind other than 0 is logged as an event.
        Log.d("AsyncRequest", (kind == 0 ? "error " : "event ") + url + " " + body);
    }
}

package app.lifecycle;

import com.bugsnag.android.Severity;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The contents of an error report (or of an outgoing log request): its title and message, its
 * severity, and metadata by section.
 */
public class EventPayload {
    public String title;
    public String message;
    public final SeverityState severityState = new SeverityState();
    public final Metadata metadata = new Metadata();

    /**
     * Title and message are stored as given; null is allowed.
     */
    public EventPayload(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The report's severity. */
    public static class SeverityState {
        /**
         * New payloads start as ERROR until changed.
         */
        public Severity severity = Severity.ERROR;
    }

    /** Key/value metadata grouped in named sections. */
    public static class Metadata {
        /**
         * Linked maps keep sections and keys in insertion order.
         */
        public final Map<String, Map<String, Object>> sections = new LinkedHashMap<>();

        public void addMetadata(String section, String key, Object value) {
            // A section is created on first use; a repeated key replaces the earlier value.
            Map<String, Object> map = sections.get(section);
            if (map == null) {
                map = new LinkedHashMap<>();
                sections.put(section, map);
            }
            map.put(key, value);
        }
    }
}

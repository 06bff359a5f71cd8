/*
 * Parses second-precision timestamps with a numeric zone offset through one shared Joda formatter;
 * input that does not match the pattern makes the parse throw IllegalArgumentException.
 */
package app.util.date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class IsoDateParser {
    public static final DateTimeFormatter formatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    public static DateTime parse(String timestamp) {
        return DateTime.parse(timestamp, formatter);
    }
}

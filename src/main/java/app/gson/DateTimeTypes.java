package app.gson;

import java.lang.reflect.Type;
import org.joda.time.DateTime;

/** The types Gson is given date adapters for. */
public final class DateTimeTypes {
    /**
     * The raw Joda class; adapters keyed on it match DateTime exactly.
     */
    public static final Type DATE_TIME = DateTime.class;

    private DateTimeTypes() {
    }
}

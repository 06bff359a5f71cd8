package converters;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/** Types that JSON readers register Joda converters for. */
public final class JodaTypes {
    /**
     * Declared as a Type so it fits where readers take a reflect Type.
     */
    public static final Type DATE_TIME = DateTime.class;

    private JodaTypes() {
    }
}

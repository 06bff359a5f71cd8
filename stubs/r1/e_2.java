package r1;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the Facebook SDK's codeless (app indexing) manager state. */
public final class e_2 {
    public static final e_2 a = new e_2();
    public static i_2 d;
    public static String e;
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static boolean h;
    private static String sessionId;

    /** The id of this device session. */
    public static synchronized String b() {
        if (sessionId == null) {
            sessionId = java.util.UUID.randomUUID().toString();
        }
        return sessionId;
    }
}

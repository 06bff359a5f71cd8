package app.callbacks;

import app.events.ReviewEvent;

public final class EventHelper {
    /**
     * Wraps the message in a ReviewEvent and posts it on the given bus.
     */
    public static void postMessage(final String message, final sd.c_2 bus) {
        bus.f(new ReviewEvent(message));
    }
}

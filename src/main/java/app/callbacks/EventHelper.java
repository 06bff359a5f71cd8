/*
 * Wraps the message in a ReviewEvent and posts it on whichever bus the caller passes in.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;

import app.events.ReviewEvent;

public final class EventHelper {
    public static void postMessage(final String message, final EventBus bus) {
        bus.post(new ReviewEvent(message));
    }
}

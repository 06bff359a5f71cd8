package app.bus;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: posts go to the default EventBus, where screens subscribe. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Both accessors return the same instance, and every post goes to the one process-wide default
     * EventBus.
     */
    public static EventDispatcher getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void dispatch(Object event) {
        post(event);
    }
}

package app.eventbus;

/** The app's event bus as the loader reaches it; posts go to the default EventBus. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    /**
     * Every post goes to greenrobot's default bus, so only subscribers registered there receive
     * it.
     */
    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}

package sd;

import org.greenrobot.eventbus.EventBus;

/** Stand-in for the event bus under its obfuscated name: b() the default bus, f(event) posts to EventBus's default bus. */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}

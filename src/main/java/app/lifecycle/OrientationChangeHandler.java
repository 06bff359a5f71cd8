/*
 * Turns an orientation change, given as old and new strings, into a STATE breadcrumb named
 * "Orientation changed" on the owning client, with the two values under "from" and "to". It then
 * passes one event built from the new orientation to each observer of the client's notifier, and
 * returns null.
 */
package app.lifecycle;

import com.bugsnag.android.BreadcrumbType;

import kotlin.jvm.functions.Function2;

import observer.StateObserver;

import java.util.HashMap;
import java.util.Iterator;

public class OrientationChangeHandler implements Function2 {
    public final LifecycleClient owner;

    public OrientationChangeHandler(LifecycleClient owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object fromValue, Object toValue) {
        String prevOrientation = (String) fromValue;
        String nextOrientation = (String) toValue;
        LifecycleClient client = this.owner;
        HashMap map = Maps.of("from", prevOrientation, "to", nextOrientation);
        BreadcrumbType breadcrumbType = BreadcrumbType.STATE;
        client.leaveBreadcrumb("Orientation changed", breadcrumbType, map);
        StateNotifier notifier = this.owner.notifier;
        // The event is built only when at least one observer is registered; with none, nothing
        // beyond the breadcrumb happens.
        if (!notifier.getObservers$bugsnag_android_core_release().isEmpty()) {
            com.bugsnag.android.p_2.r_2 orientationEvent = new com.bugsnag.android.p_2.r_2(nextOrientation);
            Iterator<StateObserver> it = notifier.getObservers$bugsnag_android_core_release().iterator();
            while (it.hasNext()) {
                // All observers receive the same event instance, in the notifier's iteration
                // order.
                it.next().onStateChange(orientationEvent);
            }
        }
        return null;
    }
}

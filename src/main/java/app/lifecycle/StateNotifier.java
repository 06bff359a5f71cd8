/*
 * Collects state observers in the order added; add does not check for duplicates.
 */
package app.lifecycle;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import observer.StateObserver;

/** Holds the observers told about client state changes. */
public class StateNotifier {
    private final CopyOnWriteArrayList<StateObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(StateObserver observer) {
        observers.add(observer);
    }

    /**
     * Returns the live list itself; an iteration sees a snapshot, unaffected by later adds.
     */
    public Collection<StateObserver> getObservers$bugsnag_android_core_release() {
        return observers;
    }
}

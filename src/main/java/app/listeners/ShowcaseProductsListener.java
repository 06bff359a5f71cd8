package app.listeners;

import app.checkout.DialogResultListener;
import app.eventbus.EventBus;
import app.events.LateLoadedEvent;

/** A showcase's listed products are cached: the home screen is told (LateLoadedEvent with the showcase index). kind tells which list. */
public final class ShowcaseProductsListener implements DialogResultListener {
    public final int index;
    public final int kind;

    public ShowcaseProductsListener(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean success) {
        EventBus.getDefault().post(new LateLoadedEvent(index));
    }
}

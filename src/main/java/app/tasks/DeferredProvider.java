package app.tasks;

import app.support.ProviderHandler;

/** A provider whose delegate arrives later: {@link #delegate} is {@link EmptyProvider#INSTANCE} until then; {@link #handler} waits for it. */
public final class DeferredProvider {
    /**
     * Compare with EmptyProvider.INSTANCE by identity to tell whether the delegate has arrived.
     */
    public Object delegate = EmptyProvider.INSTANCE;
    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}

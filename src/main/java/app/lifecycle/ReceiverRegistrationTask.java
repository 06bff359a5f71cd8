/*
 * Starts the owner's session tracker, then registers the owner's system broadcast receiver. The
 * intent filter for that registration holds one action for each key in the receiver's action map.
 * Context, receiver and logger all come from the same client.
 */
package app.lifecycle;

import android.content.Context;
import android.content.IntentFilter;

import com.bugsnag.android.SystemBroadcastReceiver;

import app.runtime.KotlinIntrinsics;

import java.util.Iterator;

public class ReceiverRegistrationTask implements Runnable {
    public final LifecycleClient owner;

    public ReceiverRegistrationTask(LifecycleClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Session tracking starts before the receiver check, so it runs even when no receiver is
        // registered.
        this.owner.sessionTracker.start();
        LifecycleClient client = this.owner;
        Context ctx = client.context;
        SystemBroadcastReceiver receiver = client.receiver;
        Logger logger = client.logger;
        int receiverInit = SystemBroadcastReceiver.d;
        KotlinIntrinsics.checkArgumentNotNull(ctx, "ctx");
        KotlinIntrinsics.checkArgumentNotNull(receiver, "receiver");
        KotlinIntrinsics.checkArgumentNotNull(logger, "logger");
        // Only register when the receiver listens for at least one action.
        if (!receiver.a.isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            // Each key becomes one action. For example, a map with two keys gives a filter that
            // matches two actions.
            Iterator<String> it = receiver.a.keySet().iterator();
            while (it.hasNext()) {
                intentFilter.addAction(it.next());
            }
            ReceiverRegistrar.register(ctx, receiver, intentFilter, logger);
        }
    }
}

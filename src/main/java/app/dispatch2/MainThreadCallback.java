/*
 * Holds a target and an int for one of two callbacks. invoke treats target as the p_2 player and
 * calls the listener's L with it and the index; onToggled treats it as an AppConfigLoader and
 * posts work to the main thread. Calling the method that does not match the constructor used
 * throws ClassCastException.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import app.shopify.api.AppConfigLoader;
import app.checkout.CategoryLookupCallback;

import com.google.android.exoplayer2.Player;

import java.util.Objects;

public final class MainThreadCallback implements w4.n_2.a_2, CategoryLookupCallback {
    public final Object target;

    public final int index;

    public MainThreadCallback(AppConfigLoader contex, int index) {
        this.target = contex;
        this.index = index;
    }

    public MainThreadCallback(com.google.android.exoplayer2.p_2 player, int index) {
        this.target = player;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        com.google.android.exoplayer2.p_2 player = (com.google.android.exoplayer2.p_2)this.target;
        int index = this.index;
        ((Player.c_2)listener).L(player, index);
    }

    @Override
    public void onToggled(boolean value) {
        AppConfigLoader loader = (AppConfigLoader)this.target;
        int step = this.index;
        // A null loader fails here, before anything is posted.
        Objects.requireNonNull(loader);
        Handler handler = new Handler(Looper.getMainLooper());
        // The loader constructor of SwitchingRunnable sets type 2, so on the main thread it calls
        // loader.sendLateLoadedEvent(step).
        handler.post(new SwitchingRunnable(loader, step));
    }
}

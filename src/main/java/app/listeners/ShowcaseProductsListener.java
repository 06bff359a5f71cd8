/*
 * Hands one stored int to whichever callback fires: accept passes it to the listener's d, invoke
 * reports it as the player's new repeat mode, a gives it with the bitmap to fo.a, and postEvent
 * posts it in a ValueEvent on greenrobot's default bus.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Bitmap;

import app.event.ValueEvent;
import app.checkout.DialogResultListener;

import com.google.android.exoplayer2.Player;
import com.uxcam.internals.ej;
import com.uxcam.internals.fo;

public final class ShowcaseProductsListener implements w4.n_2.a_2, w4.h_2, DialogResultListener, ej {
    public final int value;

    /**
     * Variant only picks a branch, and all three store the same value; variant itself is not kept.
     */
    public ShowcaseProductsListener(int value, int variant) {
        if (variant != 1) {
            if (variant != 2) {
                this.value = value;
                return;
            }
            this.value = value;
            return;
        }
        this.value = value;
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.b_2.a_2)listener).d(this.value);
    }

    @Override
    public void a(Bitmap bitmap) {
        fo.a(this.value, bitmap);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.c_2)listener).onRepeatModeChanged(this.value);
    }

    @Override
    public void postEvent(boolean value) {
        // The boolean argument is unused; the event carries the stored int, boxed as an Integer.
        int eventValue = this.value;
        EventBus.getDefault().post(new ValueEvent(eventValue));
    }
}

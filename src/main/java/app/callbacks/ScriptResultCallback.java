/*
 * Ignores the script value and posts a TargetTask wrapping itself to the UI thread. The activity
 * is reached through the wrapped PickupClickCallback's owning client.
 */
package app.callbacks;

import android.webkit.ValueCallback;

public class ScriptResultCallback implements ValueCallback {
    public final CheckoutWebViewClient.PickupClickCallback wrapper;

    public ScriptResultCallback(CheckoutWebViewClient.PickupClickCallback callback) {
        this.wrapper = callback;
    }

    public final void onReceiveValue(Object obj) {
        this.wrapper.owner.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.TargetTask(this));
    }
}

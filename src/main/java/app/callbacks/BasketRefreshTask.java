/*
 * Gathers several main-thread follow-ups into one Runnable. Each public constructor fixes a kind
 * together with a target of the matching type, and run switches on the kind to cast the target
 * back and act on it. The kind and target type always agree because they are set only through the
 * private constructor.
 */
package app.callbacks;

import android.view.View;
import app.bus.EventDispatcher;
import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;
import app.checkout.MainThreadNotifier;
import app.events.RefreshEvent;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

/**
 * Runs a finished request's follow-up on the main thread; kind is fixed by the constructor:
 * 0 checkout web client updated on success, 1 checkout step no longer loading, 2 basket reloaded,
 * 3 lookup listener told, 4 dialog listener told, 5 loyalty screen asked to refresh.
 */
public final class BasketRefreshTask implements Runnable {
    /**
     * Values 0 to 4 pick a case in run; any other value, including 5, falls to the default loyalty
     * refresh.
     */
    public final int kind;
    public final Object target;
    public final boolean success;
    public final int code;

    private BasketRefreshTask(int kind, Object target, boolean success, int code) {
        this.kind = kind;
        this.target = target;
        this.success = success;
        this.code = code;
    }

    public BasketRefreshTask(app.checkout.MainThreadCallback callback, boolean success) {
        this(0, callback, success, 0);
    }

    public BasketRefreshTask(MainThreadNotifier notifier, boolean success) {
        this(1, notifier, success, 0);
    }

    public BasketRefreshTask(CommonBasketActivity activity, boolean success) {
        this(2, activity, success, 0);
    }

    /**
     * Same basket reload as the boolean variant, but success is always true and the given code is
     * stored.
     */
    public BasketRefreshTask(CommonBasketActivity activity, int code) {
        this(2, activity, true, code);
    }

    public BasketRefreshTask(boolean success, CategoryLookupCallback listener) {
        this(3, listener, success, 0);
    }

    public BasketRefreshTask(boolean success, DialogResultListener listener) {
        this(4, listener, success, 0);
    }

    public BasketRefreshTask(LoyaltyLionFragment fragment, boolean success) {
        this(5, fragment, success, 0);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0 updates the callback's target only on success; a failure does nothing.
                if (success) {
                    ((app.checkout.MainThreadCallback) target).target.update();
                }
                break;
            // Clears the owner's loading flag whether or not the request succeeded.
            case 1:
                ((MainThreadNotifier) target).owner.loading = false;
                break;
            // Hides the progress layout before reloading and ignores success, so the basket is
            // reloaded after a failure too.
            case 2: {
                CommonBasketActivity activity = (CommonBasketActivity) target;
                activity.progressLayout.setVisibility(View.GONE);
                activity.reloadBasket();
                break;
            }
            case 3:
                ((CategoryLookupCallback) target).onFinished(success);
                break;
            case 4:
                ((DialogResultListener) target).onComplete(success);
                break;
            // Kind 5 ends here. The fragment target is not used; the refresh goes out on the event
            // bus as a RefreshEvent tagged "loyalty" for whoever subscribes.
            default:
                EventDispatcher.getInstance().post(new RefreshEvent("loyalty"));
                break;
        }
    }
}

/*
 * Adapts a ResultCallback to one of five destinations chosen by the constructor, which stores its
 * two arguments in target and data. Kinds 0 and 1 post a FilterResultTask on the given activity's
 * UI thread. Kinds 3 and 4 post a MainThreadDispatchTask to the main looper. Kind 2 unwraps an
 * ApiResponse and calls the legacy callback directly on whatever thread delivered the result.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.checkout.CategoryLookupCallback;
import app.checkout.SearchFilterCallback;
import app.model.ApiResponse;
import app.shopify.api.LegacyResultCallback;
import app.shopify.api.ResultCallback;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.HashMap;

/**
 * Callback that forwards results, mostly to the main thread.
 */
public final class DispatchCallback implements ResultCallback {

    /**
     * Fixed by the constructor used, so the casts of target and data in onResult always match; the
     * value 4 falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchCallback(CommonFiltersActivity activity,
                            CategoryLookupCallback callback) {
        this.kind = 0;
        this.target = activity;
        this.data = callback;
    }

    public DispatchCallback(IntegrationSearchFilterActivity activity,
                            SearchFilterCallback callback) {
        this.kind = 1;
        this.target = activity;
        this.data = callback;
    }

    public DispatchCallback(LegacyResultCallback callback, ApiResponse response) {
        this.kind = 2;
        this.target = callback;
        this.data = response;
    }

    public DispatchCallback(String token, LegacyResultCallback callback) {
        this.kind = 3;
        this.target = token;
        this.data = callback;
    }

    public DispatchCallback(HashMap params, CategoryLookupCallback callback) {
        this.kind = 4;
        this.target = params;
        this.data = callback;
    }

    @Override
    public void onResult(boolean success, Object[] args) {
        switch (kind) {
            case 0:
                CommonFiltersActivity activity = (CommonFiltersActivity) target;
                CategoryLookupCallback cb =
                        (CategoryLookupCallback) data;
                activity.runOnUiThread(new FilterResultTask(
                        activity, success, args, cb));
                break;
            case 1:
                IntegrationSearchFilterActivity searchActivity =
                        (IntegrationSearchFilterActivity) target;
                SearchFilterCallback searchCb =
                        (SearchFilterCallback) data;
                searchActivity.runOnUiThread(new FilterResultTask(
                        searchActivity, success, args, searchCb));
                break;
            case 2:
                LegacyResultCallback resultCb = (LegacyResultCallback) target;
                ApiResponse response = (ApiResponse) data;
                // On success the callback gets the response's result; on failure it gets only
                // false, with no arguments.
                if (success) {
                    resultCb.onResult(true, response.getResult());
                } else {
                    resultCb.onResult(false);
                }
                break;
            case 3:
                String handle = (String) target;
                LegacyResultCallback cb2 = (LegacyResultCallback) data;
                // Handler.post always queues the task on the main looper, even when onResult
                // already runs on the main thread, so the callback runs after the current message
                // finishes.
                new Handler(Looper.getMainLooper())
                        .post(new MainThreadDispatchTask(success, handle, cb2));
                break;
            default:
                // A raw HashMap; the parameters are passed along to the task together with the
                // success flag.
                HashMap params = (HashMap) target;
                CategoryLookupCallback cb3 = (CategoryLookupCallback) data;
                new Handler(Looper.getMainLooper())
                        .post(new MainThreadDispatchTask(success, params, cb3));
                break;
        }
    }
}

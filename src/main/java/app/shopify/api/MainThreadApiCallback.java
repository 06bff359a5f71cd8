/*
 * Moves the outcome of a swagger API call onto the main looper. A failure posts DelayedTask with
 * the exception, tag and status code, and a success posts ConfigSuccessTask with the response.
 * Progress callbacks are ignored.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import handlers.ConfigSuccessTask;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;
import app.dispatch.DelayedTask;

import java.util.Map;

public class MainThreadApiCallback implements ApiCallback {
    public final AppConfigLoader listener;
    public final String tag;

    public MainThreadApiCallback(AppConfigLoader listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onFailure(ApiException e, int i, Map map) {
        new Handler(Looper.getMainLooper()).post(new DelayedTask(this, e, tag, i));
    }

    @Override
    public void onUploadProgress(long current, long total, boolean done) {

    }

    @Override
    public void onSuccess(Object response, int i, Map map) {
        // A response that is not an InitialDataConfigDto throws here, on the calling thread,
        // before anything is posted.
        InitialDataConfigDto result = (InitialDataConfigDto) response;
        new Handler(Looper.getMainLooper()).post(new ConfigSuccessTask(this, result));
    }

    @Override
    public void onDownloadProgress(long current, long total, boolean done) {

    }
}

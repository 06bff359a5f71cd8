/*
 * Runnable with two jobs, chosen by which constructor built it. Kind 0 runs one upload attempt for
 * an EventUploader: it cleans the event store under the guard, checks connectivity, then either
 * uploads or runs a ConfigRequest. A lock failure reschedules the next attempt, and the given
 * runnable runs afterwards in every case. Kind 1 handles a failed initial-data API call: it logs
 * the error, then reports it, retries, or posts a CachedDataLoader to the main thread.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.shop.query.EventStore;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.CachedDataLoader;
import app.shopify.api.ErrorLogger;
import app.shopify.api.MainThreadApiCallback;
import app.sync.SyncGuard;
import app.transport.UploadContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.ui.click.ConfigRequest;

import io.swagger.client.ApiException;

import com.belrito.base.util.AppUtils;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object subject;
    public final Object extra;
    public final int code;

    @Override
    public final void run() {
        // Only the upload branch can set this to 1. The API-error branch always passes 0 to
        // CachedDataLoader.
        int connected = 0;
        if (kind == 0) {
            final EventUploader eventUploader = (EventUploader) this.receiver;
            final UploadContext uploadContext = (UploadContext) this.subject;
            int attempt = this.code;
            Runnable runnable = (Runnable) this.extra;
            try {
                final SyncGuard guard = eventUploader.synchronizer;
                final EventStore store = eventUploader.clock;
                // Cleanup runs before the connectivity check, so it happens even when the device
                // is offline.
                guard.runCriticalSection(new CallbackDispatcher(store));
                ConnectivityManager connectivityManager = (ConnectivityManager) eventUploader.context.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A null NetworkInfo means no active network and counts as not connected.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = 1;
                }
                if (connected == 0) {
                    // Offline, nothing is sent now. ConfigRequest runs under the guard with the
                    // same attempt number.
                    eventUploader.synchronizer.runCriticalSection(new ConfigRequest(eventUploader, uploadContext, attempt));
                } else {
                    eventUploader.upload(uploadContext, attempt);
                }
            } catch (SynchronizationException unused) {
                // A guard failure reschedules with the attempt count raised by one, e.g. attempt 2
                // is rescheduled as 3.
                eventUploader.scheduler.schedule(uploadContext, attempt + 1);
            } finally {
                // Runs after an upload, the offline path, a rescheduled lock failure, or any other
                // exception leaving the try.
                runnable.run();
            }
        } else {
            MainThreadApiCallback mainThreadApiCallback = (MainThreadApiCallback) this.receiver;
            // The error is logged before any decision, so every failure is recorded whichever path
            // follows.
            ErrorLogger.log("", (ApiException) this.subject, "ExampleStore", "/api/config/initial-data", (String) this.extra);
            // A 401 status, or disabled retries, reports the error at once. Otherwise the listener
            // decides whether "initialData" may be retried; if not, cached data is loaded on the
            // main looper.
            if (this.code == 401 || AppUtils.isRetryDisabled()) {
                AppConfigLoader.notifyError(mainThreadApiCallback.listener, (ApiException) this.subject, this.code);
            } else if (mainThreadApiCallback.listener.shouldRetry("initialData")) {
                AppConfigLoader.fetchAppConfig(mainThreadApiCallback.listener, this.code);
            } else {
                AppConfigLoader appConfigLoader = mainThreadApiCallback.listener;
                new Handler(Looper.getMainLooper()).post(new CachedDataLoader(appConfigLoader, (ApiException) this.subject, this.code, connected));
            }
        }
    }

    /**
     * Kind 1. The HTTP status code is stored in code and the string in extra.
     */
    public DelayedTask(MainThreadApiCallback mainThreadApiCallback, ApiException apiException, String str, int statusCode) {
        this.kind = 1;
        this.receiver = mainThreadApiCallback;
        this.subject = apiException;
        this.extra = str;
        this.code = statusCode;
    }

    /**
     * Kind 0. The attempt number goes into code and the completion runnable into extra.
     */
    public DelayedTask(EventUploader eventUploader, UploadContext uploadContext, int attempt, Runnable runnable) {
        this.kind = 0;
        this.receiver = eventUploader;
        this.subject = uploadContext;
        this.code = attempt;
        this.extra = runnable;
    }
}

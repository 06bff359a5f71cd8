/*
 * Handles an activity result for a pending platform call and reports the outcome to a
 * ShareResultProcessor. It checks the call id read from the result intent, and this handler's
 * request code, against the tracker's current call. It clears a matching call under the tracker's
 * lock so the call is consumed once. For a matched call it deletes the attachment directory, then
 * reports cancel or error if the intent carries an error, and success with the result bundle
 * otherwise. It returns true exactly when a matching call was found and processed, and false for
 * an unknown or stale result.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;

import app.ui.click.AttachmentStore;
import app.ui.click.PendingCall;
import app.ui.click.ProtocolHelper;
import app.ui.click.ResultCallbacks;

import checks.Checks;

import app.safety.CrashGuard;

import fileio.FileTrees;

import java.io.File;
import java.util.UUID;

public final class LoginResultHandler implements ResultCallbacks.Callback {
    /**
     * Must equal the pending call's request code, or the result is ignored.
     */
    public final int requestCode;

    public LoginResultHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        int expectedRequestCode = requestCode;
        Bundle results = null;
        ShareResultProcessor callback = new ShareResultProcessor(null);
        ProtocolHelper helper = ProtocolHelper.INSTANCE;
        UUID callId = ProtocolHelper.getCallId(data);
        PendingCall appCall;
        // Leaving through break found keeps the matched call; any other exit from the block sets
        // appCall to null.
        found: {
            if (callId != null) {
                PendingCall.Tracker tracker = PendingCall.tracker;
                synchronized (tracker) {
                    Checks.checkValueNotNull(callId, "callId");
                    appCall = tracker.getCurrent();
                    // Only the pending call with this id and request code is consumed
                    if (appCall != null && Checks.areEqual(appCall.getCallId(), callId) && appCall.getRequestCode() == expectedRequestCode) {
                        // Clearing the current call means a second result with the same id finds
                        // nothing and returns false.
                        tracker.setCurrent(null);
                        break found;
                    }
                }
            }
            appCall = null;
        }
        boolean isOperationCanceled = false;
        if (appCall != null) {
            AttachmentStore store = AttachmentStore.INSTANCE;
            UUID appCallId = appCall.getCallId();
            Checks.checkValueNotNull(appCallId, "callId");
            File attachmentsDir = AttachmentStore.getAttachmentsDirectory(appCallId, false);
            if (attachmentsDir != null) {
                // Attachments are removed before any callback runs, whatever the outcome.
                FileTrees.deleteRecursively(attachmentsDir);
            }
            isOperationCanceled = true;
            FacebookException exception;
            if (data != null) {
                Bundle errorData;
                // If CrashGuard has flagged ProtocolHelper, or reading the intent throws,
                // errorData is null and the exception comes from getErrorException(null).
                if (!CrashGuard.isCrashing(ProtocolHelper.class)) {
                    try {
                        Checks.checkValueNotNull(data, "resultIntent");
                        if (ProtocolHelper.isErrorResult(data)) {
                            Bundle bridgeArgs = ProtocolHelper.getBridgeArgs(data);
                            // The error bundle comes from the bridge args' "error" entry when
                            // bridge args exist, and from the intent's extras otherwise.
                            errorData = bridgeArgs != null ? bridgeArgs.getBundle("error") : data.getExtras();
                        } else {
                            errorData = null;
                        }
                    } catch (Throwable th) {
                        CrashGuard.handle(th, ProtocolHelper.class);
                        errorData = null;
                    }
                } else {
                    errorData = null;
                }
                exception = ProtocolHelper.getErrorException(errorData);
            } else {
                exception = null;
            }
            if (exception != null) {
                if (exception instanceof FacebookOperationCanceledException) {
                    callback.onCancel(appCall);
                } else {
                    callback.onError(appCall, exception);
                }
            } else {
                if (data != null) {
                    ProtocolHelper protocol = ProtocolHelper.INSTANCE;
                    if (!CrashGuard.isCrashing(ProtocolHelper.class)) {
                        try {
                            Checks.checkValueNotNull(data, "resultIntent");
                            int version = ProtocolHelper.getProtocolVersion(data);
                            Bundle extras = data.getExtras();
                            // When hasResultArgs(version) is true, results are the nested
                            // RESULT_ARGS bundle; otherwise they are all the extras. With null
                            // data, results stays null.
                            results = ProtocolHelper.hasResultArgs(version) && extras != null
                                    ? extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS") : extras;
                        } catch (Throwable th) {
                            CrashGuard.handle(th, ProtocolHelper.class);
                        }
                    }
                }
                callback.onSuccess(appCall, results);
            }
        }
        return isOperationCanceled;
    }
}

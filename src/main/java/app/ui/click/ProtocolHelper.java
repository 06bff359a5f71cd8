/*
 * Wraps the SDK's static NativeProtocol calls so that callers read a result intent's call id,
 * error state, bridge arguments, error exception and protocol version from one place. It keeps no
 * state, and INSTANCE gives access to nothing beyond these static methods.
 */
package app.ui.click;

import android.content.Intent;
import android.os.Bundle;
import com.facebook.FacebookException;
import com.facebook.internal.NativeProtocol;
import java.util.UUID;

/** Reads the Facebook app's platform-protocol result intents (through the SDK's NativeProtocol). */
public final class ProtocolHelper {
    public static final ProtocolHelper INSTANCE = new ProtocolHelper();

    private ProtocolHelper() {
    }

    public static UUID getCallId(Intent data) {
        // Only this method checks for a null intent, and it answers null in that case; the other
        // methods pass the intent or bundle to NativeProtocol as given.
        return data == null ? null : NativeProtocol.getCallIdFromIntent(data);
    }

    public static boolean isErrorResult(Intent data) {
        return NativeProtocol.isErrorResult(data);
    }

    public static Bundle getBridgeArgs(Intent data) {
        return NativeProtocol.getBridgeArgumentsFromIntent(data);
    }

    public static FacebookException getErrorException(Bundle errorData) {
        return NativeProtocol.getExceptionFromErrorData(errorData);
    }

    public static int getProtocolVersion(Intent data) {
        return NativeProtocol.getProtocolVersionFromIntent(data);
    }

    /** Whether results of this protocol version come nested under RESULT_ARGS. */
    public static boolean hasResultArgs(int version) {
        return NativeProtocol.isVersionCompatibleWithBucketedIntent(version);
    }
}

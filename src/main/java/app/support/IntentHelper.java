/*
 * Starts an activity class from a context using a plain explicit Intent with no extras or flags.
 */
package app.support;

import android.content.Context;
import android.content.Intent;

public final class IntentHelper {
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}

/*
 * Resolves a sound name to a playable URI, preferring a raw resource bundled with the app and
 * falling back to the system's default notification sound.
 */
package app.util.misc;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.media.e_2;

public class SoundUriResolver {

    public final Context context;

    public SoundUriResolver(Context context) {
        this.context = context;
    }

    public Uri resolveSoundUri(String soundRawId) {
        int id = context.getResources().getIdentifier(soundRawId, "raw", context.getPackageName());
        if (id != 0) {
            String uriString = e_2.a("android.resource://").append(context.getPackageName()).append("/").append(id).toString();
            return Uri.parse(uriString);
        } else {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
    }
}

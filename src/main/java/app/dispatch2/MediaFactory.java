/*
 * Lets one shared object serve several roles: a creator that rebuilds a PlaybackException from a
 * Bundle, an extractor factory based on w3.c_2 that routes uri lookups through p3.i_2.a, a Bitmap
 * sink that forwards to ga_2.a, and a result callback with no effect.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.shopify.api.LegacyResultCallback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.uxcam.internals.ej;
import com.uxcam.internals.ga_2;

import java.util.Map;

public final class MediaFactory implements com.google.android.exoplayer2.f_2.a_2, p3.j_2, com.shopify.buy3.b_2.e_2, LegacyResultCallback, ej {
    public static final MediaFactory INSTANCE_1 = new MediaFactory(1);

    public static final MediaFactory INSTANCE_9 = new MediaFactory(9);

    public static final MediaFactory INSTANCE_12 = new MediaFactory(12);

    public final int kind;

    public MediaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        try {
            return new PlaybackException(bundle);
        } catch (Throwable thrown) {
            // Whatever the constructor throws, checked or not, leaves unchanged and unwrapped. The
            // throw keyword only gives the statement a form Java accepts, since rethrowUnchecked
            // never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Extractor[] d() {
        return new Extractor[]{new w3.c_2()};
    }

    @Override
    public Extractor[] g(Uri uri, Map map) {
        return p3.i_2.a(this, uri, map);
    }

    @Override
    public void a(Bitmap bitmap) {
        ga_2.a(bitmap);
    }

    @Override
    public void onResult(boolean flag, Object[] result) {
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original throwable propagates as
        // it is.
        throw (T) thrown;
    }
}

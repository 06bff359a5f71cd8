/*
 * Receives a loaded image, casts it to a Bitmap and hands it, with the stored context and
 * completion runnable, to the shared save utility.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.target.ImageTarget;
import app.image.transition.ImageTransition;

import com.belrito.base.util.BelritoUtils;

public class BitmapSaveCallback extends ImageTarget {
    public final Context context;
    public final Runnable onDone;

    public BitmapSaveCallback(final Context context, final Runnable onDone) {
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public void onImageReady(Object resource, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;

        try {
            // Any exception thrown while saving is swallowed here, so the image callback itself
            // never fails.
            BelritoUtils.saveBitmap(this.context, bitmap, this.onDone);
        } catch (Exception ignored) { }
    }
}

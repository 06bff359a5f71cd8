package app.callbacks;

import android.widget.ImageView;

import app.image.ImageRequest;

/**
 * Loads resource n into the image view.
 */
public final class ImageBinder { public static void bindImage(final int n, final ImageRequest request, final ImageView imageView) { request.load(n).into(imageView); } }

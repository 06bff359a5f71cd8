package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import app.image.target.ImageTarget;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import imageoptions.ImageOptions;

/**
 * One image load being set up: the model (URL, resource id, file) once {@link #isModelSet}, the
 * disk cache strategy and options; {@link #into} starts it for a view or a target, {@link #preload}
 * only fills the cache. A Bitmap builder ({@link #asBitmap}) hands bitmaps to its targets.
 */
public class ImageRequestBuilder {
    public final RequestManager glide;
    public final boolean asBitmap;
    public Object model;
    public boolean isModelSet;
    public DiskCacheStrategy diskCacheStrategy;
    public ImageOptions options;

    public ImageRequestBuilder(RequestManager glide, boolean asBitmap) {
        this.glide = glide;
        this.asBitmap = asBitmap;
    }

    /** Applies image options; other option values are ignored. */
    public ImageRequestBuilder apply(Object options) {
        // Null or other types leave any earlier options in place.
        if (options instanceof ImageOptions) {
            this.options = (ImageOptions) options;
        }
        return this;
    }

    /**
     * Same as apply.
     */
    public ImageRequestBuilder withOptions(Object options) {
        return apply(options);
    }

    /** The Glide request with the model and the cache strategy set. */
    public ImageRequestBuilder prepare() {
        // Does nothing itself; the model, options and strategy are read when into or preload runs.
        return this;
    }

    /**
     * Builds a fresh Glide request on each call, so changes made before into or preload take
     * effect.
     */
    private GenericRequestBuilder built() {
        // The model is loaded even when isModelSet is false; it is then null.
        DrawableTypeRequest<Object> drawable = glide.load(model);
        // Without options there is no fitCenter.
        boolean fit = options != null && options.fitCenter;
        // The bitmap branch converts first, then applies fitCenter to the converted request.
        GenericRequestBuilder r = asBitmap ? (fit ? drawable.asBitmap().fitCenter() : drawable.asBitmap()) : (fit ? drawable.fitCenter() : drawable);
        // Without a strategy, Glide's default disk caching is used.
        if (diskCacheStrategy != null) {
            r = r.diskCacheStrategy(diskCacheStrategy);
        }
        return r;
    }

    public void into(ImageView view) {
        built().into(view);
    }

    /** Loads the image and hands it to the target; a failed load reaches its onLoadFailed. */
    public void into(final ImageTarget target) {
        built().into(new SimpleTarget<Object>() {
            @Override
            public void onResourceReady(Object resource, GlideAnimation<? super Object> animation) {
                // Glide's animation may be null; it is wrapped as it is.
                target.onImageReady(resource, new app.image.transition.ImageTransition(animation));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The exception is dropped; only the error drawable, which may be null, reaches
                // the target.
                target.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * Sizes are in pixels; the result is cached but shown nowhere.
     */
    public void preload(int width, int height) {
        built().preload(width, height);
    }
}

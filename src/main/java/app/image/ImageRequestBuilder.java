package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import app.image.target.ImageTarget;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * One image load being set up: the model (URL, resource id, file) once {@link #isModelSet}, the
 * disk cache strategy and options; {@link #into} starts it for a view or a target, {@link #preload}
 * only fills the cache.
 */
public class ImageRequestBuilder {
    public final RequestBuilder request;
    public Object model;
    public boolean isModelSet;
    public DiskCacheStrategy diskCacheStrategy;

    public ImageRequestBuilder(RequestBuilder request) {
        this.request = request;
    }

    /** Applies Glide request options; other option values are ignored. */
    public ImageRequestBuilder apply(Object options) {
        if (options instanceof BaseRequestOptions) {
            request.apply((BaseRequestOptions) options);
        }
        return this;
    }

    public ImageRequestBuilder withOptions(Object options) {
        return apply(options);
    }

    /** The Glide request with the model and the cache strategy set. */
    public ImageRequestBuilder prepare() {
        return this;
    }

    private RequestBuilder built() {
        RequestBuilder r = request.load(model);
        if (diskCacheStrategy != null) {
            r = (RequestBuilder) r.diskCacheStrategy(diskCacheStrategy);
        }
        return r;
    }

    public void into(ImageView view) {
        built().into(view);
    }

    /** Loads the image and hands it to the target; a failed load reaches its onLoadFailed. */
    public void into(final ImageTarget target) {
        built().into(new CustomTarget<Object>() {
            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
                target.onImageReady(resource, new app.image.transition.ImageTransition(transition));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public void preload(int width, int height) {
        built().preload(width, height);
    }
}

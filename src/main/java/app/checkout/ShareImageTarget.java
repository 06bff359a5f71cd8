/*
 * Shares a product once its image has finished loading. onImageLoaded builds a send intent whose
 * text is the product title, a newline and the share URL, and starts it inside a system chooser.
 * The chooser's title comes from a string resource, and the chooser is started from the stored
 * context.
 */
package app.checkout;

import app.model.ListItem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belrito.BelritoApplication;

import app.image.target.ImageTarget;
import app.image.transition.ImageTransition;
import app.res.StringIds;

/**
 * This class receives the loaded image of a product and opens the Android native
 * share dialog for the product.
 */
public class ShareImageTarget extends ImageTarget {
    public final ListItem product;
    public final String shareUrl;
    public final Context context;


    public ShareImageTarget(ListItem product, String shareUrl, Context context) {
        this.product = product;
        this.shareUrl = shareUrl;
        this.context = context;
    }

    @Override
    public void onImageLoaded(Object resource, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        bitmap.getHeight();
        bitmap.getWidth();
        double height = bitmap.getHeight();
        Bitmap.createScaledBitmap(bitmap, 512, (int) (512.0 / bitmap.getWidth() * height), true);
        // With type text/plain, only EXTRA_TEXT is put on the intent, so the shared content is the
        // text alone.
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.TEXT", this.product.getTitle() + "\n" + this.shareUrl);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(Intent.createChooser(sharingIntent, BelritoApplication.instance.getResources().getString(StringIds.preview_button_title_tap_to_share)));
    }
}

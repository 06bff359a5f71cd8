package detail;

import android.content.Context;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

/** Sets a text view's typeface to the app font of a style. */
public final class FontHelper {
    private FontHelper() {
    }

    public static void applyFont(FontStyle style, Context context, BelritoTextView view, Context fontContext) {
        // The style's text names the typeface, loaded through fontContext; context goes to the
        // view.
        view.setFont(context, BelritoUtils.getTypeface(fontContext, style.toString()));
    }
}

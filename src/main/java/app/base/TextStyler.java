package app.base;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.CommonUtils;

/** Sets the shop font of the given style on a text view. */
public final class TextStyler {
    private TextStyler() {
    }

    /**
     * Looks the font up through fontContext by the style's toString name.
     */
    public static void applyFont(FontStyle style, Context context, TextView view, Context fontContext) {
        Typeface typeface = CommonUtils.getFont(fontContext, style.toString());
        // A null font leaves the view's current typeface in place.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}

/*
 * Loads fonts from the assets "fonts" folder and caches them by file name in a lazily created
 * process-wide instance, so each font file is read only once after it loads successfully.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public final class TypefaceCache {

    public HashMap<String, Typeface> typefaces;
    public static TypefaceCache instance;

    public TypefaceCache() {
        typefaces = new HashMap<>();
    }

    public static Typeface loadTypeface(Context context, String fontFileName) {
        // Empty or null names return null before the cache is created.
        if (TextUtils.isEmpty(fontFileName)) {
            return null;
        }
        if (instance == null) {
            instance = new TypefaceCache();
        }
        Typeface typeface = instance.typefaces.get(fontFileName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getResources().getAssets(),
                        "fonts/" + fontFileName);
                instance.typefaces.put(fontFileName, typeface);
            } catch (Exception e) {
                Log.e("TypefaceUtil", "Fonts must be stored under assets/fonts and full file name must be provided : " +
                        fontFileName);
            }
        }
        return typeface;
    }

}

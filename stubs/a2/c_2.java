package a2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's view hierarchy helper. */
public final class c_2 {
    public static final c_2 a = new c_2();

    /** The view and all views under it. */
    public static List<View> a(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(a(group.getChildAt(i)));
            }
        }
        return views;
    }

    /** The text a view shows, or "". */
    public static String d(View view) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }
}

package android.support.v4.app;

/** Stands in for the support-library FragmentActivity that Glide 3's with(...) overloads name; the app's activities are androidx ones, so none is of this type. */
public class FragmentActivity extends android.app.Activity {
}

package android.support.v4.app;

/** Stands in for the support-library Fragment that Glide 3's with(...) overloads name; the app uses none. */
public class Fragment {
}

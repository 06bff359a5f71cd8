package app.graphql;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The Facebook SDK state the app's analytics pieces read: its application id and context, and
 * the feature flags the bundle creators turn on.
 */
public class Sdk {
    public static final Sdk INSTANCE = new Sdk();
    /**
     * These static flags stay false until a bundle creator turns them on.
     */
    public static boolean adPlaybackFeatureEnabled;
    public static boolean adStateFeatureEnabled;
    public static boolean discountCodeFeatureEnabled;

    /**
     * Both read the Facebook SDK's state, which must be initialised first.
     */
    public static String getAppId() {
        return FacebookSdk.getApplicationId();
    }

    public static Context getContext() {
        return FacebookSdk.getApplicationContext();
    }
}

package app.ui.click;

/** Feature switches of the SDK: {@link Callback} is told whether a feature is on. */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    /** Told whether the feature asked about is enabled. */
    public interface Callback {
        /**
         * Gets only the enabled flag, not which feature was asked about.
         */
        void onCallback(boolean enabled);
    }
}

package click;

/** Feature switches of the SDK pieces: a gate answers its Callback with whether a feature is on. */
public final class FeatureGate {
    private FeatureGate() {
    }

    public interface Callback {
        /**
         * enabled is the gate's answer for the feature asked about; false means it is off.
         */
        void onCompleted(boolean enabled);
    }
}

package app.ads;

/**
 * A view animation run, as the animation listeners of the app see it (the view-animation stand-ins
 * drive them; they pass no run object, so listeners get null).
 */
public class AdLoader {

    /**
     * Hears one animation run: the driver calls onAdLoaded at its start and onAdFailedToLoad at its
     * end; each forwards to the other name used for the same moment (onAdStarted, onAdHidden), so
     * a listener overrides whichever name it uses. onAdClicked / onAdEnded are the cancel.
     */
    public interface AdLoadListener {
        /**
         * Overriding onAdLoaded itself stops the call to onAdStarted, so a listener should
         * override only one name for each moment.
         */
        default void onAdLoaded(AdLoader ad) {
            onAdStarted(ad);
        }

        default void onAdFailedToLoad(AdLoader ad) {
            onAdHidden(ad);
        }

        default void onAdClicked(AdLoader ad) {
            onAdEnded(ad);
        }

        /**
         * All three are no-ops by default, so a listener implements only the moments it needs.
         */
        default void onAdStarted(AdLoader ad) {
        }

        default void onAdHidden(AdLoader ad) {
        }

        default void onAdEnded(AdLoader ad) {
        }
    }
}

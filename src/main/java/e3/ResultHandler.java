package e3;

/** Told whether an outside lookup (e.g. the Kiwi size chart) found anything. */
public interface ResultHandler {
    /**
     * success is false when the lookup found nothing to show.
     */
    void onResult(boolean success);
}

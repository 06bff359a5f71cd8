package app.scan;

import android.app.Activity;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the barcode scanner from a screen (through zxing's IntentIntegrator): the capture screen
 * to use and extra scan options are set before the scan starts; the result comes back to the
 * screen's onActivityResult.
 */
public final class ScanOptionsBuilder {
    public final Activity activity;
    public Class<?> captureActivity;
    public final Map<String, Object> extras = new HashMap<>();

    public ScanOptionsBuilder(Activity activity) {
        this.activity = activity;
    }

    public void initiateScan() {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        // Without a capture activity, the integrator's default scanner screen is used.
        if (captureActivity != null) {
            integrator.setCaptureActivity(captureActivity);
        }
        // Options must be set before the scan starts; changes made after initiateScan do not reach
        // the started scan.
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            integrator.addExtra(extra.getKey(), extra.getValue());
        }
        // The scan result arrives in the activity's onActivityResult, not here.
        integrator.initiateScan();
    }

    public void startScan() {
        // Same as initiateScan.
        initiateScan();
    }
}

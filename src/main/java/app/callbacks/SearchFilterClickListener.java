/*
 * Handles search filter clicks by action code. Code 0 clears the selected filters, sort, price
 * bounds, barcode and query, resets the filter title and reapplies filters. Any other code starts
 * a barcode scan in CaptureActivityPortrait with SCAN_ORIENTATION_LOCKED set to false.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import app.resources.StringIds;
import app.scan.ScanOptionsBuilder;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final int action;
    public final IntegrationSearchFilterActivity activity;

    public SearchFilterClickListener(IntegrationSearchFilterActivity integrationSearchFilterActivity, int action) {
        this.action = action;
        this.activity = integrationSearchFilterActivity;
    }

    public final void onClick(View view) {
        IntegrationSearchFilterActivity integrationSearchFilterActivity = this.activity;
        switch (action) {
            case 0:
                // Every criterion is reset before applyFilters, so it runs on the cleared state.
                // setQuery with false replaces the text without submitting it.
                integrationSearchFilterActivity.selectedFilters = null;
                integrationSearchFilterActivity.selectedSort = null;
                integrationSearchFilterActivity.filterTitleTv.setText(integrationSearchFilterActivity.getString(StringIds.search_filter_text_filter));
                integrationSearchFilterActivity.minPriceEt.setText("");
                integrationSearchFilterActivity.maxPriceEt.setText("");
                integrationSearchFilterActivity.barcode = null;
                integrationSearchFilterActivity.searchView.setQuery("", false);
                integrationSearchFilterActivity.applyFilters();
                return;
            default:
                ScanOptionsBuilder scanOptionsBuilder = new ScanOptionsBuilder(integrationSearchFilterActivity);
                // The capture activity and the extra are set on the builder before initiateScan is
                // called.
                scanOptionsBuilder.captureActivity = CaptureActivityPortrait.class;
                scanOptionsBuilder.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                scanOptionsBuilder.initiateScan();
                return;
        }
    }
}

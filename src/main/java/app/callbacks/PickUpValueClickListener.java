/*
 * Click handler for the pick-up screen that clicks the radio input on the web page whose name is
 * the pick-up handle field and whose value is the configured pick-up handle. The script is wrapped
 * in a function that runs at once and is sent through evaluateJavascript. The callback passed in
 * ignores the result.
 */
package app.callbacks;

import android.view.View;
import android.webkit.ValueCallback;

import com.belrito.base.activity.CommonPickUpActivity;
import com.belrito.base.util.BelritoUtils;

public class PickUpValueClickListener implements View.OnClickListener {
    final CommonPickUpActivity activity;

    public PickUpValueClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //use the runjavascript to click on the radio via the name attr
        StringBuilder sb = new StringBuilder();
        sb.append("(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\"");
        sb.append(BelritoUtils.getPickUpHandle().replace("%", "\\%").replace(".", "\\."));
        sb.append("\"]').click()})()");
        this.activity.webView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String str) {
            }
        });
    }
}

package requests;

import com.android.volley.Response;

import handlers.SizeChartCallback;

/** Hands the size chart request's answer to its callback. */
public class SizeChartResponseListener implements Response.Listener<String> {
    public final SizeChartCallback callback;

    public SizeChartResponseListener(SizeChartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Volley delivers responses on the main thread, so the callback runs there too.
        callback.onResponse(response);
    }
}

/*
 * Reports the outcome of a review vote request to a ResultCallback. A failure is logged with the
 * request and the vote-up endpoint path, then reported as false. A success is reported as true
 * with no data, and the progress callbacks do nothing.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.VoteReviewRequest;

import java.util.Map;

public class VoteReviewCallback implements ApiCallback {

    public final VoteReviewRequest request;
    public final ResultCallback callback;
    public final String logTag;

    public VoteReviewCallback(VoteReviewRequest request, String logTag, ResultCallback callback) {
        this.request = request;
        this.logTag = logTag;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        ErrorLogger.log(request, e, "Brightcart", "/api/integration/productReviewVoteUp", logTag);
        callback.onResult(false);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // The response body is ignored, so the caller learns only that the call succeeded.
        callback.onResult(true);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {
    }
}

/*
 * Enriches an error event before it is reported. onError marks the event as a warning and prefixes
 * its title with the endpoint. It then fills a "Request Detail" metadata section with the channel,
 * the endpoint, the request, the JSON form of the response and, when present, the request id. The
 * constructor's context argument is not stored.
 */
package app.shopify.api;

import android.text.TextUtils;

import app.lifecycle.ErrorCallback;
import app.lifecycle.EventPayload;

import com.bugsnag.android.Severity;
import com.google.gson.Gson;

import java.util.Objects;

public final class RequestDetailsCallback implements ErrorCallback
{
    public final String endpoint;
    public final String channel;
    public final Object request;
    public final Gson gson;
    public final Object response;
    public final String requestId;
    
    public RequestDetailsCallback(final String endpoint, final String context, final String channel, final Object request, final Gson gson, final Object response, final String requestId) {
        this.endpoint = endpoint;
        this.channel = channel;
        this.request = request;
        this.gson = gson;
        this.response = response;
        this.requestId = requestId;
    }
    
    @Override
    public final boolean onError(final com.bugsnag.android.d_2 event) {
        final Severity warning = Severity.WARNING;
        if (warning != null) {
            final EventPayload payload = event.a;
            Objects.requireNonNull(payload);
            payload.severityState.severity = warning;
        }
        else {
            event.a("severity");
        }
        // Example: endpoint "/authenticate" and message "timeout" give the title "/authenticate
        // timeout".
        event.a.title = endpoint + " " + event.a.message;
        final EventPayload channelPayload = event.a;
        Objects.requireNonNull(channelPayload);
        channelPayload.metadata.addMetadata("Request Detail", "Channel", channel);
        final EventPayload endpointPayload = event.a;
        Objects.requireNonNull(endpointPayload);
        endpointPayload.metadata.addMetadata("Request Detail", "Endpoint", endpoint);
        // A String request is stored as is; any other value goes through toString, so request must
        // not be null.
        if (request instanceof String) {
            final EventPayload requestPayload = event.a;
            Objects.requireNonNull(requestPayload);
            requestPayload.metadata.addMetadata("Request Detail", "Request", request);
        }
        else {
            final String string = request.toString();
            final EventPayload requestPayload = event.a;
            Objects.requireNonNull(requestPayload);
            requestPayload.metadata.addMetadata("Request Detail", "Request", string);
        }
        // The response is turned into JSON with the given Gson instance; a null response becomes
        // the text "null".
        final String json = gson.toJson(response);
        final EventPayload responsePayload = event.a;
        Objects.requireNonNull(responsePayload);
        responsePayload.metadata.addMetadata("Request Detail", "Response", json);
        // isEmpty treats both null and "" as absent, so no RequestID entry is added for them.
        if (!TextUtils.isEmpty(requestId)) {
            final EventPayload requestIdPayload = event.a;
            Objects.requireNonNull(requestIdPayload);
            requestIdPayload.metadata.addMetadata("Request Detail", "RequestID", requestId);
        }
        // Always returns true, after all metadata has been added.
        return true;
    }
}

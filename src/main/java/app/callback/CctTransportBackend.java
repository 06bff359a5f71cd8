package app.callback;

import app.lifecycle.EventPayload;
import java.net.URL;

/**
 * Sends log batches over HTTP: the timeouts, the encoder of request bodies, and the request and
 * response of one call (status code, redirect target, wait before the next call).
 */
public class CctTransportBackend {
    public final int readTimeout;
    public final l5.EncoderFactory dataEncoder;

    /**
     * Both values are fixed at construction, so every call made with this backend shares them.
     */
    public CctTransportBackend(int readTimeout, l5.EncoderFactory dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    /** One call: where to, the API key (or null) and the body. */
    public static final class HttpRequest {
        public final URL url;
        public final String apiKey;
        public final EventPayload requestBody;

        /**
         * Parameter order differs from field order: the body comes before apiKey, so keep call
         * sites in that order.
         */
        public HttpRequest(URL url, EventPayload requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /** A call's answer: status code, redirect target (or null), and the wait before the next call. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        /**
         * All three values are final, so a response is read-only once built.
         */
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}

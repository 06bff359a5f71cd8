package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the generated swagger client's error: a failed backend call, with the HTTP status
 * (0 when no answer came), the response body (h) and the response headers.
 */
public class ApiException extends Exception {
    public int code;
    public String h;
    public Map<String, List<String>> responseHeaders;

    public ApiException() {
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(int code, String body, Map<String, List<String>> responseHeaders) {
        super("HTTP " + code);
        this.code = code;
        this.h = body;
        this.responseHeaders = responseHeaders;
    }
}

package com.google.android.datatransport.runtime.backends;

/** Stand-in for Google's transport BackendResponse: a status and the wait before the next request. */
public final class b_2 {
    /** Status: 0 ok, 1 transient error, 2 fatal error. */
    public final int status;
    public final long nextRequestWaitMillis;

    public b_2(int status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** The answer for a batch no backend can take: fatal. */
    public static b_2 a() {
        return new b_2(2, -1L);
    }
}

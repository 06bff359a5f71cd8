package com.google.android.exoplayer2.source;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for ExoPlayer's progressive media period: R released, w the prepare callback. */
public class l_2 implements p_2 {
    /** Headers of ICY metadata requests. */
    public static final Map<String, String> S;

    static {
        Map<String, String> headers = new HashMap<>();
        headers.put("Icy-MetaData", "1");
        S = Collections.unmodifiableMap(headers);
    }

    public boolean R;
    public p_2.a_2 w;
    public boolean prepared;

    /** Marks the period prepared once its tracks are known. */
    public void x() {
        prepared = true;
    }
}

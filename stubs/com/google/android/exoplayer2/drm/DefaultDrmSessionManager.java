package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for ExoPlayer's DefaultDrmSessionManager: keeps its preacquired session references. */
public class DefaultDrmSessionManager {
    public final Set<d_2> n = new HashSet<>();

    /** A preacquired session reference: a the event dispatcher, h the session, i released. */
    public final class d_2 {
        public final DefaultDrmSessionManager this$0 = DefaultDrmSessionManager.this;
        public Object a;
        public DrmSession h;
        public boolean i;
    }
}

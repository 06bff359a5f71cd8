package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for ExoPlayer's TrackSelectionParameters: C the overrides, D the disabled track types. */
public class f_2 implements com.google.android.exoplayer2.f_2 {
    public static final f_2 E = new f_2(new a_2());

    public final e_2 C;
    public final Set<Integer> D;

    public f_2(a_2 builder) {
        this.C = builder.a;
        this.D = Collections.unmodifiableSet(new HashSet<>(builder.b));
    }

    /** A builder holding these parameters. */
    public a_2 b() {
        a_2 builder = new a_2();
        builder.a = C;
        builder.b = new HashSet<>(D);
        return builder;
    }

    /** Builder: a the overrides, b the disabled track types. */
    public static class a_2 {
        public e_2 a = new e_2(new HashMap<>(), null);
        public Set<Integer> b = new HashSet<>();

        public a_2() {
        }

        /** Starts from defaults; the saved overrides and types are not kept in the Bundle here. */
        public a_2(Bundle bundle) {
        }

        public a_2 f(e_2 overrides) {
            this.a = overrides;
            return this;
        }

        public a_2 d(Set<Integer> disabledTrackTypes) {
            this.b = new HashSet<>(disabledTrackTypes);
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}

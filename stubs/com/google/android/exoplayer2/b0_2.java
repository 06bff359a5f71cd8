package com.google.android.exoplayer2;

import android.os.Bundle;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.common.collect.j0_2;
import com.google.common.collect.r_2;

import java.util.List;

/** Stand-in for ExoPlayer's Timeline: windows and periods of the media. */
public abstract class b0_2 implements f_2 {

    /** Bundle key of field i. */
    public static String s(int i) {
        return Integer.toString(i, 36);
    }

    /** Rebuilds each bundle of the list with the creator; null gives an empty list. */
    public static <T> r_2 a(f_2.a_2<T> creator, List<Bundle> bundles) {
        j0_2 list = new j0_2();
        if (bundles != null) {
            for (Bundle bundle : bundles) {
                list.add(creator.e(bundle));
            }
        }
        list.j = list.size();
        return list;
    }

    /** A period: its window index, duration, position and ad state. */
    public static final class b_2 implements f_2 {
        /**
         * The bundle is ignored here, so a rebuilt period is blank; ExoPlayer restores its fields
         * from it.
         */
        public static final f_2.a_2<b_2> n = bundle -> new b_2();
        public Object a;
        public Object b;
        public int c;
        public long d;
        public long e;
        public AdPlaybackState f;
        public boolean g;

        /** Bundle key of field i. */
        public static String f(int i) {
            return Integer.toString(i, 36);
        }

        public b_2 g(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.a = id;
            this.b = uid;
            this.c = windowIndex;
            this.d = durationUs;
            this.e = positionInWindowUs;
            this.f = adPlaybackState;
            this.g = isPlaceholder;
            return this;
        }
    }

    /** A window of the timeline. */
    public static final class d_2 implements f_2 {
        public static final f_2.a_2<d_2> A = bundle -> new d_2();
    }

    /** A timeline made of given windows, periods and shuffle order. */
    public static final class c_2 extends b0_2 {
        public final r_2 windows;
        public final r_2 periods;
        public final int[] order;

        public c_2(r_2 windows, r_2 periods, int[] order) {
            this.windows = windows;
            this.periods = periods;
            this.order = order;
        }
    }
}

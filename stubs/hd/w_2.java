package hd;

import java.util.concurrent.TimeUnit;

/** Stand-in for the HTTP client settings (obfuscated OkHttpClient): three timeouts in milliseconds, set through b_2. */
public final class w_2 {
    public final long a;
    public final long b;
    public final long c;

    public w_2(b_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }

    /** Builder: a, b and c each set one timeout. */
    public static final class b_2 {
        public long a = 10000;
        public long b = 10000;
        public long c = 10000;

        public b_2 a(long value, TimeUnit unit) {
            a = unit.toMillis(value);
            return this;
        }

        public b_2 b(long value, TimeUnit unit) {
            b = unit.toMillis(value);
            return this;
        }

        public b_2 c(long value, TimeUnit unit) {
            c = unit.toMillis(value);
            return this;
        }
    }
}

package graph;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * Sends a call again while condition answers true for its result, at most maxRetries more times,
 * waiting intervalMillis and then multiplier times longer before each new try.
 */
public final class RetryPolicy<T> {
    public final int maxRetries;
    public final long intervalMillis;
    public final float multiplier;
    public final Function1 condition;

    /**
     * The last argument is unused (callers pass null).
     */
    public RetryPolicy(int maxRetries, long intervalMillis, float multiplier, Function1 condition, Object unused) {
        this.maxRetries = maxRetries;
        this.intervalMillis = intervalMillis;
        this.multiplier = multiplier;
        this.condition = condition;
    }

    public boolean shouldRetry(Object result, int retries) {
        // A null condition, or maxRetries 0, means no retry at all.
        return retries < maxRetries && condition != null && Boolean.TRUE.equals(condition.invoke(result));
    }

    public long delayMillis(int retries) {
        // With interval 1000 and multiplier 2 the waits are 1000, 2000 and 4000 ms; fractions are
        // cut off.
        return (long) (intervalMillis * Math.pow(multiplier, retries));
    }

    /**
     * Collects the settings a configurer writes into its public fields; build() makes the policy.
     */
    public static final class Builder<T> {
        public final long intervalMillis;
        public Function1 condition;
        /**
         * 1 by default, so the wait stays the same on every retry.
         */
        public float multiplier = 1F;
        public int maxRetries;

        /**
         * The last argument is unused (callers pass null).
         */
        public Builder(long interval, TimeUnit unit, Object unused) {
            // Stored in milliseconds: 2 SECONDS becomes 2000.
            this.intervalMillis = unit.toMillis(interval);
        }

        /**
         * Returns the same builder unchanged, so calls can be chained.
         */
        public Builder<T> apply() {
            return this;
        }

        public RetryPolicy<T> build() {
            return new RetryPolicy<>(maxRetries, intervalMillis, multiplier, condition, null);
        }
    }
}

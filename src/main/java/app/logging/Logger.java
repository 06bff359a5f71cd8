/*
 * Fans each log call out to every registered LogTree. trees holds the current array, and forest is
 * one LogTree whose methods loop over it in order. tag() stores a tag on each tree for the calling
 * thread and then returns forest. With no trees registered, every call does nothing.
 */
package app.logging;

import org.jetbrains.annotations.NotNull;

public final class Logger {

    /**
     * Volatile, so every thread sees a newly assigned array. Each loop reads the reference once,
     * so trees are changed by assigning a new array rather than by editing this one.
     */
    public static volatile LogTree[] trees = {};

    public static final LogTree forest = new LogTree() {

        @Override
        public void verbose(final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.verbose(s, objects);
            }
        }

        @Override
        public void warn(final Throwable t, final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.warn(t, s, objects);
            }
        }

        @Override
        public void debug(final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.debug(s, objects);
            }
        }

        @Override
        public void logThrowable(final Throwable throwable) {
            for (final LogTree tree : trees) {
                tree.logThrowable(throwable);
            }
        }

        @Override
        public void error(final Throwable t, final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.error(t, s, objects);
            }
        }

        @Override
        public void info(final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.info(s, objects);
            }
        }

        @Override
        public void wtf(final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.wtf(s, objects);
            }
        }

        @Override
        public void trace(final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.trace(s, objects);
            }
        }

        @Override
        public void logWithThrowable(final Throwable t, final String s, final Object... objects) {

            for (final LogTree tree : trees) {
                tree.logWithThrowable(t, s, objects);
            }
        }
    };

    @NotNull
    public static LogTree tag(final String tag) {
        // Only trees present at this moment receive the tag, and only for the calling thread. For
        // example, tag("net").debug(...) marks each current tree with "net" and then forwards
        // debug to each.
        for (final LogTree tree : trees) {
            tree.explicitTag.set(tag);
        }
        return forest;
    }


    public static abstract class LogTree {
        /**
         * Per-thread tag slot that tag() fills for the calling thread only.
         */
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public LogTree() {
        }

        public abstract void verbose(final String s, final Object... objects);

        public abstract void warn(final Throwable t, final String s, final Object... objects);

        public abstract void debug(final String s, final Object... objects);

        public abstract void logThrowable(final Throwable throwable);

        public abstract void error(final Throwable t, final String s, final Object... objects);

        public abstract void info(final String s, final Object... objects);

        public abstract void wtf(final String s, final Object... objects);

        public abstract void trace(final String s, final Object... objects);

        public abstract void logWithThrowable(final Throwable t, final String s, final Object... objects);
    }
}

package app.ui.click;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The SDK's file cache: its directory ({@link #c}), limits ({@link #b}), whether a trim is pending
 * ({@link #d}) and the lock and condition a trim signals ({@link #e}, {@link #f}).
 */
public class v_2 {
    public static final v_2 h = null;
    public final Limits b = new Limits();
    public final File c;
    public boolean d;
    public final ReentrantLock e = new ReentrantLock();
    /**
     * Created from e, so it may be awaited or signalled only while e is held.
     */
    public final Condition f = e.newCondition();

    public v_2(File directory) {
        this.c = directory;
    }

    /** Size limits: 1 MiB and 1024 files. */
    public static final class Limits {
        /**
         * 1024 * 1024 = 1,048,576 bytes.
         */
        public final int byteCount = 1024 * 1024;
        public final int fileCount = 1024;
    }

    /** A cache file ordered by when it was last modified ({@link #h}). */
    public static final class e_2 implements Comparable<e_2> {
        public final File a;
        public final long h;

        public e_2(File file) {
            this.a = file;
            // Read once at construction; a later change to the file does not reorder it. A missing
            // file reads 0.
            this.h = file.lastModified();
        }

        @Override
        public int compareTo(e_2 other) {
            // Long.compare avoids overflow from subtraction; an ascending sort puts the oldest
            // first.
            return Long.compare(h, other.h);
        }
    }
}

package app.ui.click;

import java.io.FilenameFilter;

/** File filters of the SDK's file cache: {@link #a} accepts the cache entries (not the files still being written). */
public final class t_2 {
    /**
     * Prefix check only: a name like buffer1 is skipped, and cache1 is kept.
     */
    public static final FilenameFilter a = (dir, name) -> !name.startsWith("buffer");

    private t_2() {
    }
}

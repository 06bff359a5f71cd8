package fileio;

import java.io.File;

/** File tree helpers. */
public final class FileTrees {
    private FileTrees() {
    }

    /** Deletes a file, or a directory with everything in it; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        // listFiles is null for a plain file or an unreadable directory; then only the file itself
        // is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Also true when the file never existed; a child left behind makes the parent's delete
        // fail, so the result is false.
        return file.delete() || !file.exists();
    }
}

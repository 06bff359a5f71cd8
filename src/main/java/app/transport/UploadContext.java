package app.transport;

import java.util.Arrays;

/** Where a batch of events goes: the backend's name and its extra bytes. */
public final class UploadContext {
    public final String backendName;
    public final byte[] extras;

    public UploadContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        // Kept, not copied: getExtras returns this same array, so a change by anyone shows
        // everywhere.
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        // A null extras array prints as "null".
        return "UploadContext(" + backendName + ", " + Arrays.toString(extras) + ")";
    }
}

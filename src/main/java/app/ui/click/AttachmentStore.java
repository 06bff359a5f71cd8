package app.ui.click;

import com.facebook.internal.NativeAppCallAttachmentStore;
import java.io.File;
import java.util.UUID;

/** The attachment files of a platform call (through the SDK's attachment store). */
public final class AttachmentStore {
    public static final AttachmentStore INSTANCE = new AttachmentStore();

    private AttachmentStore() {
    }

    /** The call's attachments directory; with create false, null when it does not exist. */
    public static File getAttachmentsDirectory(UUID callId, boolean create) {
        // With create true, the directory may be created on disk; with false, nothing on disk
        // changes.
        return NativeAppCallAttachmentStore.getAttachmentsDirectoryForCall(callId, create);
    }
}

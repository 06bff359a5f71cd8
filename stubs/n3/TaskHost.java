package n3;

import java.io.IOException;

/** Stand-in for Google's transport retry helper holder. */
public final class TaskHost {
    /** One attempt of a retried request. */
    public interface TaskListener {
        Object sendRequest(Object request) throws IOException;
    }
}

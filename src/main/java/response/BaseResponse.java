package response;

import java.io.Serializable;
import java.util.HashMap;

/** Base of the storefront response types (graphql.ResponseObject extends it): the answered fields by key. */
public abstract class BaseResponse implements Serializable {
    /**
     * Final, so the map is only filled and never replaced. Entries are keyed by getFieldKey.
     */
    public final HashMap<String, Object> fields = new HashMap<>();

    /** The key a field is stored under in fields (its name). */
    public String getFieldKey(String field) {
        // Non-final, so a subclass can override it to store a field under another key.
        return field;
    }
}

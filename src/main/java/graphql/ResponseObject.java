package graphql;

import java.util.HashMap;

/**
 * Base of every storefront response type: the answered fields by name, already converted to
 * their types by the subclass (h is the same map).
 */
public abstract class ResponseObject extends response.BaseResponse {
    /**
     * The same map object as fields, not a copy, so a write through either name shows in both.
     */
    public final HashMap<String, Object> responseData = fields;
    public final HashMap<String, Object> h = responseData;

    public Object get(String field) {
        return responseData.get(field);
    }

    public Object e(String field) {
        return responseData.get(field);
    }

    /**
     * The key field is stored under in responseData.
     */
    public String fieldKey(String field) {
        // Field names map to themselves, so get and e look up the name as given.
        return field;
    }
}

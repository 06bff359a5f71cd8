package n5;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for Firebase's JSON encoder context: writes an object as JSON, its public fields by
 * name (nested objects, collections and maps included); nulls are left out when asked.
 */
public final class JsonEncoder {
    public final JsonWriter jsonWriter;
    public final boolean ignoreNullValues;

    /**
     * The encoder arguments are ignored: values are written by the fixed type checks in write, and
     * other objects by reflection over public fields, where Firebase's encoder applies the
     * registered object and value encoders and the fallback.
     */
    public JsonEncoder(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes the value; inline is accepted for the caller's shape and changes nothing here. */
    public JsonEncoder add(Object value, boolean inline) throws IOException {
        write(value);
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            jsonWriter.value(value.toString());
        } else if (value instanceof byte[]) {
            jsonWriter.value(android.util.Base64.encodeToString((byte[]) value, android.util.Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Keys of any type become text here; Firebase's encoder accepts only String keys.
                jsonWriter.name(String.valueOf(entry.getKey()));
                write(entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            jsonWriter.beginObject();
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object fieldValue;
                try {
                    fieldValue = field.get(value);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (fieldValue == null && ignoreNullValues) {
                    continue;
                }
                jsonWriter.name(field.getName());
                write(fieldValue);
            }
            jsonWriter.endObject();
        }
    }
}

package bundles;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.ArrayMap;

import java.io.Serializable;
import java.util.Map;

/** Collects key/value pairs in values and turns them into a Bundle. */
public class BundleBuilder {
    public final Map<String, Object> values = new ArrayMap<>();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    /** Strings, Parcelables and Serializables (boxed numbers too) are put as such; other values are refused. */
    public Bundle build() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // A null value is stored as a null String, so the key is present with no value.
            if (value == null || value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(entry.getKey(), (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            } else {
                // The first unsupported value aborts the whole build, and no partial bundle is
                // returned.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + entry.getKey() + "\"");
            }
        }
        return bundle;
    }
}

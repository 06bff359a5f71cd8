package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.RealmQuery over the in-memory store in {@link n0_2}: the stored objects of
 * one class (and its subclasses) that match every condition added with {@link #b(String, Object)}.
 */
public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public RealmQuery(n0_2 realm, Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Adds the condition: the field equals the value (equalTo). */
    public RealmQuery<E> b(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The first match, or null (findFirst). */
    public E d() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return find(false);
    }

    @SuppressWarnings("unchecked")
    private RealmResults<E> find(boolean first) {
        RealmResults<E> found = new RealmResults<>();
        synchronized (n0_2.STORE) {
            for (Map.Entry<Class<?>, List<Object>> rows : n0_2.STORE.entrySet()) {
                if (!clazz.isAssignableFrom(rows.getKey())) {
                    continue;
                }
                for (Object row : rows.getValue()) {
                    if (matches(row)) {
                        found.add((E) row);
                        if (first) {
                            return found;
                        }
                    }
                }
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        for (int k = 0; k < fields.size(); k++) {
            // An unknown field reads as null here and matches only a null value, unlike Realm,
            // which throws for a field name the schema lacks.
            Object actual = n0_2.fieldValue(row, fields.get(k));
            Object expected = values.get(k);
            if (actual instanceof Number && expected instanceof Number) {
                if (((Number) actual).doubleValue() != ((Number) expected).doubleValue()) {
                    return false;
                }
            } else if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }
}

package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Realm database (the realm instance, under the name the code reaches it by): an
 * in-memory store kept for the life of the process and shared by all instances. Objects are kept
 * per class; an object with an {@code id} field replaces the stored one with the same id, and the
 * stored objects it holds (in fields or lists) are stored with it. Writes happen inside a
 * transaction, which commits ({@link #o()}) or cancels ({@link #e()}, undoing its writes).
 */
public class n0_2 {
    static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final ThreadLocal<Realm> INSTANCES = ThreadLocal.withInitial(Realm::new);

    /** Undo steps of the open transaction, null when none is open. */
    private List<Runnable> journal;

    /** The default realm of this thread (getDefaultInstance). */
    public static n0_2 b0() {
        return INSTANCES.get();
    }

    static n0_2 current() {
        return INSTANCES.get();
    }

    /** Checks that the realm can be used; the store is never closed, so nothing can fail. */
    public void i() {
    }

    /** Whether a transaction is open (isInTransaction). */
    public boolean M() {
        return journal != null;
    }

    public void beginTransaction() {
        if (journal != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        journal = new ArrayList<>();
    }

    /** Commits the open transaction. */
    public void o() {
        checkInTransaction();
        journal = null;
    }

    /** Cancels the open transaction: its writes are undone, newest first. */
    public void e() {
        checkInTransaction();
        for (int k = journal.size() - 1; k >= 0; k--) {
            journal.get(k).run();
        }
        journal = null;
    }

    /** Copies the object, and the stored objects it holds, into the store or updates them by id (copyToRealmOrUpdate). */
    public <E> E a0(E object) {
        checkInTransaction();
        put(object, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
        // Returns the argument itself, unlike Realm, which returns a managed copy, so later edits
        // to it change the store outside any transaction.
        return object;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<?> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            List<Object> rows = STORE.remove(clazz);
            if (rows != null) {
                for (Object row : rows) {
                    ((c1_2) row).removed = true;
                }
                journal.add(() -> {
                    synchronized (STORE) {
                        for (Object row : rows) {
                            ((c1_2) row).removed = false;
                        }
                        STORE.put(clazz, rows);
                    }
                });
            }
        }
    }

    /** Deletes all stored objects (deleteAll). */
    public void deleteAll() {
        List<Class<?>> classes;
        synchronized (STORE) {
            classes = new ArrayList<>(STORE.keySet());
        }
        // With an empty store no transaction is checked, unlike Realm, which throws outside one.
        for (Class<?> clazz : classes) {
            delete(clazz);
        }
    }

    public void close() {
        // Instances share the process-wide store; nothing is held per instance.
    }

    void checkInTransaction() {
        if (journal == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void put(Object object, java.util.Set<Object> seen) {
        if (object != null && !seen.add(object)) {
            return;
        }
        if (object == null || object instanceof List) {
            if (object != null) {
                for (Object item : (List<?>) object) {
                    put(item, seen);
                }
            }
            return;
        }
        if (!(object instanceof c1_2)) {
            return;
        }
        Object id = fieldValue(object, "id");
        synchronized (STORE) {
            List<Object> rows = STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            int at = -1;
            // Without an id the object is just appended, unlike Realm, which rejects this call for
            // a class with no primary key.
            if (id != null) {
                for (int k = 0; k < rows.size(); k++) {
                    if (id.equals(fieldValue(rows.get(k), "id"))) {
                        at = k;
                        break;
                    }
                }
            }
            if (at >= 0) {
                Object old = rows.set(at, object);
                if (old != object) {
                    final int index = at;
                    ((c1_2) old).removed = true;
                    journal.add(() -> {
                        synchronized (STORE) {
                            ((c1_2) old).removed = false;
                            rows.set(index, old);
                        }
                    });
                }
            } else {
                rows.add(object);
                journal.add(() -> {
                    synchronized (STORE) {
                        rows.remove(object);
                    }
                });
            }
            ((c1_2) object).removed = false;
        }
        for (Class<?> c = object.getClass(); c != c1_2.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    try {
                        field.setAccessible(true);
                        put(field.get(object), seen);
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
    }

    /** Removes the object from the store (deleteFromRealm). */
    void remove(c1_2 object) {
        checkInTransaction();
        synchronized (STORE) {
            List<Object> rows = STORE.get(object.getClass());
            if (rows == null) {
                return;
            }
            for (int k = 0; k < rows.size(); k++) {
                if (rows.get(k) == object) {
                    rows.remove(k);
                    object.removed = true;
                    final int index = k;
                    journal.add(() -> {
                        synchronized (STORE) {
                            object.removed = false;
                            rows.add(index, object);
                        }
                    });
                    return;
                }
            }
        }
    }

    /** The value of the named field, looked up along the class chain; null when there is none. */
    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}

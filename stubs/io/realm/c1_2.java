package io.realm;

/** Stand-in for Realm's RealmObject: base of the models the in-memory store in {@link n0_2} keeps. */
public abstract class c1_2 {
    /** Set while the object has been deleted from the store; not part of the model's JSON. */
    transient boolean removed;

    /** Deletes this object from the store (deleteFromRealm); needs an open transaction. */
    public final void rd() {
        // An object not in the store is ignored here, unlike Realm, which throws for unmanaged
        // objects.
        n0_2.current().remove(this);
    }

    /** Whether the object is usable, i.e. not deleted from the store (isValid). */
    public static boolean td(c1_2 object) {
        return object != null && !object.removed;
    }
}

package io.realm;

/** Stand-in for io.realm.Realm: the default realm of the in-memory store in {@link n0_2}. */
public class Realm extends n0_2 {
    Realm() {
    }

    public static Realm getDefaultInstance() {
        return (Realm) current();
    }

    public static Realm b0() {
        return (Realm) current();
    }
}

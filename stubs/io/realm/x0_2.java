package io.realm;

/** Stand-in for Realm's list class under the name the code reaches it by; it is a {@link RealmList}. */
public class x0_2<E> extends RealmList<E> {
    public x0_2() {
    }
}

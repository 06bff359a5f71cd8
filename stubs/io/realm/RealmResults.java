package io.realm;

import java.util.ArrayList;

/** Stand-in for io.realm.RealmResults: the objects a {@link RealmQuery} found, as a list. */
public class RealmResults<E> extends ArrayList<E> {
}

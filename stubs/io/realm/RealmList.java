package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for io.realm.RealmList: a plain list of the items a stored model holds. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    public RealmList(Collection<? extends E> items) {
        super(items);
    }
}

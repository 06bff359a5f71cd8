package androidx.appcompat.view.menu;

import java.util.List;

/** Stand-in for an outlined list helper: the element at size + offset (offset -1 gives the last). */
public final class a_2 {
    public static Object a(List list, int offset) {
        return list.get(list.size() + offset);
    }
}

package w2;

/** Stand-in for Google's transport Encoding: the name of a payload encoding. */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        // Null is kept here; the library's Encoding throws NullPointerException for it.
        this.a = name;
    }
}

package j3;

/** Stand-in for Google's transport PriorityMapping: a priority to its int and back. */
public final class a_2 {
    public static int a(z2.i_2.Priority priority) {
        return priority.ordinal();
    }

    public static z2.i_2.Priority b(int value) {
        return z2.i_2.Priority.values()[value];
    }
}

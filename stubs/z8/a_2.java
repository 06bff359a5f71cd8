package z8;

/** Stand-in for a main-thread check: true when the current thread may run the work. */
public interface a_2 {
    boolean a();
}

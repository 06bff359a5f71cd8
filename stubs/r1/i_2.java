package r1;

/** Stand-in for the Facebook SDK's shake-gesture listener of the codeless manager. */
public class i_2 {
    public boolean enabled;

    /** Starts listening. */
    public void c() {
        enabled = true;
    }
}

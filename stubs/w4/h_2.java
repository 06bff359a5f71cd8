package w4;

/** Stand-in for ExoPlayer's Consumer. */
public interface h_2 {
    void accept(Object value);
}

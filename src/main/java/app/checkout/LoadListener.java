package app.checkout;

/** Receives a loaded value. */
public interface LoadListener {
    void onResult(Object value);
}

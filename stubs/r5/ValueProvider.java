package r5;

/** Stand-in for Firebase components' Provider: gives a value on demand. */
public interface ValueProvider {
    Object get();
}

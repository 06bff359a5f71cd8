package app.checkout;

/** The loader's callback as the error paths hold it. */
public interface LoaderCallback extends common.ConfigLoadListener {
}

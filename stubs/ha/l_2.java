package ha;

/** Stand-in for the Kotlin one-argument function type (obfuscated Function1): the app's Function1. */
public interface l_2 extends app.functions.Function1 {
}

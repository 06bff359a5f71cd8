package functions;

/** A one-argument result handler of a GraphQL call: the app's Function1 under this name. */
public interface OneArgFunction extends app.functions.Function1 {
}

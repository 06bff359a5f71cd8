package d6;

/** Stand-in for Gson's TypeToken under the name the code reaches it by: the app's {@link app.reflect.TypeReference}. */
public class a_2<T> extends app.reflect.TypeReference<T> {
}

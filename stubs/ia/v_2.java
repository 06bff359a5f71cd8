package ia;

/** Stand-in for the Kotlin runtime's shared boolean holder (obfuscated Ref.BooleanRef). */
public class v_2 {
    public boolean element;
}

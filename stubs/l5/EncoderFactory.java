package l5;

/** Stand-in for Firebase encoders' DataEncoder. */
public interface EncoderFactory {
}

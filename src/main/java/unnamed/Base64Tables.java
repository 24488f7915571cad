package unnamed;

/**
 * The standard Base64 alphabet as bytes. The URL-safe alphabet is encoded as well but not kept.
 */
public abstract class Base64Tables {

    public static final byte[] STANDARD_ALPHABET;

    static {
        EmptyKey emptyKey = EmptyKey.EMPTY;
        // Holds 64 entries, one per digit value; value 26 maps to 'a' and value 63 maps to '/'.
        STANDARD_ALPHABET = Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

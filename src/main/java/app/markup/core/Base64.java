package app.markup.core;

/**
 * Base64 data encoder and decoder. This implementation is based on the
 * <code>java.util.prefs.Base64</code> class which stays private to its
 * package.
 */
public class Base64 {

    /**
     * Only static helpers, so instances are never created.
     */
    private Base64() {
        super();
    }

    /**
     * Encode array of bytes with default line length.
     * @param bytes data to encode to string representation.
     * @return Encoded string with preset rows length.
     */
    public static final String encode(byte[] bytes) {
        // A new Base64Preferences per call, because it keeps the encoded text in a field. Output
        // lines wrap at 76 characters with CRLF.
        return new Base64Preferences().encode(bytes);
    }

    /**
     * Decode Base64 string to array of bytes.
     * @param encoded String with encoded data.
     * @return An array of bytes.
     */
    public static final byte[] decode(String encoded) {
        return new Base64Preferences().decode(encoded);
    }

}

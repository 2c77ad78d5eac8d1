package app.markup.core;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * Custom preferences implementation.
 */
class Base64Preferences extends AbstractPreferences {

    // Saved encoded string.
    private String value;
    // Maximum length of an output line.
    private static final int LINE_LENGTH = 76;

    /**
     * Creates a clean new instance.
     */
    protected Base64Preferences() {
        // A null parent and an empty name make this a root node. put and get are overridden, so no
        // backing store is used.
        super(null, "");
    }

    /**
     * Encode array of bytes to string with default line length.
     * @param bytes to encode to Base64 string.
     * @return Encoded string with preset lines length.
     */
    public String encode(byte[] bytes) {
        // putByteArray encodes the bytes and passes the text to put, which keeps it in the value
        // field; get then returns that field and ignores the key.
        this.putByteArray(null, bytes);
        return wrapLines(this.get(null, null));
    }

    /**
     * Decode Base64 string to array of bytes.
     * @param encoded String with encoded data.
     * @return An array of bytes.
     */
    public byte[] decode(String encoded) {
        // Null or empty input yields an empty array, never null.
        byte[] decoded = new byte[0];
        if (encoded != null && encoded.length() != 0) {
            // Line breaks added by encode are stripped first, so wrapped output decodes back to
            // the same bytes.
            this.put(null, encoded.replaceAll("\\r|\\n", ""));
            decoded = this.getByteArray(null, null);
        }

        return decoded;
    }

    public String get(String name, String def) {
        return this.value;
    }

    public void put(String name, String value) {
        this.value = value;
    }

    protected AbstractPreferences childSpi(String name) {
        return null;
    }

    protected void putSpi(String name, String value) {
    }

    protected String getSpi(String name) {
        return null;
    }

    protected void removeSpi(String name) {
    }

    protected String[] keysSpi() throws BackingStoreException {
        return null;
    }

    protected String[] childrenNamesSpi() throws BackingStoreException {
        return null;
    }

    protected void syncSpi() throws BackingStoreException {
    }

    protected void removeNodeSpi() throws BackingStoreException {
    }

    protected void flushSpi() throws BackingStoreException {
    }

    /**
     * Splits text into 76-character lines joined by CRLF, and text of 76 characters or fewer comes
     * back unchanged. For example, 200 characters become lines of 76, 76 and 48.
     */
    private static String wrapLines(String text) {
        if (text == null) {
            return null;
        }
        int pos = 0;
        int origIndex = 0;
        int newLineIndex = LINE_LENGTH;

        int length = text.length();
        if (length <= LINE_LENGTH) {
            return text;
        }

        StringBuffer wrapped = new StringBuffer();
        do {
            wrapped.append(text.substring(pos, newLineIndex)).append("\r\n");
            pos = newLineIndex;
            newLineIndex = pos + LINE_LENGTH;
            origIndex = pos;
        } while (newLineIndex < length);
        wrapped.append(text.substring(origIndex, length));

        return wrapped.toString();
    }

}

/*
 * Helpers that decode a byte array into a String, passing null through as null.
 */
package codec.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ByteStrings {

    public static String newString(final byte[] bytes, final Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String newStringUtf8(final byte[] bytes) {
        // Decodes as UTF-8 through newString, keeping null in, null out.
        return newString(bytes, StandardCharsets.UTF_8);
    }

}

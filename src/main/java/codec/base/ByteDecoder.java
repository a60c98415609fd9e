package codec.base;

import java.util.Base64;

/**
 * The inner Base64 layer of a text stored Base64-encoded twice; gives the text's own bytes.
 */
public class ByteDecoder {

    public static byte[] decode(byte[] input) {
        return Base64.getMimeDecoder().decode(input);
    }
}

package codec;

import java.util.Base64;

/**
 * The outer Base64 layer of a text stored Base64-encoded twice (as PiUploader sends its token).
 */
public class ByteArrayCodec {

    public static byte[] decode(byte[] input) {
        return Base64.getMimeDecoder().decode(input);
    }
}

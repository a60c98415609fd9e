package codec;

import java.nio.charset.StandardCharsets;

/**
 * Turns the upload token text into the bytes that are then Base64-encoded for the share server.
 */
public class TokenEncoder {

    public static byte[] encode(String token) {
        return token.getBytes(StandardCharsets.UTF_8);
    }
}

package app.ads;

import java.net.InetAddress;

/**
 * Resolves a host name to its IP address text.
 */
public class Resolver {

    /**
     * Returns null when the host cannot be resolved.
     */
    public String resolve(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}

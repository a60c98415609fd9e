/*
 * Pluggable name lookup; DnsResolver prints any exception and treats it as no result.
 */
package app.solmevan;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface HostResolver {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}

/*
 * Describes a connection scheme as a lowercase name, a default port in 1..65535 and a socket
 * factory. The constructor classifies the factory: a LayeredConnectionSocketFactory is kept as is,
 * a LayeredSocketFactory is wrapped in LayeredSocketFactoryAdapter, and both cases set layered.
 * Equality and hashing use only the name, port and layered flag.
 */
package net.valroza;

import java.util.Locale;

import util.Checks;
import util.HashUtil;

@Deprecated
public final class Scheme {

    public final String name;

    public final boolean layered;

    public final int port;

    public final SocketFactory socketFactory;

    /**
     * Built lazily by toString and reused afterwards; it stays null until the first call.
     */
    public String stringRep;

    public Scheme(final String name, final int port, final SocketFactory factory) {
        super();
        Checks.notNull(name, "Scheme name");
        // Accepts only ports from 1 to 65535 (0xffff).
        Checks.check(port > 0 && port <= 0xffff, "Port is invalid");
        Checks.notNull(factory, "Socket factory");
        // Lowercased with a fixed locale, so "HTTP" becomes "http" whatever the default locale is.
        this.name = name.toLowerCase(Locale.ENGLISH);
        this.port = port;

        // Checked before LayeredSocketFactory, so a factory that implements both interfaces is
        // stored unwrapped.
        if (factory instanceof LayeredConnectionSocketFactory) {
            this.layered = true;
            this.socketFactory = factory;
        } else if (factory instanceof LayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = new LayeredSocketFactoryAdapter((LayeredSocketFactory) factory);
        } else {
            this.layered = false;
            this.socketFactory = factory;
        }
    }

    public final int getPort() {
        return this.port;
    }

    public final String getName() {
        return this.name;
    }

    public final SocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    public final boolean isLayered() {
        return this.layered;
    }

    /**
     * A non-positive argument means use the default. With port 80, resolvePort(0) and
     * resolvePort(-1) both return 80, while resolvePort(8080) returns 8080.
     */
    public final int resolvePort(final int port) {
        return port <= 0 ? this.port : port;
    }


    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The socket factory is not compared, so schemes that differ only in their factory are
        // equal.
        if (obj instanceof Scheme) {
            final Scheme that = (Scheme) obj;
            return this.name.equals(that.name)
                && this.port == that.port
                && this.layered == that.layered;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the port, the name and the layered flag, the same fields that equals compares.
        int hash = HashUtil.hashBoolean(HashUtil.hashObject(HashUtil.hashInt(17, this.port), this.name),
                this.layered);
        return hash;
    }

    @Override
    public final String toString() {
        // Builds the "name:port" form once, for example "http:80", and returns the cached string
        // on later calls.
        if (this.stringRep == null) {
            final StringBuilder buffer = new StringBuilder();
            buffer.append(this.name);
            buffer.append(':');
            buffer.append(Integer.toString(this.port));
            this.stringRep = buffer.toString();
        }
        return this.stringRep;
    }

}

/*
 * PrivilegedAction that opens a named resource stream, preferring SimpleLog's context class loader
 * and falling back to the system loader; the result is null when the resource is not found.
 */
package app.resource;

import java.security.PrivilegedAction;

import org.apache.commons.logging.impl.SimpleLog;

public final class ResourceStreamAction implements PrivilegedAction {
    public ResourceStreamAction(String resourceName) {
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        ClassLoader loader = SimpleLog.getContextClassLoader();
        return loader != null ? loader.getResourceAsStream(resourceName) : ClassLoader.getSystemResourceAsStream(resourceName);
    }

    public final String resourceName;
}

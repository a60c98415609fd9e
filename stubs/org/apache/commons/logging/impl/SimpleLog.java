// Stand-in for commons-logging's org.apache.commons.logging.impl.SimpleLog: the served jar keeps
// getContextClassLoader() private, and app/resource/ResourceStreamAction calls it.
package org.apache.commons.logging.impl;

public class SimpleLog {

    /** The current thread's context class loader, else the loader of this class. */
    public static ClassLoader getContextClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : SimpleLog.class.getClassLoader();
    }
}

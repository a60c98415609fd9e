/*
 * getInstance creates one ServiceRegistry lazily with double-checked locking on the class, and
 * register stores the application in it. The field is volatile so other threads see the fully
 * built instance.
 */
package registry;

import android.app.Application;

/**
 * Process-wide holder of the application that started the app's services.
 */
public class ServiceRegistry {
    public static volatile ServiceRegistry instance;

    public Application application;

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    public void register(Application application) {
        this.application = application;
    }
}

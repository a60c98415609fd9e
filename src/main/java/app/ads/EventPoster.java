/*
 * Holds one tracker's app id and settings; settings, extras and ready are volatile, so a write
 * from one thread is seen by readers on other threads without locking.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.AppInfo;
import core.DeviceIdProvider;

/**
 * One tracker instance, registered in instances when created. The first one becomes the default
 * instance.
 */
public class EventPoster implements AppInfo {
    public static final List<EventPoster> instances = new CopyOnWriteArrayList<>();

    public final String appId;
    public final Settings2 initConfig;
    public volatile Settings2 settings;
    public volatile String[] extras;
    public volatile boolean ready;

    public EventPoster(String appId, Settings2 initConfig) {
        this.appId = appId;
        this.initConfig = initConfig;
        // settings starts as the same object as initConfig, so the two stay one object until
        // updateSettings puts in another.
        this.settings = initConfig;
        instances.add(this);
        // Only the first instance built while defaultInstance is null takes that slot; later ones
        // are only added to the list.
        if (DeviceIdProvider.defaultInstance == null) {
            DeviceIdProvider.defaultInstance = this;
        }
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    public boolean isReady() {
        return this.ready;
    }

    public Settings2 getInitConfig() {
        return this.initConfig;
    }

    public void updateSettings(Settings2 settings) {
        this.settings = settings;
    }

    public void setExtras(String[] extras) {
        this.extras = extras;
    }
}

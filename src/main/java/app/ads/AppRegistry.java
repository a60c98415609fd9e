package app.ads;

import android.text.TextUtils;

import core.AppInfo;
import core.DeviceIdProvider;

public final class AppRegistry {

    /**
     * Despite its name, this matches only instances that report ready.
     */
    public static Matcher allMatcher = new Matcher() {
        @Override
        public boolean matches(EventPoster appContext) {
            return appContext.isReady();
        }
    };
    public static Matcher enabledMatcher = new Matcher() {
        @Override
        public boolean matches(EventPoster appContext) {
            // An instance with no init config counts as disabled.
            return appContext.getInitConfig() != null && appContext.getInitConfig().isEnabled();
        }
    };

    /**
     * Iterates through the registry to look for app with given id.
     * @param packageName app id to look for.
     * @return found instance otherwise null
     */
    public static EventPoster findByPackageName(final String packageName) {
        // A null or empty id never matches any instance.
        if (TextUtils.isEmpty(packageName)) return null;
        for (EventPoster appContext : EventPoster.instances) {
            if (packageName.equals(appContext.appId)) return appContext;
        }
        return null;
    }

    /**
     * Adds an underscore with the current app id to the end of the target string
     * unless the context is the default instance.
     *
     * @param context context with a unique app id
     * @param target  target to append
     * @return target string appended with an app id
     */
    public static String suffixedAppId(final AppInfo context, final String target) {
        // Compared by identity. For app id "abc", target "key" stays "key" on the default instance
        // and becomes "key_abc" on any other.
        final boolean canMatchTargetApi = DeviceIdProvider.getDefaultInstance() == context;
        return canMatchTargetApi ? target : (target + '_' + context.getAppId());
    }

    public interface ConfigProvider {
        Settings2 getConfig();
    }

    /**
     * The config is fetched at most once, and only when some instance matches. Each match gets its
     * own clone so instances can't change each other's settings.
     */
    public static void applyConfigToMatching(final ConfigProvider configProvider, final Matcher matcher) {
        Settings2 cache = null;
        for (EventPoster appContext : EventPoster.instances) {
            if (!matcher.matches(appContext)) continue;
            if (cache == null) cache = configProvider.getConfig();
            appContext.updateSettings(cache.clone());
        }
    }

    /**
     * Nothing is copied when no instance matches.
     */
    public static void applyToMatching(final Settings2 configVO, final Matcher matcher) {
        for (EventPoster appContext : EventPoster.instances) {
            if (!matcher.matches(appContext)) continue;
            // each instance gets its own copy
            appContext.updateSettings(configVO.clone());
        }
    }

    /**
     * extras must not be null; each instance receives a separate copy of the array.
     */
    public static void setExtrasForAll(String[] extras) {
        for (EventPoster appContext : EventPoster.instances) {
            appContext.setExtras(extras.clone());
        }
    }

    /**
     * Stops at the first match; an empty registry gives false.
     */
    public static boolean anyMatches(final Matcher matcher) {
        for (EventPoster appContext : EventPoster.instances) {
            if (matcher.matches(appContext)) return true;
        }
        return false;
    }

    /**
     * Gives the same answer as findByPackageName returning non-null.
     */
    public static boolean containsPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        boolean found = false;
        for (EventPoster appContext : EventPoster.instances) {
            if (packageName.equals(appContext.appId)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public interface Matcher {
        boolean matches(EventPoster appContext);
    }
}

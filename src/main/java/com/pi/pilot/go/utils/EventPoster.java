package com.pi.pilot.go.utils;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    public static void postIfNotNull(Object event) {
        // Null events are ignored here.
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void postStickyIfNotNull(Object event) {
        if (event != null) {
            EventBus.getDefault().postSticky(event);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerIfNotRegistered(Object target) {
        // Unlike postIfNotNull, these two pass the target through with no null check and call register or unregister
        // rather than post or postSticky.
        if (!EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().register(target);
        }
    }

    public static void unregisterIfRegistered(Object target) {
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target);
        }
    }

}

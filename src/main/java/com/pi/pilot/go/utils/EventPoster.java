package com.pi.pilot.go.utils;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    public static void register(Object target) {
        // Null targets are ignored here.
        if (target != null) {
            EventBus.getDefault().post(target);
        }
    }

    public static void unregister(Object target) {
        if (target != null) {
            EventBus.getDefault().postSticky(target);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerIfNotRegistered(Object target) {
        // Unlike register, these two pass the target through with no null check and call register or unregister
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

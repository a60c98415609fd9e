package com.pi.pilot.go.utils;

public class EventPoster {

    public static void register(Object target) {
        // Null targets are ignored here.
        if (target != null) {
            uc.c_2.c().l(target);
        }
    }

    public static void unregister(Object target) {
        if (target != null) {
            uc.c_2.c().o(target);
        }
    }

    public static void registerIfNotRegistered(Object target) {
        // Unlike register, these two pass the target through with no null check and call q or t
        // rather than l or o.
        if (!uc.c_2.c().j(target)) {
            uc.c_2.c().q(target);
        }
    }

    public static void unregisterIfRegistered(Object target) {
        if (uc.c_2.c().j(target)) {
            uc.c_2.c().t(target);
        }
    }

}

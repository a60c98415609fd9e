/*
 * Lists live status codes held as numeric strings, so they are compared with equals rather than
 * parsed.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiLiveCode.prepare,
                    PiLiveCode.running,
                    PiLiveCode.room_error,
                    PiLiveCode._8k_error,
                    PiLiveCode.error_net_10005,
                    PiLiveCode.error_net_10010,
                    PiLiveCode.error_net_3006,
                    PiLiveCode.error_other,
                    PiLiveCode.error_net_11008})
public @interface PiLiveCode {
    String prepare = "0";
    String running = "1";
    String room_error = "2";
    String _8k_error = "3";

    // Each negative code keeps its number in the constant name, for example error_net_10005 holds
    // "-10005".
    String error_net_10005 = "-10005";
    String error_net_10010 = "-10010";
    String error_net_11008 = "-11008";
    String error_net_3006 = "-3006";
    String error_other = "-100000000";
}

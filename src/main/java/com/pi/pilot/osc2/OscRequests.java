/*
 * Endpoint paths, used as Retrofit annotation values in IOscRequestService; only the file path
 * ends in a slash.
 */
package com.pi.pilot.osc2;

public @interface OscRequests {
    String api_osc_info = "/osc/info";
    String api_osc_state = "/osc/state";
    String api_osc_checkForUpdates = "/osc/checkForUpdates";
    String api_osc_commands_execute = "/osc/commands/execute";
    String api_osc_commands_status = "/osc/commands/status";
    String api_osc_file = "/pi/getFile/";
}

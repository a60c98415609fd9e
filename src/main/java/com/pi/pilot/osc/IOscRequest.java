package com.pi.pilot.osc;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

/**
 * Constants in an interface are implicitly public static final, so these paths are shared by every
 * implementer, including _IPiOscRequest. Each path is joined to the camera's base address by the
 * implementation. The JSON reply is returned by every method, and an IOException can come from any
 * of them. osc_checkForUpdates takes the stateFingerprint from an earlier state reply, plus a wait
 * time in milliseconds.
 */
public interface IOscRequest {

    /***   ************************************************************
     *                                                              *
     *                   vendor-specific features                   *
     *                     vendorSpecificPrefix = '-'               *
     *                                                              *
     *    ************************** API URL *************************
     *  A vendor-specific feature is prefixed by “-” followed by its
     *  vendor id, “_”, and a vendor-defined name of the feature.
     *
     *    ************************** mime Type ************************
     *  The same as the standard command but have extended API level constants
     *   and details see  {@link OscApiLevel#Api_Level_1} {@link OscApiLevel#Api_Level_2} {@link OscApiLevel#Api_Level_2_1},
     *      see {@link OscCommands}
     */

    char _vendorSpecificPrefix = '-';

    //  Get info
    String api_osc_info = "/osc/info";
    //  Get state information
    String api_osc_state = "/osc/state";

    //  查询是否有可更新的 属性， 存在更新属性
    String api_osc_checkForUpdates = "/osc/checkForUpdates";

    //  Execute commands 执行接口
    String api_osc_commands_execute = "/osc/commands/execute";

    //  Get the command status
    String api_osc_commands_status = "/osc/commands/status";


    // 获取 设备信息
    Response<JsonObject> osc_info() throws IOException;

    //  获取 相机状态
    Response<JsonObject> osc_state() throws IOException;

    //  查询是否有可更新的 属性
    Response<JsonObject> osc_checkForUpdates(String stateFingerprint, int waitTimeoutMillis) throws IOException;

    // 命令 执行接口
    Response<JsonObject> osc_commands_execute(String host, JsonObject command) throws IOException;

    //  查询命令执行状态
    Response<JsonObject> osc_commands_status(String jsonReq) throws IOException;
}

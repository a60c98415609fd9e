/*
 * Adds two ports and two execute overloads to the OSC request contract; both overloads also take a
 * session id.
 */
package com.pi.pilot.osc;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

public interface _IPiOscRequest extends IOscRequest {

    /***  local wifi connect with Pilot-- two ports
     */
    int default_port = Integer.getInteger("camera.linkerPort", 8080);
    /**
     * Integer.getInteger returns the default, 6666 here and 8080 above, when the property is
     * missing or is not an integer.
     */
    int preview_port = Integer.getInteger("camera.previewPort", 6666);

    Response<JsonObject> osc_commands_execute(int port, String sessionId, JsonObject command) throws IOException;

    Response<JsonObject> osc_commands_execute(String cashId, String sessionId, JsonObject command) throws IOException;


}

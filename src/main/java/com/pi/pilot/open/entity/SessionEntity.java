/*
 * Base session data: an id, a timeout, and the document text under _pi_osc_doc.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

public class SessionEntity {
    public String sessionId;
    public int timeout;
    @SerializedName("_pi_osc_doc")
    public String oscDoc;
}

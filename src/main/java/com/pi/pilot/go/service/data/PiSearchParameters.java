/*
 * Builds the JSON request broadcast by the device search. The static factory fills a nested
 * Parameters object with the session id and the reply port, attaches it to a new wrapper and
 * serializes the whole wrapper through GsonUtils, so the fields sit under a parameters member.
 */
package com.pi.pilot.go.service.data;

import com.pi.basic.utils.GsonUtils;

public final class PiSearchParameters implements IPiSearchData {

    private static int count;
    private Parameters parameters;

    public static String createSearchParameters(String sessionId, int port) {
        PiSearchParameters piSearchParameters = new PiSearchParameters();
        Parameters params = new Parameters();
        piSearchParameters.parameters = params;
        // The caller passes the listening socket's local port here, so devices know where to
        // reply; the default 10000 is used only when Parameters is built elsewhere.
        params.port = port;
        params.sessionId = sessionId;
        return piSearchParameters.toTransferData();
    }

    @Override
    public String toTransferData() {
        return GsonUtils.toJson(this);
    }

    public static class Parameters {
        public Integer count;
        public String ip;
        public int port = 10000;
        public String sessionId;
        public Long timestamp;
        public String version = "3.1";
    }
}

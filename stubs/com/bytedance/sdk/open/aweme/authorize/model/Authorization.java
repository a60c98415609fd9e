// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Authorization request (scopes, state, entry activity to return to) and its response.
package com.bytedance.sdk.open.aweme.authorize.model;

import apimodel.KuaiShouViewModelHolder;

public class Authorization {

    public static class Request {
        public String scope;
        public String state;
        public String callerLocalEntry;
    }

    public static class Response extends KuaiShouViewModelHolder {
        public String authCode;
        public String state;
        public String grantedPermissions;

        public Response() {
            type = 2;
        }
    }
}

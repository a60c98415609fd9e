// Stand-in for the Kwai (Kuaishou) open-platform auth SDK (not served here): an authorization
// request (state, auth mode, login type, the Kwai apps that may answer it).
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private final String state;
    private final String authMode;
    private final int loginType;
    private final String[] platformArray;

    KwaiAuthRequest(Builder builder) {
        state = builder.state;
        authMode = builder.authMode;
        loginType = builder.loginType;
        platformArray = builder.platformArray;
    }

    public String getState() {
        return state;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String[] getPlatformArray() {
        return platformArray;
    }

    public static class Builder {
        private String state;
        private String authMode;
        private int loginType;
        private String[] platformArray = new String[0];

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setPlatformArray(String[] platformArray) {
            this.platformArray = platformArray;
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest(this);
        }
    }
}

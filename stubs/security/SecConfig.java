// Stand-in for the configuration of ByteDance's request-signing security SDK (MetaSec), used by the
// Douyin live SDK and not served here. It only holds the values it is given.
package security;

public class SecConfig {
    public final String sdkId;
    public final String appId;
    public final String license;
    public final String deviceId;
    public final int clientType;
    public final String installId;

    public SecConfig(Builder builder) {
        this.sdkId = builder.sdkId;
        this.appId = builder.appId;
        this.license = builder.license;
        this.deviceId = builder.deviceId;
        this.clientType = builder.clientType;
        this.installId = builder.installId;
    }

    public static class Builder {
        private final String sdkId;
        private final String appId;
        private final String license;
        private String deviceId;
        private int clientType;
        private String installId;

        public Builder(String sdkId, String appId, String license) {
            this.sdkId = sdkId;
            this.appId = appId;
            this.license = license;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setClientType(int clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setInstallId(String installId) {
            this.installId = installId;
            return this;
        }

        public SecConfig build() {
            return new SecConfig(this);
        }
    }
}

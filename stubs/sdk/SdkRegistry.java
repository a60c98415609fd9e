// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Keeps the client key configuration registered at start.
package sdk;

public class SdkRegistry {
    private static ClientKeyConfig config;

    public static synchronized void register(ClientKeyConfig clientKeyConfig) {
        config = clientKeyConfig;
    }
}

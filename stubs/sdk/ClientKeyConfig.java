// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// The app's client key on the Douyin open platform.
package sdk;

public class ClientKeyConfig {
    public final String clientKey;

    public ClientKeyConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}

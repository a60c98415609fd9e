/*
 * Builds a host's HTTPS root address, ending with a slash.
 */
package app.share.kuaishou;

public class HttpsUrlBuilder {

    public static String buildHttpsUrl(String host) {
        return "https://" + host + "/";
    }

}

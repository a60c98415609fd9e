/*
 * Holds the app credentials, OAuth grant types and API base URL; the URL can be overridden by the
 * pilot.kwai.url system property, read once at class load.
 */
package com.pi.pilot.go.share.kwai;

public class KwaiConstants {
    public static String appId = "";
    public static String appSecret = "";
    public static String authorizationCodeGrantType = "authorization_code";
    public static String refreshTokenGrantType = "refresh_token";
    public static String openUrl = System.getProperty("pilot.kwai.url", "https://open.kuaishou.com/");
}

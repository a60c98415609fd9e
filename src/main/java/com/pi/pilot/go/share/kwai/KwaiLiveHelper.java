/*
 * Coordinates live-stream status queries and stop requests with the cached Kwai session.
 * refreshAndQueryLiveStatus and refreshAndStopLive first check the cached token's deadline. If it
 * has passed, they refresh with the cached refresh token, whose callback stores the new token,
 * then continue with the fresh access token; otherwise they use the cached one. Token refresh
 * failures go to onError through handleFailure, while status and stop failures go to onStopError
 * and leave the cache intact.
 */
package com.pi.pilot.go.share.kwai;

import com.pi.pilot.go.share.kwai.entity.KwaiEntity;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;

import com.pi.pilot.core.media.util.LogHelper;

public class KwaiLiveHelper {

    /**
     * onError reports token refresh failures; onStopError reports failures of the status or stop
     * request itself.
     */
    public interface LiveCallback {
        void onSuccess(KwaiEntity.ContentEntity entity);

        void onError(int errorCode, String error);
        void onStopError(int errorCode, String error);
    }

    public static void handleFailure(LiveCallback callback, int code, String err) {
        // network failures (-10001) keep the cached token
        if (code != -10001) KwaiCacheHelper.clearCache();
        if (callback != null) {
            callback.onError(code, err);
        }
    }

    public static void refreshAndQueryLiveStatus(LiveCallback callback) {
        if (KwaiCacheHelper.isTokenExpired()) {
            //refresh access_token
            KwaiAuthServiceHelper.refreshToken(KwaiCacheHelper.getRefreshToken(), new KwaiTokenCallback() {
                @Override
                public void onSuccess(KwaiToken data) {
                    // KwaiTokenCallback has already cached this token, so the cache and the query
                    // use the same value.
                    queryLiveStatus(data.getAccess_token(), callback);
                }

                @Override
                public void onError(int errorCode, String message) {
                    handleFailure(callback, errorCode, message);
                }
            });
        } else {
            queryLiveStatus(KwaiCacheHelper.getAccessToken(), callback);
        }
    }

    public static void queryLiveStatus(String accessToken, LiveCallback callback) {
        // The stream name comes from the cache, written by an earlier successful
        // KwaiEntityCallback; callback is invoked on both outcomes, so it must not be null.
        KwaiPushServiceHelper.getPushState(KwaiCacheHelper.getLiveStreamName(), KwaiConstants.appId, accessToken, new KwaiEntityCallback() {
            @Override
            public void onSuccess(KwaiEntity data) {
                callback.onSuccess(data.getContent());
            }

            @Override
            public void onError(int errorCode, String message) {
                callback.onStopError(errorCode, message);
            }
        });
    }

    //停播
    public static void stopPush(String accessToken, LiveCallback callback) {
        // A null callback is tolerated here; a successful stop response also rewrites the cached
        // stream name through KwaiEntityCallback.
        KwaiPushServiceHelper.stopPush(accessToken, KwaiCacheHelper.getLiveStreamName(), new KwaiEntityCallback() {
            @Override
            public void onSuccess(KwaiEntity data) {
                if (callback != null) {
                    callback.onSuccess(data.getContent());
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                LogHelper.log("KwaiLiveHelper", "stopPush onFailed code=" + errorCode + " message=" + error);
                if (callback != null) {
                    callback.onStopError(errorCode, error);
                }
            }
        });
    }

    public static void refreshAndStopLive(LiveCallback callback) {
        if (KwaiCacheHelper.isTokenExpired()) {
            //refresh access_token
            KwaiAuthServiceHelper.refreshToken(KwaiCacheHelper.getRefreshToken(), new KwaiTokenCallback() {
                @Override
                public void onSuccess(KwaiToken data) {
                    stopPush(data.getAccess_token(), callback);
                }

                @Override
                public void onError(int errorCode, String message) {
                    LogHelper.log("KwaiLiveHelper", "refreshToken onFailed code=" + errorCode + " message=" + message);
                    handleFailure(callback, errorCode, message);
                }
            });
        } else {
            stopPush(KwaiCacheHelper.getAccessToken(), callback);
        }
    }
}

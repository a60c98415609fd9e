/*
 * Builds WeChat share messages of four kinds and sends them through a single registered IWXAPI,
 * and also starts share-service uploads through PiUploader. getInstance creates and registers the
 * static api once, using double-checked locking on the volatile instance. sendMessage uses that
 * static api, so getInstance must run first. sendMessage picks a message builder by type and wraps
 * the message in a request whose scene is chosen in buildRequest, then sends it.
 */
package com.pi.pilot.go.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeChatShare {
    public static IWXAPI api;

    public static volatile WeChatShare instance;

    /**
     * The volatile instance and the second null check inside the lock make api creation and
     * registration happen only once, even when first calls run at the same time. api is assigned
     * before instance, so a thread that sees instance as non-null also sees api.
     */
    public static WeChatShare getInstance(Context context) {
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    api = createApi(context);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }

    public static IWXAPI createApi(Context context) {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Creates a fresh, unregistered api on each call instead of using the static one, so it works
     * before getInstance has run.
     */
    public static boolean isWeChatInstalled(Context context) {
        return createApi(context).isWXAppInstalled();
    }

    // type: 0 text, 1 video, 2 webpage, 3 image
    public final WXMediaMessage buildMessage(String title, String description, String url, Bitmap thumbnail, int type) {
        switch (type) {
            case 0:
                return buildTextMessage(title, description);
            case 1:
                return buildVideoMessage(title, description, url);
            case 2:
                return buildWebpageMessage(title, description, url, thumbnail);
            case 3:
                return buildImageMessage(title, description, thumbnail);
            default:
                // Any type outside 0 to 3 yields null, and sendMessage still wraps that null in a
                // request and sends it.
                return null;
        }
    }

    public final SendMessageToWX.Req buildRequest(WXMediaMessage mediaMessage, int scene) {
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Requests built in the same millisecond get the same transaction string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = mediaMessage;
        // 4 shares to a chat session, any other value to the timeline
        request.scene = scene == 4 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return request;
    }

    public final WXWebpageObject buildWebpageObject(String url) {
        return new WXWebpageObject(url);
    }

    public final WXTextObject buildTextObject(String title) {
        return new WXTextObject(title);
    }

    public final WXImageObject buildImageObject(Bitmap bitmap) {
        return new WXImageObject(bitmap);
    }

    public final WXVideoObject buildVideoObject(String url) {
        WXVideoObject object = new WXVideoObject();
        object.videoUrl = url;
        return object;
    }

    public final WXMediaMessage buildWebpageMessage(String title, String description, String url, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage();
        WXMediaMessage.IMediaObject object = buildWebpageObject(url);
        message.mediaObject = object;
        message.title = title;
        message.description = description;
        // Only webpage messages get a thumbnail. Image messages carry the bitmap as their media
        // object instead.
        message.setThumbImage(bitmap);
        return message;
    }

    public final WXMediaMessage buildTextMessage(String title, String description) {
        WXMediaMessage message = new WXMediaMessage();
        // The title becomes the text of the object, and description is set only on the message.
        message.mediaObject = buildTextObject(title);
        message.title = title;
        message.description = description;
        return message;
    }

    public final WXMediaMessage buildImageMessage(String title, String description, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = buildImageObject(bitmap);
        message.title = title;
        message.description = description;
        return message;
    }

    public final WXMediaMessage buildVideoMessage(String title, String description, String url) {
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = buildVideoObject(url);
        message.title = title;
        message.description = description;
        return message;
    }

    public final void sendMessage(String title, String description, String url, Bitmap bitmap, int scene, int type) {
        WXMediaMessage message = buildMessage(title, description, url, bitmap, type);
        SendMessageToWX.Req request = buildRequest(message, scene);
        // api is static and stays null until getInstance has run.
        api.sendReq(request);
    }

    public void shareWebpage(String title, String desc, String url, Bitmap bitmap, int scene) {
        sendMessage(title, desc, url, bitmap, scene, 2);
    }

    /**
     * Passes desc as both title and description, so the share form's title and desc match. The
     * result comes only through callback, and nothing is sent to WeChat here.
     */
    public void uploadAndShare(File file, String desc, boolean video, PiUploader.ShareCallback callback) {
        new PiUploader.Builder()
                .setTitle(desc)
                .setDescription(desc)
                .setFile(file)
                .setVideo(video)
                .setCallback(callback)
                .build().start();
    }

}

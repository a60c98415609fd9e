/*
 * Static helpers that fill an ImageView, or the ClockView shutter, from bound values. Most pick a
 * fixed drawable from a mode, flag, platform code or device model. The rest pass URLs, content
 * URIs, files or decoded bytes to the ImageLoaderKt helpers, with a placeholder drawable. The
 * loading methods try local sources before remote ones: a cached app thumbnail before the network
 * URL, and a media-library URI or absolute file before the remote URI. The class keeps no state
 * besides its log tag, so calls can come in any order, and each call replaces whatever the view
 * showed before.
 */
package com.pi.pilot.go.databanding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.pi.pi8895.R;
import com.pi.pilot.core.media.PiMediaLib;
import com.pi.pilot.go.ui.control2.gallery.CaptureTypeUtils;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.go.utils.ImageLoaderKt;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.widget.ClockView;
import com.pi.pilot.open.annotation.LiveCaptureMode;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.annotation.PiTourDetail;

import app.files.FilePaths;

import imageload.LocalImageLoader;

import java.io.File;

import com.pi.pilot.core.media.util.LogHelper;

public class ImageViewDataBinding {

    private static final String TAG = "ImageViewDataBinding";

    /**
     * The text is decoded with NO_WRAP and the raw bytes go straight to the loader; Base64.decode
     * throws IllegalArgumentException on malformed input, and nothing here catches it.
     */
    public static void setAppIcon(ImageView imageView, String base64) {
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        LogHelper.log(TAG,"setAppIcon bytes=" + bytes);
        ImageLoaderKt.loadBytes(imageView, bytes);
    }

    public static void setImageResource(ImageView imageView, int resId)
    {
        imageView.setImageResource(resId);
    }

    public static void setMediaType(ImageView imageView,final String type)
    {
        imageView.setImageResource(CaptureTypeUtils.getCaptureTypeIcon(type));
    }

    public static void setPitourThumbnail(ImageView imageView,String coverUrl)
    {
        // The pitour default thumbnail is passed as the placeholder resource for the cover URL
        // load.
        ImageLoaderKt.loadUrl(imageView,R.drawable.pitour_default_thumbnail, coverUrl);
    }

    public static void setBackgroundResource(ImageView imageView,int res)
    {
        imageView.setBackgroundResource(res);
    }

    /**
     * Each known numeric platform code maps to its own icon. A code with no case, such as 0 or 6,
     * leaves the current image untouched, so a recycled view keeps whatever icon it had.
     */
    public static void setPlatformType(ImageView imageView, final int type)
    {
        switch (type){
            case 1:
                imageView.setImageResource(R.drawable.platform_facebook);
                break;
            case 3:
                imageView.setImageResource(R.drawable.platform_youtube);
                break;
            case 5:
                imageView.setImageResource(R.drawable.platform_wechat_moments);
                break;
            case 4:
                imageView.setImageResource(R.drawable.platform_wechat);
                break;
            case 2:
                imageView.setImageResource(R.drawable.platform_weibo);
                break;
            case 7:
                imageView.setImageResource(R.drawable.platform_kwai);
                break;
        }
    }

    /**
     * This is the string-keyed form of the live platform mapping. An unknown string matches no
     * case and leaves the image as it was, and a null type throws NullPointerException in the
     * string switch.
     */
    public static void setPiLiveType(ImageView imageView, @LiveCaptureMode String type){
        switch (type){
            case "_self":
                imageView.setImageResource(R.drawable.platform_self);
                break;
            case "_youTube":
                imageView.setImageResource(R.drawable.platform_youtube);
                break;
            case "_douYin":
                imageView.setImageResource(R.drawable.platform_douyin);
                break;
            case "_kuaiShou":
                imageView.setImageResource(R.drawable.platform_kwai);
                break;
            case "_weibo":
                imageView.setImageResource(R.drawable.platform_weibo);
                break;
            case "_facebook":
                imageView.setImageResource(R.drawable.platform_facebook);
                break;
            case "_rtmp":
                imageView.setImageResource(R.drawable.platform_rtmp);
                break;
        }
    }

    /**
     * This is the integer-keyed form using PiLivePlatformIds. Only the rtmp entry reads muted,
     * choosing between two drawables; every other entry ignores it, and unlisted ids change
     * nothing.
     */
    public static void setPiLiveType(ImageView imageView,@PiLivePlatformIds int type,boolean muted){
        switch (type){
            case PiLivePlatformIds.self:
                imageView.setImageResource(R.drawable.platform_self);
                break;
            case PiLivePlatformIds.youTube:
                imageView.setImageResource(R.drawable.platform_youtube);
                break;
            case PiLivePlatformIds.douYin:
                imageView.setImageResource(R.drawable.platform_douyin);
                break;
            case PiLivePlatformIds.kuaishou:
                imageView.setImageResource(R.drawable.platform_kwai);
                break;
            case PiLivePlatformIds.weiBo:
                imageView.setImageResource(R.drawable.platform_weibo);
                break;
            case PiLivePlatformIds.facebook:
                imageView.setImageResource(R.drawable.platform_facebook);
                break;
            case PiLivePlatformIds.rtmp:
                if(muted){
                    imageView.setImageResource(R.drawable.platform_kwai);
                }else{
                    imageView.setImageResource(R.drawable.platform_rtmp);
                }
                break;
        }
    }

    /**
     * The expected local thumbnail path is built from the file name of thumbUrl. If that file
     * exists it is blurred from disk; otherwise the remote URL itself is loaded blurred, so a
     * cached thumbnail avoids a network fetch.
     */
    public static  void setLoadingBackground(ImageView imageView, String thumbUrl){
        LogHelper.log(TAG,"setLoadingBackground thumbUrl = " + thumbUrl);
        //read from thumb path
        String appThumb = FilePaths.getAppThumbPath(FilePaths.getFileName(thumbUrl));
        if(FileUtils.fileExists(appThumb)){
            ImageLoaderKt.loadBlurredUri(imageView, Uri.fromFile(new File(appThumb)));
        }else{
            ImageLoaderKt.loadBlurredUrl(imageView, thumbUrl);
        }
    }

    public static void setTourTips(ImageView imageView, String thumb) {

        // The thumb argument is tested as a device model string: one-device models get the mini
        // calibration tip, and every other value gets the standard tip.
        if(DeviceUtilsKt.isOneDevice(thumb)){
            imageView.setImageResource(R.drawable.tour_calib_tips_mini);
        }else{
            imageView.setImageResource(R.drawable.tour_calib_tips);
        }

    }

    /**
     * Without AI tracking support the GPS icon shows for any mode. With support, PREPARED gives
     * the on icon, PREPARED_ERROR the error icon, and any other mode value the off icon.
     */
    public static void setTrackImage(ImageView imageView, @PiTourDetail int changeShotMode,boolean supportAiTracking) {

        if(supportAiTracking){
            if (PiTourDetail.PREPARED == changeShotMode){
                imageView.setImageResource(R.drawable.track_on);
            }else if (PiTourDetail.PREPARED_ERROR == changeShotMode){
                imageView.setImageResource(R.drawable.track_err);
            }else{
                imageView.setImageResource(R.drawable.track_off);
            }
        }else{
            imageView.setImageResource(R.drawable.gps);
        }
    }


    public static void setPhotoImage(ImageView imageView,@PiCameraMode int mode,boolean inCapture, String fileUrl) {

        LogHelper.log(TAG,"setPhotoImage mode="+mode+" inCapture=" + inCapture + " fileUrl=" + fileUrl);
            // Mode value 5 while capturing takes priority and shows the stop icon. Otherwise a
            // non-empty fileUrl is loaded with last_picture as its placeholder, and a null or
            // empty one shows last_picture directly; for example, mode 5 with inCapture false and
            // a fileUrl set loads the file.
            if(mode == 5 && inCapture){
                imageView.setImageResource(R.drawable.stop_pitour);
            }else if (!TextUtils.isEmpty(fileUrl)){
                ImageLoaderKt.loadUrl(imageView,R.drawable.last_picture, fileUrl);
            }else{
                imageView.setImageResource(R.drawable.last_picture);
            }
    }

    /**
     * 加载远程图片
     * @param imageView
     * @param remoteUri
     */
    public static void setRemoteImage(ImageView imageView,String remoteUri,String mediaUri,String absolutePath) {

        LogHelper.log(TAG,"setRemoteImage,remoteUri:"+remoteUri+" mediaUri="+mediaUri + " absolutePath=" +absolutePath);
        // Sources are tried in the order mediaUri, absolutePath, remoteUri, and only the first
        // non-empty one is loaded. A null imageView, or all three sources empty, loads nothing.
        if(!TextUtils.isEmpty(mediaUri) && imageView!=null){
            ImageLoaderKt.loadUri(imageView,R.drawable.defualt_thumbnail, Uri.parse(mediaUri));
        }else if(!TextUtils.isEmpty(absolutePath) && imageView!=null){
            ImageLoaderKt.loadUri(imageView,R.drawable.defualt_thumbnail, Uri.fromFile(new File(absolutePath)));
        }else if(!TextUtils.isEmpty(remoteUri) && imageView!=null){
            ImageLoaderKt.loadUrl(imageView,R.drawable.defualt_thumbnail, remoteUri);
        }
    }

    /**
     * isConnect and oldMode are only logged; the icon depends on model and connect alone. Models
     * are checked as one-device, then pro-lock, then pano, then the default, and the pro-lock icon
     * has no on/off variant.
     */
    public static void setRemoteImage(ImageView imageView,boolean isConnect,String oldMode, boolean connect, String model ){
        LogHelper.log(TAG,"setRemoteImage connected = " + isConnect +" oldMode = "+ oldMode
                +" isConnected "+ connect +" model = " + model);
        if(DeviceUtilsKt.isOneDevice(model)){
            imageView.setImageResource(connect ? R.drawable.pilot_mini_image_on : R.drawable.pilot_mini_image_off);
        }else if(DeviceUtilsKt.isProLockDevice(model)){
            imageView.setImageResource(R.drawable.pilot_insight_image);
        }else if(DeviceUtilsKt.isPanoDevice(model)){
            imageView.setImageResource(connect ? R.drawable.pilot_pano_image_on : R.drawable.pilot_pano_image_off);
        }else{
            imageView.setImageResource(connect ? R.drawable.pilot_image : R.drawable.pilot_image_off);
        }
    }

    /**
     * 加载缩略图
     * @param imageView
     * @param remoteUri
     * @param libGroupId
     * @param libAbsolutePath
     */
    public static void setThumbnailImage(ImageView imageView,String remoteUri,String libGroupId,String libAbsolutePath,int updateTime,String thumbnailTip,boolean isDrawableRes) {

        LogHelper.log(TAG,"setThumbnailImage,remoteUri:"+remoteUri+ " groupId=" + libGroupId+" absolutePath=" + libAbsolutePath);
        // When isDrawableRes is true the call goes to the four-argument setRemoteImage, with
        // thumbnailTip in the mediaUri slot, so it takes priority over libAbsolutePath and
        // remoteUri.
        if(!isDrawableRes){
            if (!TextUtils.isEmpty(libGroupId) && !TextUtils.isEmpty(libAbsolutePath) && imageView!=null){
                // The signature key appends updateTime to the path, so "/a.jpg" with 17 gives
                // "/a.jpg17", and a changed updateTime produces a different key for the same
                // thumbnail URI.
                String key = libAbsolutePath + updateTime;
                // The thumbnail URI is looked up by group id through the PiMediaLib singleton's
                // media database.
                ImageLoaderKt.loadUriWithSignature(imageView,R.drawable.defualt_thumbnail, PiMediaLib.self().piMediaSql().obtainFileThumbnailsUri(libGroupId), key);
            }else if (!TextUtils.isEmpty(remoteUri) && imageView!=null){
                // The remote branch uses the same key scheme, remoteUri followed by updateTime.
                ImageLoaderKt.loadUrlWithSignature(imageView,R.drawable.defualt_thumbnail, remoteUri, remoteUri + updateTime);
            }
        }else{
            setRemoteImage(imageView,remoteUri,thumbnailTip,libAbsolutePath);
        }

    }

    /**
     * This variant uses the same library-then-remote priority as the method above, but with no
     * signature key and no drawable-resource branch.
     */
    public static void setThumbnailImage(ImageView imageView,String remoteUri,String libGroupId,String libAbsolutePath) {

        LogHelper.log(TAG,"setThumbnailImage,remoteUri:"+remoteUri+ " groupId=" + libGroupId+" absolutePath=" + libAbsolutePath);
        if (!TextUtils.isEmpty(libGroupId) && !TextUtils.isEmpty(libAbsolutePath) && imageView!=null){
            ImageLoaderKt.loadUri(imageView,R.drawable.defualt_thumbnail, PiMediaLib.self().piMediaSql().obtainFileThumbnailsUri(libGroupId));
        }else if (!TextUtils.isEmpty(remoteUri) && imageView!=null){
            ImageLoaderKt.loadUrl(imageView,R.drawable.defualt_thumbnail,remoteUri);
        }
    }
    /**
     * 根据录像/TIMELAPSE模式下的录像状态更改主图标显示
     *
     * @param imageView
     * @param currentShootingMode
     * @param inCapture
     * @param isShowDownCount
     */
    public static void setShutterMode(ClockView imageView,@PiCameraMode int currentShootingMode, boolean inCapture, boolean isShowDownCount,boolean animationAble) {
        LogHelper.log(TAG,"mode = "+currentShootingMode +" , inCapture = "+inCapture +" , showDownCount = "+isShowDownCount);
        imageView.setAnimationAble(!animationAble);
        // In the video-type modes the stop icon shows only while capturing with no countdown on
        // screen. For example, video with inCapture true and isShowDownCount true still shows
        // start_record. Tours mode shows start_shoot while capturing, and unlisted modes leave the
        // icon unchanged.
        switch (currentShootingMode){
            case PiCameraMode.video_time_lapse:
                imageView.setImageResource(inCapture && !isShowDownCount?R.drawable.stop_timelapse : R.drawable.start_timelapse);
                break;
            case PiCameraMode.video_fish_eye:
            case PiCameraMode.video:
            case PiCameraMode.video_street:
                imageView.setImageResource(inCapture && !isShowDownCount?R.drawable.stop_record : R.drawable.start_record);
                break;
            case PiCameraMode.photo_tours:
                imageView.setImageResource(inCapture? R.drawable.start_shoot : R.drawable.start_pitour);
                break;
            case PiCameraMode.photo:
                imageView.setImageResource(R.drawable.start_shoot);
                break;
        }
    }

    /**
     * 设置缩略图显示方式
     *
     * @param imageView
     * @param currentShootingMode
     */
    public static void setGalleryShowWay(ImageView imageView, @GalleryRecyclerViewDataBinding.GalleryShowWay int currentShootingMode) {
        // Value 0 selects the day view icon and 1 the month view icon; any other value leaves the
        // view as it is.
        switch (currentShootingMode){
            case 0:
                imageView.setImageResource(R.drawable.day_view);
                break;
            case 1:
                imageView.setImageResource(R.drawable.month_view);
                break;
        }
    }

    public static void setImageBitmap(ImageView imageView,Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Local paths are loaded through LocalImageLoader rather than the ImageLoaderKt helpers.
     */
    public static void setImageLocal(ImageView imageView, String path) {

        LocalImageLoader.with(imageView)
                .load(path);
    }

    public static void setHdr(ImageView imageView, boolean hdr) {
        imageView.setImageResource(hdr ? R.drawable.hdr_on : R.drawable.hdr_off);
    }

    public static void setQry(ImageView imageView, boolean qry) {
        imageView.setImageResource(qry ? R.drawable.hidepher_on : R.drawable.hidepher_off);
    }

    public static void setQRImage(ImageView imageView, String qr_data) {

        LogHelper.log(TAG,"setQRImage qr_data="+qr_data);
        // Null or empty data returns before any bitmap work, so the previous image stays.
        if(TextUtils.isEmpty(qr_data)){
            return;
        }

        // The QR bitmap is square, with both sides set to 200dp converted to pixels by
        // DensityUtils.
        int widthPx = DensityUtils.dpToPx(imageView.getContext(),200.0f);
        Bitmap bitmap = ImageUtils.createQrBitmap(qr_data,widthPx,widthPx);
        // If the generator returns null, the view keeps its previous image.
        if(bitmap!=null){
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void setColorFilter(ImageView imageView, int color){
        // MULTIPLY multiplies each pixel channel by the colour, so white areas take on the colour
        // and black areas stay black.
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }


    public static void setCover(ImageView imageView, String coverUri){
        LogHelper.log(TAG,"setCover coverUri="+coverUri);
        if(TextUtils.isEmpty(coverUri)){
            return;
        }
        // coverUri is treated as a filesystem path, not parsed as a URI, and it is decoded
        // synchronously on the calling thread; decodeFile returns null when the file is missing or
        // cannot be decoded, and the view is then left as it was.
        Bitmap bitmap = BitmapFactory.decodeFile(coverUri);
        if(bitmap!=null){
            imageView.setImageBitmap(bitmap);
        }
    }

}

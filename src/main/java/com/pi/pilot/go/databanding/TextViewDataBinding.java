/*
 * Static binding helpers that turn raw model values into localized text on a TextView: timestamps,
 * file paths, device models, live-stream platform and privacy codes, HDR and tour states,
 * resolution strings, GPS coordinates and countdown settings. One further helper starts or stops a
 * SearchDeviceView's dot animation. The methods are independent and share no state, and the view's
 * own Context supplies strings and drawables. Several methods return early on empty input or leave
 * unmatched codes alone, so the view keeps whatever it already showed. Others write an empty
 * string or a default label instead.
 */
package com.pi.pilot.go.databanding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.pi.basic.utils.DateStyle;
import com.pi.pi8895.R;
import com.pi.pilot.go.event.PiPrivacyShareWeiBo;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.DateUtil;
import com.pi.pilot.go.widget.SearchDeviceView;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiLiveDefinition;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.annotation.PiPrivacyWeiBo;
import com.pi.pilot.open.core.annotation.PiPrivacyYouTube;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;
import com.pi.pilot.open.core.entity.PiCameraOptions;

public class TextViewDataBinding {
    /**
     * Prefers data2, formatted by DateUtil.formatShortTimestamp. Only when that gives an empty
     * result does it fall back to formatting data with DateUtil.formatDateString, both in the
     * year-to-seconds style. The fallback result is set even if it is also empty.
     */
    public static void covertDate(TextView textView, String data, String data2) {

        String covertData = DateUtil.formatShortTimestamp(data2, DateStyle.YYYY_MM_DD_HH_MM_SS);
        covertData = TextUtils.isEmpty(covertData) ? DateUtil.formatDateString(data, DateStyle.YYYY_MM_DD_HH_MM_SS) : covertData;
        textView.setText(covertData);
    }

    public static void setMediaSize(TextView textView, long data) {

    }

    /**
     * With no path, shows a default stitched folder chosen by is_video. Otherwise it cuts the path
     * after its last slash so only the folder is shown, keeping the trailing slash:
     * "/DCIM/Photos/a.jpg" becomes "/DCIM/Photos/". A path whose only slash is at index 0, or that
     * has no slash (lastIndexOf gives -1), is shown unchanged because end is not above 0.
     */
    public static void covertPath(TextView textView, String data, boolean is_video) {
        if (TextUtils.isEmpty(data)) {
            textView.setText(is_video ? "/DCIM/Videos/Stitched" : "/DCIM/Photos/Stitched");
            return;
        }
        int end = data.lastIndexOf("/");
        if (end > 0) {
            data = data.substring(0, end + 1);
        }
        textView.setText(data);
    }

    /**
     * Tests the model with DeviceUtilsKt.isOneDevice, isProLockDevice and isPanoDevice in that
     * order, so the first match wins and a model matching none gets the generic subtitle. An empty
     * model returns without touching the view.
     */
    public static void setPiModel(TextView textView, String piModel) {
        if (TextUtils.isEmpty(piModel)) return;
        if (DeviceUtilsKt.isOneDevice(piModel)) {
            textView.setText(R.string.connect_subtitle_one);
        } else if (DeviceUtilsKt.isProLockDevice(piModel)) {
            textView.setText(R.string.insight_title);
        } else if (DeviceUtilsKt.isPanoDevice(piModel)) {
            textView.setText(R.string.connect_subtitle_Pano);
        } else {
            textView.setText(R.string.connect_subtitle);
        }
    }

    /**
     * Weibo has two outcomes: PUBLIC gives the public label and anything else unlisted. YouTube
     * has three: PRIVATE, PUBLIC, and every other code falls to unlisted. Any other platform
     * compares raw codes: 4 gives public, 3 all friends, and anything else (0 included) self-only.
     */
    public static void setPlatformPrivacy(TextView textView, @PiLivePlatformIds int platform_id, int privacyStatus) {
        int textId;
        // platform 1: Weibo, 3: YouTube
        switch (platform_id) {
            case PiLivePlatformIds.weiBo:
                textId = privacyStatus == PiPrivacyWeiBo.PUBLIC ?
                        R.string.view_share_privacy_public : R.string.view_share_privacy_unlisted;
                break;
            case PiLivePlatformIds.youTube:
                if (privacyStatus == PiPrivacyYouTube.PRIVATE) {
                    textId = R.string.view_share_privacy_private;
                } else if (privacyStatus == PiPrivacyYouTube.PUBLIC) {
                    textId = R.string.view_share_privacy_public;
                } else {
                    textId = R.string.view_share_privacy_unlisted;
                }
                break;
            default:
                if (privacyStatus == 4) {
                    textId = R.string.view_share_privacy_public;
                } else if (privacyStatus == 3) {
                    textId = R.string.view_share_privacy_allfriends;
                } else {
                    textId = R.string.view_share_privacy_self;
                }
                break;
        }
        textView.setText(textId);
    }

    /**
     * Inserts the platform's display name into the live_platform_account template. An unrecognized
     * platform leaves id as the empty string, so the template is still filled, just with nothing
     * in the name slot.
     */
    public static void setLiveAccount(TextView textView, @PiLivePlatformIds int platform_id) {
        String id = "";
        switch (platform_id) {
            case PiLivePlatformIds.facebook:
                id = textView.getContext().getString(R.string.select_platform_facebook);
                break;
            case PiLivePlatformIds.youTube:
                id = textView.getContext().getString(R.string.select_platform_youtube);
                break;
            case PiLivePlatformIds.kuaishou:
                id = textView.getContext().getString(R.string.live_platform_kwai);
                break;
            case PiLivePlatformIds.weiBo:
                id = textView.getContext().getString(R.string.view_share_weibo);
                break;
            default:
                break;
        }
        textView.setText(textView.getContext().getString(R.string.live_platform_account, id));
    }

    /**
     * Same pattern as setLiveAccount but with the live_not_login_step template. Kuaishou has no
     * case here, so it gets an empty name like any unrecognized platform.
     */
    public static void setPlatformNoLogin(TextView textView, @PiLivePlatformIds int platform_id) {
        String id = "";
        switch (platform_id) {
            case PiLivePlatformIds.facebook:
                id = textView.getContext().getString(R.string.select_platform_facebook);
                break;
            case PiLivePlatformIds.youTube:
                id = textView.getContext().getString(R.string.select_platform_youtube);
                break;
            case PiLivePlatformIds.weiBo:
                id = textView.getContext().getString(R.string.view_share_weibo);
                break;
            default:
                break;
        }
        textView.setText(textView.getContext().getString(R.string.live_not_login_step, id));
    }

    public static void setSearch(SearchDeviceView view, boolean isSearch) {
        if (isSearch) {
            view.startDots();
        } else {
            view.stopDots();
        }
    }

    /**
     * PAGE and GROUP have their own labels; every other value falls to the timeline label.
     */
    public static void setPubType(TextView textView, @PiPubTypeFacebook int fb_publish_type) {
        switch (fb_publish_type) {
            case PiPubTypeFacebook.PAGE:
                textView.setText(R.string.live_fb_publish_page);
                break;
            case PiPubTypeFacebook.GROUP:
                textView.setText(R.string.live_fb_publish_group);
                break;
            default:
                textView.setText(R.string.live_fb_publish_timeline);
                break;
        }
    }

    /**
     * Only code 1 shows the self-only label; every other value is shown as public.
     */
    public static void setWeiBoSharePrivacy(TextView textView, @PiPrivacyShareWeiBo int field_weibo_privacy) {
        switch (field_weibo_privacy) {
            case 1:
                textView.setText(R.string.view_share_privacy_self);
                break;
            default:
                textView.setText(R.string.view_share_privacy_public);
                break;
        }
    }

    /**
     * The HDR mode arrives as a digit string: "0" auto, "1" sunny, "2" cloudy, "3" indoor. Empty
     * or unrecognized strings leave the current text as it is.
     */
    public static void setHdr(TextView textView, String mHdr) {
        if (TextUtils.isEmpty(mHdr)) return;
        switch (mHdr) {
            case "1":
                textView.setText(R.string.capture_hdr_sunny);
                break;
            case "2":
                textView.setText(R.string.capture_hdr_cloudy);
                break;
            case "3":
                textView.setText(R.string.capture_hdr_indoor);
                break;
            case "0":
                textView.setText(R.string.capture_hdr_auto);
                break;
            default:
                break;
        }
    }

    /**
     * An empty count is shown as "0". The count is passed as a String into the
     * setting_app_tours_photo_num format, so that resource's placeholder must accept a string
     * argument, or String.format throws.
     */
    public static void setTourNum(TextView textView, String num) {
        Context context = textView.getContext();
        num = TextUtils.isEmpty(num) ? "0" : num;
        textView.setText(String.format(context.getString(R.string.setting_app_tours_photo_num), num));
    }

    /**
     * State "1" shows processing with a yellow dot, "2" done with green, and any other non-empty
     * value the file-error label with red. An empty state returns early and leaves text and icon
     * unchanged.
     */
    public static void setPitourStatus(TextView textView, String state) {
        if (TextUtils.isEmpty(state)) return;
        int res;
        Drawable drawable;
        Context context = textView.getContext();
        switch (state) {
            case "1":
                res = R.string.setting_app_tours_state_processing;
                drawable = context.getResources().getDrawable(R.drawable.pitour_status_yellow);
                break;
            case "2":
                res = R.string.setting_app_tours_state_done;
                drawable = context.getResources().getDrawable(R.drawable.pitour_status_green);
                break;
            default:
                res = R.string.setting_app_tours_state_error_file;
                drawable = context.getResources().getDrawable(R.drawable.pitour_status_red);
                break;
        }
        textView.setText(res);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set here
        // first, using its minimum width and height, or the icon could be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only 0 (fix) and 1 (auto) are handled; other values leave the text unchanged.
     */
    public static void setOrientationValue(TextView textView, int value) {
        switch (value) {
            case 0:
                textView.setText(R.string.camera_steady_orientation_fix);
                break;
            case 1:
                textView.setText(R.string.camera_steady_orientation_auto);
                break;
        }
    }

    /**
     * Reads the encode string for the given camera mode from info. A null info returns early and
     * leaves the view as it was. A mode outside the four video cases sets the empty string and so
     * clears the view.
     */
    public static void setCameraEncode(TextView textView, @PiCameraMode int columnIndex, PiCameraOptions.Option info) {
        if (info == null) return;
        String str = "";
        switch (columnIndex) {
            case PiCameraMode.video:
                str = info.getVideoEncode();
                break;
            case PiCameraMode.video_time_lapse:
                str = info.getVideoTimeLapseEncode();
                break;
            case PiCameraMode.video_fish_eye:
                str = info.getVideoFishEyeEncode();
                break;
            case PiCameraMode.video_street:
                str = info.getVideoStreetViewEncode();
                break;
        }
        textView.setText(str);
    }

    /**
     * An empty live_definition returns before the title is checked, so a title alone never changes
     * the view. Otherwise a non-empty live_def_title overrides the lookup. Without a title,
     * "3520*2200" and "3840*1920#2" both mean 4K quality priority, while plain "3840*1920" means
     * 4K frame-rate priority. An unmatched string clears the text.
     */
    public static void setDefinition(TextView textView, @PiLiveDefinition String live_definition, String live_def_title) {
        if (TextUtils.isEmpty(live_definition)) return;
        if (!TextUtils.isEmpty(live_def_title)) {
            textView.setText(live_def_title);
            return;
        }
        switch (live_definition) {
            case "3648*2280":
                textView.setText(R.string.live_definition_8k);
                break;
            case "3520*2200":
            case "3840*1920#2":
                textView.setText(R.string.live_definition_4k_quality_priority);
                break;
            case "3840*1920":
                textView.setText(R.string.live_definition_4k_fps_priority);
                break;
            case "2560*1280":
                textView.setText(R.string.live_definition_hd);
                break;
            case "1920*960":
                textView.setText(R.string.live_definition_sd);
                break;
            case "1280*640":
                textView.setText(R.string.live_definition_fluent);
                break;
            default:
                textView.setText("");
                break;
        }
    }

    /**
     * Groups resolutions more coarsely than setDefinition: both "3648*2280" forms map to 8K and
     * all three 4K strings share one label. Unmatched strings clear the text; empty ones leave it.
     */
    public static void setDefinitionShort(TextView textView, @PiLiveDefinition String live_definition) {
        if (TextUtils.isEmpty(live_definition)) return;
        switch (live_definition) {
            case "3648*2280":
            case "3648*2280#2":
                textView.setText(R.string.live_definition_8k_short);
                break;
            case "3520*2200":
            case "3840*1920#2":
            case "3840*1920":
                textView.setText(R.string.live_definition_4k_short);
                break;
            case "2560*1280":
                textView.setText(R.string.live_definition_hd_short);
                break;
            case "1920*960":
                textView.setText(R.string.live_definition_sd_short);
                break;
            case "1280*640":
                textView.setText(R.string.live_definition_fluent_short);
                break;
            default:
                textView.setText("");
                break;
        }
    }

    /**
     * A zero in either coordinate counts as no fix, so a position exactly on the equator or prime
     * meridian (lat 0.0, lng 12.5) also shows gps_no. Otherwise both doubles are formatted into
     * gps_format.
     */
    public static void setGps(TextView textView, double lat, double lng) {
        if (lat == 0 || lng == 0) {
            textView.setText(R.string.gps_no);
            return;
        }
        Context context = textView.getContext();
        String txt = context.getString(R.string.gps_format, lat, lng);
        textView.setText(txt);
    }

    /**
     * When auto_count is true, count_time is formatted as an int into cd_second_format (5 fills
     * its seconds slot with 5). When false, the off label is shown and count_time is ignored.
     */
    public static void setCountDown(TextView textView, boolean auto_count, int count_time) {
        if (auto_count) {
            textView.setText(String.format(textView.getContext().getString(R.string.cd_second_format), count_time));
        } else {
            textView.setText(textView.getContext().getString(R.string.off));
        }
    }

}

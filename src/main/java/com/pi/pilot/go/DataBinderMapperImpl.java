/*
 * Turns a layout id and an inflated root view into the matching data-binding object, and lists
 * further mappers to consult. A static table, filled at class initialization, maps each R.layout
 * id to a number from 1 to 183. getDataBinder reads that number, requires a tag on the root view,
 * and picks one of four helpers by blocks of 50. Each helper checks the tag against
 * layout/<name>_0 and either builds that layout's binding or throws. getLayoutId turns a root tag
 * back into a resource id, accepting only layouts in the same table.
 */
package com.pi.pilot.go;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityAboutBindingImpl;
import com.pi.pilot.go.databinding.ActivityAcountBindingImpl;
import com.pi.pilot.go.databinding.ActivityCameraBindingImpl;
import com.pi.pilot.go.databinding.ActivityCameraSettingPhotoBindingImpl;
import com.pi.pilot.go.databinding.ActivityCameraSettingStreetBindingImpl;
import com.pi.pilot.go.databinding.ActivityCameraSettingVideoBindingImpl;
import com.pi.pilot.go.databinding.ActivityCleanCacheBindingImpl;
import com.pi.pilot.go.databinding.ActivityConnectBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlCameraBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlGalleryBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlGalleryPreviewBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlLauncher2BindingImpl;
import com.pi.pilot.go.databinding.ActivityControlLauncherBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlLive2BindingImpl;
import com.pi.pilot.go.databinding.ActivityControlLive3BindingImpl;
import com.pi.pilot.go.databinding.ActivityControlLiveBindingImpl;
import com.pi.pilot.go.databinding.ActivityControlSetting2BindingImpl;
import com.pi.pilot.go.databinding.ActivityControlSettingBindingImpl;
import com.pi.pilot.go.databinding.ActivityDetailPilotBindingImpl;
import com.pi.pilot.go.databinding.ActivityEncodeBindingImpl;
import com.pi.pilot.go.databinding.ActivityEncodeSet2BindingImpl;
import com.pi.pilot.go.databinding.ActivityEncodeSetBindingImpl;
import com.pi.pilot.go.databinding.ActivityExportGalleryBindingImpl;
import com.pi.pilot.go.databinding.ActivityGyroBindingImpl;
import com.pi.pilot.go.databinding.ActivityInputDeviceBindingImpl;
import com.pi.pilot.go.databinding.ActivityInputRtmpBindingImpl;
import com.pi.pilot.go.databinding.ActivityLanguageBindingImpl;
import com.pi.pilot.go.databinding.ActivityListGalleryBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2BindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveBitrateListBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetBitrateBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2BindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetDefinitionBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy2BindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy3BindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacyBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetPublishTypeBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetPublishTypeDetailBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSetting2BindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSettingBindingImpl;
import com.pi.pilot.go.databinding.ActivityOpenApiBindingImpl;
import com.pi.pilot.go.databinding.ActivityPitourBindingImpl;
import com.pi.pilot.go.databinding.ActivityPlatformBindingImpl;
import com.pi.pilot.go.databinding.ActivityPlayerGallery2BindingImpl;
import com.pi.pilot.go.databinding.ActivityQrCodeGenerationBindingImpl;
import com.pi.pilot.go.databinding.ActivityRoamBindingImpl;
import com.pi.pilot.go.databinding.ActivityRoamListBindingImpl;
import com.pi.pilot.go.databinding.ActivityRoamPlayerBindingImpl;
import com.pi.pilot.go.databinding.ActivityRtmpFormatBindingImpl;
import com.pi.pilot.go.databinding.ActivityScanLiveBindingImpl;
import com.pi.pilot.go.databinding.ActivitySelectWifiBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetAuthorized2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetAuthorized3BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetAuthorizedBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetBottomLogo2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetBottomLogoBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetDebugBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetDelayTimeBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetFan2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetFanBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetHidePersonBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetHidePersonTimeLapseBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLamp2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLampBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientation2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientationBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetOrientationBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetProtocol2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetProtocol3BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetProtocolBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetRtmpProtocol3BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetRtmpProtocolBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetSizeBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetSound2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetSoundBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetStorage2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetStorageBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetStoragePartBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetStreetFpsBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetTimeLapseBindingImpl;
import com.pi.pilot.go.databinding.ActivitySettingBindingImpl;
import com.pi.pilot.go.databinding.ActivityStreetViewBindingImpl;
import com.pi.pilot.go.databinding.ActivityVideoEncodeBindingImpl;
import com.pi.pilot.go.databinding.ActivityViewLiveBindingImpl;
import com.pi.pilot.go.databinding.BitrateBindingImpl;
import com.pi.pilot.go.databinding.ControlTitleGalleryBindingImpl;
import com.pi.pilot.go.databinding.CountDownBindingImpl;
import com.pi.pilot.go.databinding.DeviceItemBindingImpl;
import com.pi.pilot.go.databinding.DialogCommonBindingImpl;
import com.pi.pilot.go.databinding.DialogEditBindingImpl;
import com.pi.pilot.go.databinding.DialogMoreGalleryBindingImpl;
import com.pi.pilot.go.databinding.FovAspectBindingImpl;
import com.pi.pilot.go.databinding.FovBindingImpl;
import com.pi.pilot.go.databinding.FragmentCameraModeSelectBindingImpl;
import com.pi.pilot.go.databinding.FragmentCaptureTypeSelectBindingImpl;
import com.pi.pilot.go.databinding.FragmentDetailImageBindingImpl;
import com.pi.pilot.go.databinding.FragmentDetailImageGroupBindingImpl;
import com.pi.pilot.go.databinding.FragmentDetailVideoBindingImpl;
import com.pi.pilot.go.databinding.FragmentFacebookBindingImpl;
import com.pi.pilot.go.databinding.FragmentGroupBindingImpl;
import com.pi.pilot.go.databinding.FragmentKwaiBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveModeSelectBindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformDouyin2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformFacebook2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformFacebookBindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformKuaishou2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformKuaishouBindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmpBindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformSelf2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformSelfBindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformYoutube2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformYoutubeBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveProBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformExternalBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformKuaishouBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformSelfBindingImpl;
import com.pi.pilot.go.databinding.FragmentPageLauncherBindingImpl;
import com.pi.pilot.go.databinding.FragmentProBindingImpl;
import com.pi.pilot.go.databinding.FragmentSelectSingleBindingImpl;
import com.pi.pilot.go.databinding.FragmentSelectSingleNoBackgroudBindingImpl;
import com.pi.pilot.go.databinding.FragmentSelectWithTitleBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopFacebookBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopFisheyeBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopIntervalBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopKuaishouBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopLiveBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopPhotoBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopPlaneVideoBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopRoamBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopRtmpBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopSelfBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopStreetPhotoBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopTimelapseBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopVideoBindingImpl;
import com.pi.pilot.go.databinding.FragmentTopYoutubeBindingImpl;
import com.pi.pilot.go.databinding.FragmentTripleBindingImpl;
import com.pi.pilot.go.databinding.FragmentWechatBindingImpl;
import com.pi.pilot.go.databinding.HdrBindingImpl;
import com.pi.pilot.go.databinding.ItemCaptureTypeBindingImpl;
import com.pi.pilot.go.databinding.ItemGallaryDayBindingImpl;
import com.pi.pilot.go.databinding.ItemGallaryHeaderBindingImpl;
import com.pi.pilot.go.databinding.ItemGallaryListHeaderBindingImpl;
import com.pi.pilot.go.databinding.ItemGallaryMonthBindingImpl;
import com.pi.pilot.go.databinding.ItemGalleryListContentBindingImpl;
import com.pi.pilot.go.databinding.ItemListGalleryBindingImpl;
import com.pi.pilot.go.databinding.ItemPitourBindingImpl;
import com.pi.pilot.go.databinding.ItemRoamListBindingImpl;
import com.pi.pilot.go.databinding.LayoutAppInfoBindingImpl;
import com.pi.pilot.go.databinding.LayoutBottomSettingBindingImpl;
import com.pi.pilot.go.databinding.LayoutGalleryListTopNormalBindingImpl;
import com.pi.pilot.go.databinding.LayoutGalleryListTopSelectingBindingImpl;
import com.pi.pilot.go.databinding.LayoutLivingInfoBindingImpl;
import com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBindingImpl;
import com.pi.pilot.go.databinding.LayoutPreviewCenterHintBindingImpl;
import com.pi.pilot.go.databinding.LayoutProfessionalBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamBottomSettingBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamListTopNormalBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamPlayerBottomBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamPlayerDetailBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamPlayerTopBindingImpl;
import com.pi.pilot.go.databinding.LayoutRoamTopSettingBindingImpl;
import com.pi.pilot.go.databinding.LayoutSelectLocationSysCloseBindingImpl;
import com.pi.pilot.go.databinding.LayoutSelectWifiDisableBindingImpl;
import com.pi.pilot.go.databinding.LayoutSelectWifiEnableBindingImpl;
import com.pi.pilot.go.databinding.LayoutSelectWifiNoPermissionBindingImpl;
import com.pi.pilot.go.databinding.LayoutStorageBindingImpl;
import com.pi.pilot.go.databinding.LayoutStreetViewGpsBindingImpl;
import com.pi.pilot.go.databinding.LayoutTopSettingBindingImpl;
import com.pi.pilot.go.databinding.LayoutTopSettingLiveBindingImpl;
import com.pi.pilot.go.databinding.LayoutTopSettingStreetBindingImpl;
import com.pi.pilot.go.databinding.PopupGpsBindingImpl;
import com.pi.pilot.go.databinding.PopupHdrStateBindingImpl;
import com.pi.pilot.go.databinding.ProDistanceBindingImpl;
import com.pi.pilot.go.databinding.ProEvBindingImpl;
import com.pi.pilot.go.databinding.ProExposureBindingImpl;
import com.pi.pilot.go.databinding.ProIsoAutoBindingImpl;
import com.pi.pilot.go.databinding.ProIsoManualBindingImpl;
import com.pi.pilot.go.databinding.ProWbBindingImpl;
import com.pi.pilot.go.databinding.ResolutionFpsBindingImpl;
import com.pi.pilot.go.databinding.TimeScaleBindingImpl;
import com.pi.pilot.go.databinding.TourTrackMapBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state, because every lookup reads the static table below, so all instances
 * behave alike. The overridden methods are the entry points. The four public helpers are reached
 * through getDataBinder but can also be called directly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key
   * and both lookup methods treat 0 as unknown. The numbers follow the byte order of the layout
   * names, so activity_about is 1 and tour_track_map is 183. Adding a layout in the middle shifts
   * every later number, and with it which block of 50, and so which helper, must hold that
   * layout's case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACOUNT = 2;

  private static final int LAYOUT_ACTIVITYCAMERA = 3;

  private static final int LAYOUT_ACTIVITYCAMERASETTINGPHOTO = 4;

  private static final int LAYOUT_ACTIVITYCAMERASETTINGSTREET = 5;

  private static final int LAYOUT_ACTIVITYCAMERASETTINGVIDEO = 6;

  private static final int LAYOUT_ACTIVITYCLEANCACHE = 7;

  private static final int LAYOUT_ACTIVITYCONNECT = 8;

  /**
   * Numbers 1 to 84 all belong to activity_ layouts. bindLayouts1To50 binds the first 50 of them
   * and bindLayouts51To100 binds the remaining 34.
   */
  private static final int LAYOUT_ACTIVITYCONTROLCAMERA = 9;

  private static final int LAYOUT_ACTIVITYCONTROLGALLERY = 10;

  private static final int LAYOUT_ACTIVITYCONTROLGALLERYPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYCONTROLLAUNCHER = 12;

  /**
   * launcher2 sorts right after launcher because the shorter name is a prefix of the longer one.
   * The same rule puts live2 and live3 after live, and setting2 after setting.
   */
  private static final int LAYOUT_ACTIVITYCONTROLLAUNCHER2 = 13;

  private static final int LAYOUT_ACTIVITYCONTROLLIVE = 14;

  private static final int LAYOUT_ACTIVITYCONTROLLIVE2 = 15;

  private static final int LAYOUT_ACTIVITYCONTROLLIVE3 = 16;

  private static final int LAYOUT_ACTIVITYCONTROLSETTING = 17;

  private static final int LAYOUT_ACTIVITYCONTROLSETTING2 = 18;

  private static final int LAYOUT_ACTIVITYDETAILPILOT = 19;

  private static final int LAYOUT_ACTIVITYENCODE = 20;

  private static final int LAYOUT_ACTIVITYENCODESET = 21;

  private static final int LAYOUT_ACTIVITYENCODESET2 = 22;

  private static final int LAYOUT_ACTIVITYEXPORTGALLERY = 23;

  private static final int LAYOUT_ACTIVITYGYRO = 24;

  private static final int LAYOUT_ACTIVITYINPUTDEVICE = 25;

  private static final int LAYOUT_ACTIVITYINPUTRTMP = 26;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 27;

  private static final int LAYOUT_ACTIVITYLISTGALLERY = 28;

  private static final int LAYOUT_ACTIVITYLIVEBITRATELIST = 29;

  /**
   * activity_live_bitrate_list2 takes 30 and activity_live_set_bitrate takes 31, because after
   * live_ the b of bitrate sorts before the s of set.
   */
  private static final int LAYOUT_ACTIVITYLIVEBITRATELIST2 = 30;

  private static final int LAYOUT_ACTIVITYLIVESETBITRATE = 31;

  private static final int LAYOUT_ACTIVITYLIVESETDEFINITION = 32;

  private static final int LAYOUT_ACTIVITYLIVESETDEFINITION2 = 33;

  private static final int LAYOUT_ACTIVITYLIVESETPRIVACY = 34;

  private static final int LAYOUT_ACTIVITYLIVESETPRIVACY2 = 35;

  private static final int LAYOUT_ACTIVITYLIVESETPRIVACY3 = 36;

  private static final int LAYOUT_ACTIVITYLIVESETPUBLISHTYPE = 37;

  private static final int LAYOUT_ACTIVITYLIVESETPUBLISHTYPEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYLIVESETTING = 39;

  private static final int LAYOUT_ACTIVITYLIVESETTING2 = 40;

  private static final int LAYOUT_ACTIVITYOPENAPI = 41;

  private static final int LAYOUT_ACTIVITYPITOUR = 42;

  private static final int LAYOUT_ACTIVITYPLATFORM = 43;

  private static final int LAYOUT_ACTIVITYPLAYERGALLERY2 = 44;

  private static final int LAYOUT_ACTIVITYQRCODEGENERATION = 45;

  /**
   * roam at 46 comes before roam_list at 47 and roam_player at 48 because it is a prefix of both.
   */
  private static final int LAYOUT_ACTIVITYROAM = 46;

  private static final int LAYOUT_ACTIVITYROAMLIST = 47;

  private static final int LAYOUT_ACTIVITYROAMPLAYER = 48;

  private static final int LAYOUT_ACTIVITYRTMPFORMAT = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0. Its case therefore sits in
   * bindLayouts1To50 and not in the next helper.
   */
  private static final int LAYOUT_ACTIVITYSCANLIVE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. A case placed in the wrong helper would never be
   * reached, and getDataBinder would return null for that layout even when its tag is correct.
   */
  private static final int LAYOUT_ACTIVITYSELECTWIFI = 51;

  private static final int LAYOUT_ACTIVITYSETAUTHORIZED = 52;

  private static final int LAYOUT_ACTIVITYSETAUTHORIZED2 = 53;

  private static final int LAYOUT_ACTIVITYSETAUTHORIZED3 = 54;

  private static final int LAYOUT_ACTIVITYSETBOTTOMLOGO = 55;

  private static final int LAYOUT_ACTIVITYSETBOTTOMLOGO2 = 56;

  private static final int LAYOUT_ACTIVITYSETDEBUG = 57;

  private static final int LAYOUT_ACTIVITYSETDELAYTIME = 58;

  private static final int LAYOUT_ACTIVITYSETFAN = 59;

  private static final int LAYOUT_ACTIVITYSETFAN2 = 60;

  private static final int LAYOUT_ACTIVITYSETHIDEPERSON = 61;

  private static final int LAYOUT_ACTIVITYSETHIDEPERSONTIMELAPSE = 62;

  private static final int LAYOUT_ACTIVITYSETLAMP = 63;

  private static final int LAYOUT_ACTIVITYSETLAMP2 = 64;

  private static final int LAYOUT_ACTIVITYSETLIVEORIENTATION = 65;

  private static final int LAYOUT_ACTIVITYSETLIVEORIENTATION2 = 66;

  private static final int LAYOUT_ACTIVITYSETORIENTATION = 67;

  private static final int LAYOUT_ACTIVITYSETPROTOCOL = 68;

  private static final int LAYOUT_ACTIVITYSETPROTOCOL2 = 69;

  private static final int LAYOUT_ACTIVITYSETPROTOCOL3 = 70;

  private static final int LAYOUT_ACTIVITYSETRTMPPROTOCOL = 71;

  private static final int LAYOUT_ACTIVITYSETRTMPPROTOCOL3 = 72;

  private static final int LAYOUT_ACTIVITYSETSIZE = 73;

  private static final int LAYOUT_ACTIVITYSETSOUND = 74;

  private static final int LAYOUT_ACTIVITYSETSOUND2 = 75;

  private static final int LAYOUT_ACTIVITYSETSTORAGE = 76;

  private static final int LAYOUT_ACTIVITYSETSTORAGE2 = 77;

  /**
   * storage_part comes after storage2 because the digit 2 sorts before the underscore.
   */
  private static final int LAYOUT_ACTIVITYSETSTORAGEPART = 78;

  private static final int LAYOUT_ACTIVITYSETSTREETFPS = 79;

  private static final int LAYOUT_ACTIVITYSETTIMELAPSE = 80;

  /**
   * activity_setting is 81, just after activity_set_time_lapse at 80, because the underscore after
   * set sorts before the t of setting.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 81;

  private static final int LAYOUT_ACTIVITYSTREETVIEW = 82;

  private static final int LAYOUT_ACTIVITYVIDEOENCODE = 83;

  private static final int LAYOUT_ACTIVITYVIEWLIVE = 84;

  /**
   * 85 is the first number not taken by an activity_ layout. From here the names run bitrate,
   * control_title_gallery and onward, still in byte order and still dispatched by the same block
   * rule.
   */
  private static final int LAYOUT_BITRATE = 85;

  private static final int LAYOUT_CONTROLTITLEGALLERY = 86;

  private static final int LAYOUT_COUNTDOWN = 87;

  private static final int LAYOUT_DEVICEITEM = 88;

  private static final int LAYOUT_DIALOGCOMMON = 89;

  private static final int LAYOUT_DIALOGEDIT = 90;

  private static final int LAYOUT_DIALOGMOREGALLERY = 91;

  /**
   * fov at 92 comes before fov_aspect at 93 because a name that is a prefix of another sorts
   * first.
   */
  private static final int LAYOUT_FOV = 92;

  private static final int LAYOUT_FOVASPECT = 93;

  private static final int LAYOUT_FRAGMENTCAMERAMODESELECT = 94;

  private static final int LAYOUT_FRAGMENTCAPTURETYPESELECT = 95;

  private static final int LAYOUT_FRAGMENTDETAILIMAGE = 96;

  private static final int LAYOUT_FRAGMENTDETAILIMAGEGROUP = 97;

  private static final int LAYOUT_FRAGMENTDETAILVIDEO = 98;

  private static final int LAYOUT_FRAGMENTFACEBOOK = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, so bindLayouts51To100 handles fragment_group.
   */
  private static final int LAYOUT_FRAGMENTGROUP = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, which sends fragment_kwai to
   * bindLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTKWAI = 101;

  private static final int LAYOUT_FRAGMENTLIVEMODESELECT = 102;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMDOUYIN2 = 103;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK = 104;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK2 = 105;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU = 106;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU2 = 107;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMRTMP = 108;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMRTMP2 = 109;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMSELF = 110;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMSELF2 = 111;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE = 112;

  private static final int LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE2 = 113;

  /**
   * live_pro at 114 comes after every live_platform name because pl sorts before pr. It comes
   * before the live_set_platform names because p sorts before s.
   */
  private static final int LAYOUT_FRAGMENTLIVEPRO = 114;

  private static final int LAYOUT_FRAGMENTLIVESETPLATFORMEXTERNAL = 115;

  private static final int LAYOUT_FRAGMENTLIVESETPLATFORMKUAISHOU = 116;

  private static final int LAYOUT_FRAGMENTLIVESETPLATFORMRTMP = 117;

  private static final int LAYOUT_FRAGMENTLIVESETPLATFORMSELF = 118;

  private static final int LAYOUT_FRAGMENTPAGELAUNCHER = 119;

  private static final int LAYOUT_FRAGMENTPRO = 120;

  private static final int LAYOUT_FRAGMENTSELECTSINGLE = 121;

  private static final int LAYOUT_FRAGMENTSELECTSINGLENOBACKGROUD = 122;

  private static final int LAYOUT_FRAGMENTSELECTWITHTITLE = 123;

  private static final int LAYOUT_FRAGMENTTOPFACEBOOK = 124;

  private static final int LAYOUT_FRAGMENTTOPFISHEYE = 125;

  private static final int LAYOUT_FRAGMENTTOPINTERVAL = 126;

  private static final int LAYOUT_FRAGMENTTOPKUAISHOU = 127;

  private static final int LAYOUT_FRAGMENTTOPLIVE = 128;

  private static final int LAYOUT_FRAGMENTTOPPHOTO = 129;

  private static final int LAYOUT_FRAGMENTTOPPLANEVIDEO = 130;

  private static final int LAYOUT_FRAGMENTTOPROAM = 131;

  private static final int LAYOUT_FRAGMENTTOPRTMP = 132;

  private static final int LAYOUT_FRAGMENTTOPSELF = 133;

  private static final int LAYOUT_FRAGMENTTOPSTREETPHOTO = 134;

  private static final int LAYOUT_FRAGMENTTOPTIMELAPSE = 135;

  private static final int LAYOUT_FRAGMENTTOPVIDEO = 136;

  private static final int LAYOUT_FRAGMENTTOPYOUTUBE = 137;

  /**
   * fragment_triple at 138 follows every fragment_top_ name because o sorts before r.
   */
  private static final int LAYOUT_FRAGMENTTRIPLE = 138;

  private static final int LAYOUT_FRAGMENTWECHAT = 139;

  private static final int LAYOUT_HDR = 140;

  private static final int LAYOUT_ITEMCAPTURETYPE = 141;

  /**
   * The gallary names, 142 to 145, come before item_gallery_list_content at 146 because a sorts
   * before e at the point where the names differ.
   */
  private static final int LAYOUT_ITEMGALLARYDAY = 142;

  private static final int LAYOUT_ITEMGALLARYHEADER = 143;

  private static final int LAYOUT_ITEMGALLARYLISTHEADER = 144;

  private static final int LAYOUT_ITEMGALLARYMONTH = 145;

  private static final int LAYOUT_ITEMGALLERYLISTCONTENT = 146;

  private static final int LAYOUT_ITEMLISTGALLERY = 147;

  private static final int LAYOUT_ITEMPITOUR = 148;

  private static final int LAYOUT_ITEMROAMLIST = 149;

  /**
   * 150, the last number of the third block, belongs to layout_app_info: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTAPPINFO = 150;

  /**
   * 151 starts the fourth and shortest block. It stops at 183, so it holds 33 layouts.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSETTING = 151;

  private static final int LAYOUT_LAYOUTGALLERYLISTTOPNORMAL = 152;

  private static final int LAYOUT_LAYOUTGALLERYLISTTOPSELECTING = 153;

  private static final int LAYOUT_LAYOUTLIVINGINFO = 154;

  private static final int LAYOUT_LAYOUTNOLOGINLIVEPLATFORMEXTERNAL = 155;

  private static final int LAYOUT_LAYOUTPREVIEWCENTERHINT = 156;

  private static final int LAYOUT_LAYOUTPROFESSIONAL = 157;

  private static final int LAYOUT_LAYOUTROAMBOTTOMSETTING = 158;

  private static final int LAYOUT_LAYOUTROAMLISTTOPNORMAL = 159;

  private static final int LAYOUT_LAYOUTROAMPLAYERBOTTOM = 160;

  private static final int LAYOUT_LAYOUTROAMPLAYERDETAIL = 161;

  private static final int LAYOUT_LAYOUTROAMPLAYERTOP = 162;

  private static final int LAYOUT_LAYOUTROAMTOPSETTING = 163;

  /**
   * layout_select_location_sys_close at 164 comes before the three select_wifi layouts at 165 to
   * 167 because l sorts before w.
   */
  private static final int LAYOUT_LAYOUTSELECTLOCATIONSYSCLOSE = 164;

  private static final int LAYOUT_LAYOUTSELECTWIFIDISABLE = 165;

  private static final int LAYOUT_LAYOUTSELECTWIFIENABLE = 166;

  private static final int LAYOUT_LAYOUTSELECTWIFINOPERMISSION = 167;

  private static final int LAYOUT_LAYOUTSTORAGE = 168;

  private static final int LAYOUT_LAYOUTSTREETVIEWGPS = 169;

  private static final int LAYOUT_LAYOUTTOPSETTING = 170;

  private static final int LAYOUT_LAYOUTTOPSETTINGLIVE = 171;

  private static final int LAYOUT_LAYOUTTOPSETTINGSTREET = 172;

  /**
   * The two popup_ layouts take 173 and 174. gps comes before hdr_state because g sorts before h.
   */
  private static final int LAYOUT_POPUPGPS = 173;

  private static final int LAYOUT_POPUPHDRSTATE = 174;

  private static final int LAYOUT_PRODISTANCE = 175;

  private static final int LAYOUT_PROEV = 176;

  private static final int LAYOUT_PROEXPOSURE = 177;

  private static final int LAYOUT_PROISOAUTO = 178;

  private static final int LAYOUT_PROISOMANUAL = 179;

  private static final int LAYOUT_PROWB = 180;

  /**
   * resolution_fps at 181 sits between the pro_ group, which ends at 180, and time_scale at 182.
   */
  private static final int LAYOUT_RESOLUTIONFPS = 181;

  private static final int LAYOUT_TIMESCALE = 182;

  /**
   * 183 is both the highest number and the count of entries in layoutIds. (183 - 1) / 50 = 3 keeps
   * it in the last block. A number of 201 or more would yield block 4, which getDataBinder has no
   * branch for.
   */
  private static final int LAYOUT_TOURTRACKMAP = 183;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 183
   * equals the number of entries put in the static block, so filling the table does not grow its
   * arrays. A get for any key that was never put returns 0, which is how getDataBinder and
   * getLayoutId recognise layouts that are not in this table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(183);

  static {
    // Runs once, at class initialization, before any method can read the table. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so the order of these puts does not
    // affect lookups. A second put for the same key replaces the first value.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Each key must be the R.layout field whose name also appears in the tag string of the
    // matching case, because getLayoutId finds the field by that very name through reflection.
    layoutIds.put(R.layout.activity_acount, LAYOUT_ACTIVITYACOUNT);
    layoutIds.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    layoutIds.put(R.layout.activity_camera_setting_photo, LAYOUT_ACTIVITYCAMERASETTINGPHOTO);
    layoutIds.put(R.layout.activity_camera_setting_street, LAYOUT_ACTIVITYCAMERASETTINGSTREET);
    layoutIds.put(R.layout.activity_camera_setting_video, LAYOUT_ACTIVITYCAMERASETTINGVIDEO);
    layoutIds.put(R.layout.activity_clean_cache, LAYOUT_ACTIVITYCLEANCACHE);
    layoutIds.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    layoutIds.put(R.layout.activity_control_camera, LAYOUT_ACTIVITYCONTROLCAMERA);
    layoutIds.put(R.layout.activity_control_gallery, LAYOUT_ACTIVITYCONTROLGALLERY);
    layoutIds.put(R.layout.activity_control_gallery_preview, LAYOUT_ACTIVITYCONTROLGALLERYPREVIEW);
    layoutIds.put(R.layout.activity_control_launcher, LAYOUT_ACTIVITYCONTROLLAUNCHER);
    layoutIds.put(R.layout.activity_control_launcher2, LAYOUT_ACTIVITYCONTROLLAUNCHER2);
    layoutIds.put(R.layout.activity_control_live, LAYOUT_ACTIVITYCONTROLLIVE);
    layoutIds.put(R.layout.activity_control_live2, LAYOUT_ACTIVITYCONTROLLIVE2);
    layoutIds.put(R.layout.activity_control_live3, LAYOUT_ACTIVITYCONTROLLIVE3);
    layoutIds.put(R.layout.activity_control_setting, LAYOUT_ACTIVITYCONTROLSETTING);
    layoutIds.put(R.layout.activity_control_setting2, LAYOUT_ACTIVITYCONTROLSETTING2);
    layoutIds.put(R.layout.activity_detail_pilot, LAYOUT_ACTIVITYDETAILPILOT);
    layoutIds.put(R.layout.activity_encode, LAYOUT_ACTIVITYENCODE);
    layoutIds.put(R.layout.activity_encode_set, LAYOUT_ACTIVITYENCODESET);
    layoutIds.put(R.layout.activity_encode_set2, LAYOUT_ACTIVITYENCODESET2);
    layoutIds.put(R.layout.activity_export_gallery, LAYOUT_ACTIVITYEXPORTGALLERY);
    layoutIds.put(R.layout.activity_gyro, LAYOUT_ACTIVITYGYRO);
    layoutIds.put(R.layout.activity_input_device, LAYOUT_ACTIVITYINPUTDEVICE);
    layoutIds.put(R.layout.activity_input_rtmp, LAYOUT_ACTIVITYINPUTRTMP);
    layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(R.layout.activity_list_gallery, LAYOUT_ACTIVITYLISTGALLERY);
    layoutIds.put(R.layout.activity_live_bitrate_list, LAYOUT_ACTIVITYLIVEBITRATELIST);
    layoutIds.put(R.layout.activity_live_bitrate_list2, LAYOUT_ACTIVITYLIVEBITRATELIST2);
    layoutIds.put(R.layout.activity_live_set_bitrate, LAYOUT_ACTIVITYLIVESETBITRATE);
    layoutIds.put(R.layout.activity_live_set_definition, LAYOUT_ACTIVITYLIVESETDEFINITION);
    layoutIds.put(R.layout.activity_live_set_definition2, LAYOUT_ACTIVITYLIVESETDEFINITION2);
    layoutIds.put(R.layout.activity_live_set_privacy, LAYOUT_ACTIVITYLIVESETPRIVACY);
    layoutIds.put(R.layout.activity_live_set_privacy2, LAYOUT_ACTIVITYLIVESETPRIVACY2);
    layoutIds.put(R.layout.activity_live_set_privacy3, LAYOUT_ACTIVITYLIVESETPRIVACY3);
    layoutIds.put(R.layout.activity_live_set_publish_type, LAYOUT_ACTIVITYLIVESETPUBLISHTYPE);
    layoutIds.put(R.layout.activity_live_set_publish_type_detail, LAYOUT_ACTIVITYLIVESETPUBLISHTYPEDETAIL);
    layoutIds.put(R.layout.activity_live_setting, LAYOUT_ACTIVITYLIVESETTING);
    layoutIds.put(R.layout.activity_live_setting2, LAYOUT_ACTIVITYLIVESETTING2);
    layoutIds.put(R.layout.activity_open_api, LAYOUT_ACTIVITYOPENAPI);
    layoutIds.put(R.layout.activity_pitour, LAYOUT_ACTIVITYPITOUR);
    layoutIds.put(R.layout.activity_platform, LAYOUT_ACTIVITYPLATFORM);
    layoutIds.put(R.layout.activity_player_gallery2, LAYOUT_ACTIVITYPLAYERGALLERY2);
    layoutIds.put(R.layout.activity_qr_code_generation, LAYOUT_ACTIVITYQRCODEGENERATION);
    layoutIds.put(R.layout.activity_roam, LAYOUT_ACTIVITYROAM);
    layoutIds.put(R.layout.activity_roam_list, LAYOUT_ACTIVITYROAMLIST);
    layoutIds.put(R.layout.activity_roam_player, LAYOUT_ACTIVITYROAMPLAYER);
    layoutIds.put(R.layout.activity_rtmp_format, LAYOUT_ACTIVITYRTMPFORMAT);
    layoutIds.put(R.layout.activity_scan_live, LAYOUT_ACTIVITYSCANLIVE);
    layoutIds.put(R.layout.activity_select_wifi, LAYOUT_ACTIVITYSELECTWIFI);
    // Each key and value must describe the same layout. Pairing a key with another layout's number
    // would send its views to that layout's case, whose tag check would then throw.
    layoutIds.put(R.layout.activity_set_authorized, LAYOUT_ACTIVITYSETAUTHORIZED);
    layoutIds.put(R.layout.activity_set_authorized2, LAYOUT_ACTIVITYSETAUTHORIZED2);
    layoutIds.put(R.layout.activity_set_authorized3, LAYOUT_ACTIVITYSETAUTHORIZED3);
    layoutIds.put(R.layout.activity_set_bottom_logo, LAYOUT_ACTIVITYSETBOTTOMLOGO);
    layoutIds.put(R.layout.activity_set_bottom_logo2, LAYOUT_ACTIVITYSETBOTTOMLOGO2);
    layoutIds.put(R.layout.activity_set_debug, LAYOUT_ACTIVITYSETDEBUG);
    layoutIds.put(R.layout.activity_set_delay_time, LAYOUT_ACTIVITYSETDELAYTIME);
    layoutIds.put(R.layout.activity_set_fan, LAYOUT_ACTIVITYSETFAN);
    layoutIds.put(R.layout.activity_set_fan2, LAYOUT_ACTIVITYSETFAN2);
    layoutIds.put(R.layout.activity_set_hide_person, LAYOUT_ACTIVITYSETHIDEPERSON);
    layoutIds.put(R.layout.activity_set_hide_person_time_lapse, LAYOUT_ACTIVITYSETHIDEPERSONTIMELAPSE);
    layoutIds.put(R.layout.activity_set_lamp, LAYOUT_ACTIVITYSETLAMP);
    layoutIds.put(R.layout.activity_set_lamp2, LAYOUT_ACTIVITYSETLAMP2);
    layoutIds.put(R.layout.activity_set_live_orientation, LAYOUT_ACTIVITYSETLIVEORIENTATION);
    layoutIds.put(R.layout.activity_set_live_orientation2, LAYOUT_ACTIVITYSETLIVEORIENTATION2);
    layoutIds.put(R.layout.activity_set_orientation, LAYOUT_ACTIVITYSETORIENTATION);
    layoutIds.put(R.layout.activity_set_protocol, LAYOUT_ACTIVITYSETPROTOCOL);
    layoutIds.put(R.layout.activity_set_protocol2, LAYOUT_ACTIVITYSETPROTOCOL2);
    layoutIds.put(R.layout.activity_set_protocol3, LAYOUT_ACTIVITYSETPROTOCOL3);
    layoutIds.put(R.layout.activity_set_rtmp_protocol, LAYOUT_ACTIVITYSETRTMPPROTOCOL);
    layoutIds.put(R.layout.activity_set_rtmp_protocol3, LAYOUT_ACTIVITYSETRTMPPROTOCOL3);
    layoutIds.put(R.layout.activity_set_size, LAYOUT_ACTIVITYSETSIZE);
    layoutIds.put(R.layout.activity_set_sound, LAYOUT_ACTIVITYSETSOUND);
    layoutIds.put(R.layout.activity_set_sound2, LAYOUT_ACTIVITYSETSOUND2);
    layoutIds.put(R.layout.activity_set_storage, LAYOUT_ACTIVITYSETSTORAGE);
    layoutIds.put(R.layout.activity_set_storage2, LAYOUT_ACTIVITYSETSTORAGE2);
    layoutIds.put(R.layout.activity_set_storage_part, LAYOUT_ACTIVITYSETSTORAGEPART);
    layoutIds.put(R.layout.activity_set_street_fps, LAYOUT_ACTIVITYSETSTREETFPS);
    layoutIds.put(R.layout.activity_set_time_lapse, LAYOUT_ACTIVITYSETTIMELAPSE);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_street_view, LAYOUT_ACTIVITYSTREETVIEW);
    layoutIds.put(R.layout.activity_video_encode, LAYOUT_ACTIVITYVIDEOENCODE);
    layoutIds.put(R.layout.activity_view_live, LAYOUT_ACTIVITYVIEWLIVE);
    // bitrate is the first key outside the activity_ group, and its value 85 routes it to
    // bindLayouts51To100.
    layoutIds.put(R.layout.bitrate, LAYOUT_BITRATE);
    layoutIds.put(R.layout.control_title_gallery, LAYOUT_CONTROLTITLEGALLERY);
    layoutIds.put(R.layout.count_down, LAYOUT_COUNTDOWN);
    layoutIds.put(R.layout.device_item, LAYOUT_DEVICEITEM);
    layoutIds.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    layoutIds.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    layoutIds.put(R.layout.dialog_more_gallery, LAYOUT_DIALOGMOREGALLERY);
    layoutIds.put(R.layout.fov, LAYOUT_FOV);
    layoutIds.put(R.layout.fov_aspect, LAYOUT_FOVASPECT);
    // The fragment_ layouts take numbers 94 to 139 and so straddle two blocks. The second helper
    // binds fragment_group at 100, and the third binds fragment_kwai at 101.
    layoutIds.put(R.layout.fragment_camera_mode_select, LAYOUT_FRAGMENTCAMERAMODESELECT);
    layoutIds.put(R.layout.fragment_capture_type_select, LAYOUT_FRAGMENTCAPTURETYPESELECT);
    layoutIds.put(R.layout.fragment_detail_image, LAYOUT_FRAGMENTDETAILIMAGE);
    layoutIds.put(R.layout.fragment_detail_image_group, LAYOUT_FRAGMENTDETAILIMAGEGROUP);
    layoutIds.put(R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
    layoutIds.put(R.layout.fragment_facebook, LAYOUT_FRAGMENTFACEBOOK);
    layoutIds.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    layoutIds.put(R.layout.fragment_kwai, LAYOUT_FRAGMENTKWAI);
    layoutIds.put(R.layout.fragment_live_mode_select, LAYOUT_FRAGMENTLIVEMODESELECT);
    layoutIds.put(R.layout.fragment_live_platform_douyin2, LAYOUT_FRAGMENTLIVEPLATFORMDOUYIN2);
    layoutIds.put(R.layout.fragment_live_platform_facebook, LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK);
    layoutIds.put(R.layout.fragment_live_platform_facebook2, LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK2);
    layoutIds.put(R.layout.fragment_live_platform_kuaishou, LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU);
    layoutIds.put(R.layout.fragment_live_platform_kuaishou2, LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU2);
    layoutIds.put(R.layout.fragment_live_platform_rtmp, LAYOUT_FRAGMENTLIVEPLATFORMRTMP);
    layoutIds.put(R.layout.fragment_live_platform_rtmp2, LAYOUT_FRAGMENTLIVEPLATFORMRTMP2);
    layoutIds.put(R.layout.fragment_live_platform_self, LAYOUT_FRAGMENTLIVEPLATFORMSELF);
    layoutIds.put(R.layout.fragment_live_platform_self2, LAYOUT_FRAGMENTLIVEPLATFORMSELF2);
    layoutIds.put(R.layout.fragment_live_platform_youtube, LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE);
    layoutIds.put(R.layout.fragment_live_platform_youtube2, LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE2);
    layoutIds.put(R.layout.fragment_live_pro, LAYOUT_FRAGMENTLIVEPRO);
    layoutIds.put(R.layout.fragment_live_set_platform_external, LAYOUT_FRAGMENTLIVESETPLATFORMEXTERNAL);
    layoutIds.put(R.layout.fragment_live_set_platform_kuaishou, LAYOUT_FRAGMENTLIVESETPLATFORMKUAISHOU);
    layoutIds.put(R.layout.fragment_live_set_platform_rtmp, LAYOUT_FRAGMENTLIVESETPLATFORMRTMP);
    layoutIds.put(R.layout.fragment_live_set_platform_self, LAYOUT_FRAGMENTLIVESETPLATFORMSELF);
    layoutIds.put(R.layout.fragment_page_launcher, LAYOUT_FRAGMENTPAGELAUNCHER);
    layoutIds.put(R.layout.fragment_pro, LAYOUT_FRAGMENTPRO);
    layoutIds.put(R.layout.fragment_select_single, LAYOUT_FRAGMENTSELECTSINGLE);
    layoutIds.put(R.layout.fragment_select_single_no_backgroud, LAYOUT_FRAGMENTSELECTSINGLENOBACKGROUD);
    layoutIds.put(R.layout.fragment_select_with_title, LAYOUT_FRAGMENTSELECTWITHTITLE);
    layoutIds.put(R.layout.fragment_top_facebook, LAYOUT_FRAGMENTTOPFACEBOOK);
    layoutIds.put(R.layout.fragment_top_fisheye, LAYOUT_FRAGMENTTOPFISHEYE);
    layoutIds.put(R.layout.fragment_top_interval, LAYOUT_FRAGMENTTOPINTERVAL);
    layoutIds.put(R.layout.fragment_top_kuaishou, LAYOUT_FRAGMENTTOPKUAISHOU);
    layoutIds.put(R.layout.fragment_top_live, LAYOUT_FRAGMENTTOPLIVE);
    layoutIds.put(R.layout.fragment_top_photo, LAYOUT_FRAGMENTTOPPHOTO);
    layoutIds.put(R.layout.fragment_top_plane_video, LAYOUT_FRAGMENTTOPPLANEVIDEO);
    layoutIds.put(R.layout.fragment_top_roam, LAYOUT_FRAGMENTTOPROAM);
    layoutIds.put(R.layout.fragment_top_rtmp, LAYOUT_FRAGMENTTOPRTMP);
    layoutIds.put(R.layout.fragment_top_self, LAYOUT_FRAGMENTTOPSELF);
    layoutIds.put(R.layout.fragment_top_street_photo, LAYOUT_FRAGMENTTOPSTREETPHOTO);
    layoutIds.put(R.layout.fragment_top_timelapse, LAYOUT_FRAGMENTTOPTIMELAPSE);
    layoutIds.put(R.layout.fragment_top_video, LAYOUT_FRAGMENTTOPVIDEO);
    layoutIds.put(R.layout.fragment_top_youtube, LAYOUT_FRAGMENTTOPYOUTUBE);
    layoutIds.put(R.layout.fragment_triple, LAYOUT_FRAGMENTTRIPLE);
    layoutIds.put(R.layout.fragment_wechat, LAYOUT_FRAGMENTWECHAT);
    // hdr at 140 and the item_ layouts from 141 to 149 fill the end of the third block.
    layoutIds.put(R.layout.hdr, LAYOUT_HDR);
    layoutIds.put(R.layout.item_capture_type, LAYOUT_ITEMCAPTURETYPE);
    layoutIds.put(R.layout.item_gallary_day, LAYOUT_ITEMGALLARYDAY);
    layoutIds.put(R.layout.item_gallary_header, LAYOUT_ITEMGALLARYHEADER);
    layoutIds.put(R.layout.item_gallary_list_header, LAYOUT_ITEMGALLARYLISTHEADER);
    layoutIds.put(R.layout.item_gallary_month, LAYOUT_ITEMGALLARYMONTH);
    layoutIds.put(R.layout.item_gallery_list_content, LAYOUT_ITEMGALLERYLISTCONTENT);
    layoutIds.put(R.layout.item_list_gallery, LAYOUT_ITEMLISTGALLERY);
    layoutIds.put(R.layout.item_pitour, LAYOUT_ITEMPITOUR);
    layoutIds.put(R.layout.item_roam_list, LAYOUT_ITEMROAMLIST);
    // layout_app_info at 150 is the only layout_ entry in the third block. The rest of the layout_
    // group, 151 to 172, goes to bindLayouts151To183.
    layoutIds.put(R.layout.layout_app_info, LAYOUT_LAYOUTAPPINFO);
    layoutIds.put(R.layout.layout_bottom_setting, LAYOUT_LAYOUTBOTTOMSETTING);
    layoutIds.put(R.layout.layout_gallery_list_top_normal, LAYOUT_LAYOUTGALLERYLISTTOPNORMAL);
    layoutIds.put(R.layout.layout_gallery_list_top_selecting, LAYOUT_LAYOUTGALLERYLISTTOPSELECTING);
    layoutIds.put(R.layout.layout_living_info, LAYOUT_LAYOUTLIVINGINFO);
    layoutIds.put(R.layout.layout_no_login_live_platform_external, LAYOUT_LAYOUTNOLOGINLIVEPLATFORMEXTERNAL);
    layoutIds.put(R.layout.layout_preview_center_hint, LAYOUT_LAYOUTPREVIEWCENTERHINT);
    layoutIds.put(R.layout.layout_professional, LAYOUT_LAYOUTPROFESSIONAL);
    layoutIds.put(R.layout.layout_roam_bottom_setting, LAYOUT_LAYOUTROAMBOTTOMSETTING);
    layoutIds.put(R.layout.layout_roam_list_top_normal, LAYOUT_LAYOUTROAMLISTTOPNORMAL);
    layoutIds.put(R.layout.layout_roam_player_bottom, LAYOUT_LAYOUTROAMPLAYERBOTTOM);
    layoutIds.put(R.layout.layout_roam_player_detail, LAYOUT_LAYOUTROAMPLAYERDETAIL);
    layoutIds.put(R.layout.layout_roam_player_top, LAYOUT_LAYOUTROAMPLAYERTOP);
    layoutIds.put(R.layout.layout_roam_top_setting, LAYOUT_LAYOUTROAMTOPSETTING);
    layoutIds.put(R.layout.layout_select_location_sys_close, LAYOUT_LAYOUTSELECTLOCATIONSYSCLOSE);
    layoutIds.put(R.layout.layout_select_wifi_disable, LAYOUT_LAYOUTSELECTWIFIDISABLE);
    layoutIds.put(R.layout.layout_select_wifi_enable, LAYOUT_LAYOUTSELECTWIFIENABLE);
    layoutIds.put(R.layout.layout_select_wifi_no_permission, LAYOUT_LAYOUTSELECTWIFINOPERMISSION);
    layoutIds.put(R.layout.layout_storage, LAYOUT_LAYOUTSTORAGE);
    layoutIds.put(R.layout.layout_street_view_gps, LAYOUT_LAYOUTSTREETVIEWGPS);
    layoutIds.put(R.layout.layout_top_setting, LAYOUT_LAYOUTTOPSETTING);
    layoutIds.put(R.layout.layout_top_setting_live, LAYOUT_LAYOUTTOPSETTINGLIVE);
    layoutIds.put(R.layout.layout_top_setting_street, LAYOUT_LAYOUTTOPSETTINGSTREET);
    layoutIds.put(R.layout.popup_gps, LAYOUT_POPUPGPS);
    layoutIds.put(R.layout.popup_hdr_state, LAYOUT_POPUPHDRSTATE);
    // The pro_ layouts take 175 to 180. pro_ev comes before pro_exposure because v sorts before x.
    layoutIds.put(R.layout.pro_distance, LAYOUT_PRODISTANCE);
    layoutIds.put(R.layout.pro_ev, LAYOUT_PROEV);
    layoutIds.put(R.layout.pro_exposure, LAYOUT_PROEXPOSURE);
    layoutIds.put(R.layout.pro_iso_auto, LAYOUT_PROISOAUTO);
    layoutIds.put(R.layout.pro_iso_manual, LAYOUT_PROISOMANUAL);
    layoutIds.put(R.layout.pro_wb, LAYOUT_PROWB);
    layoutIds.put(R.layout.resolution_fps, LAYOUT_RESOLUTIONFPS);
    layoutIds.put(R.layout.time_scale, LAYOUT_TIMESCALE);
    // The last put, tour_track_map at 183, brings the entries up to the capacity given above.
    layoutIds.put(R.layout.tour_track_map, LAYOUT_TOURTRACKMAP);
  }

  /**
   * Returns a new list of four new mapper instances on every call. A caller that keeps or changes
   * one list does not affect the result of later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the list never resizes while
    // it is built.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the mapper of the androidx data-binding base adapters library. The next
    // three come from the com.pi.basic, com.pi.pilot.support and com.pi.pilot.theme packages, in
    // that order, and anyone walking the list sees them in this sequence.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pi.basic.DataBinderMapperImpl());
    result.add(new com.pi.pilot.support.DataBinderMapperImpl());
    result.add(new com.pi.pilot.theme.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It translates the resource id through layoutIds and
   * stops with null if the id is not there. It then demands a tag and picks a helper by (number -
   * 1) / 50. Every successful call constructs a new binding object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that was never put in the table, this is 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers belong to this mapper. A foreign id skips the tag check entirely, so a
    // view without a tag from a layout outside the table does not throw here, and the method
    // returns null instead.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table. The same object is then
      // passed to the helper, which compares it with the expected string.
      final Object tag = view.getTag();
      // A missing tag is rejected before any helper runs. This uses a plain RuntimeException
      // rather than the IllegalArgumentException the helpers throw for a wrong tag, and it means a
      // helper never sees a null tag on this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive internal ids
      int block = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 50 give block 0. For example, activity_camera is number 3, and (3 - 1) / 50 =
      // 0.
      if(block == 0) {
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Numbers 51 to 100 give block 1. For example, activity_setting is number 81, and 80 / 50 =
      // 1 under integer division.
      if(block == 1) {
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Numbers 101 to 150 give block 2. For example, hdr is number 140, and 139 / 50 = 2.
      if(block == 2) {
        return bindLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // Numbers 151 to 183 give block 3. For example, tour_track_map is number 183, and 182 / 50 =
      // 3. No branch exists for block 4, so the table must stay below 201 entries for every layout
      // to reach a helper.
      if(block == 3) {
        return bindLayouts151To183(component, view, localizedLayoutId, tag);
      }
    }
    // Null means this mapper has no binding for the layout id. Either the id is not in layoutIds,
    // or the chosen helper had no case for the number.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It rejects a null or empty
   * array and looks the id up the same way as the single-view method. For a known id it requires
   * the first view to carry a tag. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view method, so a missing tag is reported alike
        // on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, or returns 0 when the tag has the wrong shape or
   * names a layout outside the table. The prefix and suffix cannot overlap, so any tag that passes
   * the first check is at least nine characters long, and the substring bounds below stay in
   * order.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag reads "layout/<name>_0". The name is looked up among the fields of R.layout and
    // counts only when it is one of the layouts in layoutIds.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Only the reflective lookup is guarded. The cheaper string checks above run first, so
    // malformed tags never reach reflection.
    try {
      // substring(7, length - 2) drops the seven characters of layout/ and the final _0. For
      // layout/pro_ev_0, which is 15 characters long, it keeps positions 7 to 12, which is pro_ev.
      // getField looks up a public field by that name, and getInt(null) reads it as a static
      // value.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but was never put in layoutIds gets 0 from the table, and
      // so 0 here. Otherwise the method returns the resource id itself, not the internal number.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException are both ReflectiveOperationExceptions. A
      // name with no matching field, such as one with a typo, therefore comes back as 0 rather
      // than as an exception.
      return 0;
    }
  }

  /**
   * Returns null for every localId, including 0 and negative values, so no caller gets a readable
   * name from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The bindings use plain variable ids; no names are kept for them.
    return null;
  }

  /**
   * Handles numbers 1 to 50. Each case accepts exactly one tag string, layout/ plus the layout
   * name plus _0, and constructs a new binding from the component and the root view. Any other tag
   * throws IllegalArgumentException. A number with no case here leaves the switch and yields null.
   * Because the method is public, it can be called with a null tag; equals then returns false, and
   * the exception message ends in Received: null.
   */
  public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal sits on the left of equals, so a null or non-String tag compares as false
        // instead of throwing NullPointerException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message gives the layout name without the layout/ prefix and the _0 suffix, then
        // appends the tag through string concatenation, which calls its toString. A tag that is an
        // Integer, for instance, is printed as its number.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACOUNT: {
        if ("layout/activity_acount_0".equals(tag)) {
          return new ActivityAcountBindingImpl(component, view);
        }
        // No case needs a break, because each block ends in a return or a throw and control never
        // runs into the following case.
        throw new IllegalArgumentException("The tag for activity_acount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        // activity_camera is number 3, and only the tag layout/activity_camera_0 passes. A view
        // tagged for activity_camera_setting_photo, number 4, cannot be bound through this case.
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASETTINGPHOTO: {
        if ("layout/activity_camera_setting_photo_0".equals(tag)) {
          return new ActivityCameraSettingPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_setting_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASETTINGSTREET: {
        if ("layout/activity_camera_setting_street_0".equals(tag)) {
          return new ActivityCameraSettingStreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_setting_street is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASETTINGVIDEO: {
        if ("layout/activity_camera_setting_video_0".equals(tag)) {
          return new ActivityCameraSettingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_setting_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEANCACHE: {
        if ("layout/activity_clean_cache_0".equals(tag)) {
          return new ActivityCleanCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECT: {
        if ("layout/activity_connect_0".equals(tag)) {
          return new ActivityConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLCAMERA: {
        if ("layout/activity_control_camera_0".equals(tag)) {
          return new ActivityControlCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLGALLERY: {
        if ("layout/activity_control_gallery_0".equals(tag)) {
          return new ActivityControlGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLGALLERYPREVIEW: {
        if ("layout/activity_control_gallery_preview_0".equals(tag)) {
          return new ActivityControlGalleryPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_gallery_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLAUNCHER: {
        if ("layout/activity_control_launcher_0".equals(tag)) {
          return new ActivityControlLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLAUNCHER2: {
        if ("layout/activity_control_launcher2_0".equals(tag)) {
          // The tags of launcher and launcher2 differ only in the digit, and equals compares whole
          // strings, so the launcher case above can never accept a launcher2 tag.
          return new ActivityControlLauncher2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_launcher2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLIVE: {
        if ("layout/activity_control_live_0".equals(tag)) {
          return new ActivityControlLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLIVE2: {
        if ("layout/activity_control_live2_0".equals(tag)) {
          return new ActivityControlLive2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_live2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLIVE3: {
        if ("layout/activity_control_live3_0".equals(tag)) {
          // live3 is number 16. Like live and live2, it has its own binding class, and no case
          // falls back to another variant.
          return new ActivityControlLive3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_live3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSETTING: {
        if ("layout/activity_control_setting_0".equals(tag)) {
          return new ActivityControlSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSETTING2: {
        if ("layout/activity_control_setting2_0".equals(tag)) {
          return new ActivityControlSetting2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILPILOT: {
        if ("layout/activity_detail_pilot_0".equals(tag)) {
          return new ActivityDetailPilotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_pilot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCODE: {
        if ("layout/activity_encode_0".equals(tag)) {
          return new ActivityEncodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_encode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCODESET: {
        if ("layout/activity_encode_set_0".equals(tag)) {
          return new ActivityEncodeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_encode_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCODESET2: {
        if ("layout/activity_encode_set2_0".equals(tag)) {
          return new ActivityEncodeSet2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_encode_set2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTGALLERY: {
        if ("layout/activity_export_gallery_0".equals(tag)) {
          return new ActivityExportGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGYRO: {
        if ("layout/activity_gyro_0".equals(tag)) {
          return new ActivityGyroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gyro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTDEVICE: {
        if ("layout/activity_input_device_0".equals(tag)) {
          return new ActivityInputDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTRTMP: {
        if ("layout/activity_input_rtmp_0".equals(tag)) {
          return new ActivityInputRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTGALLERY: {
        if ("layout/activity_list_gallery_0".equals(tag)) {
          return new ActivityListGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEBITRATELIST: {
        if ("layout/activity_live_bitrate_list_0".equals(tag)) {
          return new ActivityLiveBitrateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_bitrate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEBITRATELIST2: {
        if ("layout/activity_live_bitrate_list2_0".equals(tag)) {
          return new ActivityLiveBitrateList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_bitrate_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETBITRATE: {
        if ("layout/activity_live_set_bitrate_0".equals(tag)) {
          return new ActivityLiveSetBitrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_bitrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETDEFINITION: {
        if ("layout/activity_live_set_definition_0".equals(tag)) {
          return new ActivityLiveSetDefinitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_definition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETDEFINITION2: {
        if ("layout/activity_live_set_definition2_0".equals(tag)) {
          return new ActivityLiveSetDefinition2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_definition2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETPRIVACY: {
        if ("layout/activity_live_set_privacy_0".equals(tag)) {
          return new ActivityLiveSetPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETPRIVACY2: {
        if ("layout/activity_live_set_privacy2_0".equals(tag)) {
          return new ActivityLiveSetPrivacy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_privacy2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETPRIVACY3: {
        if ("layout/activity_live_set_privacy3_0".equals(tag)) {
          return new ActivityLiveSetPrivacy3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_privacy3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETPUBLISHTYPE: {
        if ("layout/activity_live_set_publish_type_0".equals(tag)) {
          return new ActivityLiveSetPublishTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_publish_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETPUBLISHTYPEDETAIL: {
        if ("layout/activity_live_set_publish_type_detail_0".equals(tag)) {
          // publish_type_detail at 38 and publish_type at 37 have separate cases. The switch picks
          // the case by number before any tag is compared, so the longer tag is checked only here.
          return new ActivityLiveSetPublishTypeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_set_publish_type_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETTING: {
        if ("layout/activity_live_setting_0".equals(tag)) {
          return new ActivityLiveSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETTING2: {
        if ("layout/activity_live_setting2_0".equals(tag)) {
          return new ActivityLiveSetting2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENAPI: {
        if ("layout/activity_open_api_0".equals(tag)) {
          return new ActivityOpenApiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_api is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPITOUR: {
        if ("layout/activity_pitour_0".equals(tag)) {
          return new ActivityPitourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pitour is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLATFORM: {
        if ("layout/activity_platform_0".equals(tag)) {
          return new ActivityPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERGALLERY2: {
        if ("layout/activity_player_gallery2_0".equals(tag)) {
          // activity_player_gallery2, number 44, is the only player_gallery entry in the table,
          // and its tag must include the 2 before _0.
          return new ActivityPlayerGallery2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_gallery2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODEGENERATION: {
        if ("layout/activity_qr_code_generation_0".equals(tag)) {
          return new ActivityQrCodeGenerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_generation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROAM: {
        if ("layout/activity_roam_0".equals(tag)) {
          return new ActivityRoamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_roam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROAMLIST: {
        if ("layout/activity_roam_list_0".equals(tag)) {
          return new ActivityRoamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_roam_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROAMPLAYER: {
        if ("layout/activity_roam_player_0".equals(tag)) {
          return new ActivityRoamPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_roam_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRTMPFORMAT: {
        if ("layout/activity_rtmp_format_0".equals(tag)) {
          return new ActivityRtmpFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rtmp_format is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANLIVE: {
        if ("layout/activity_scan_live_0".equals(tag)) {
          // activity_scan_live is number 50, the last one this helper owns. bindLayouts51To100
          // handles number 51.
          return new ActivityScanLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_live is invalid. Received: " + tag);
      }
    }
    // Reached when the number has no case in this switch, for example 51 when this helper is
    // called directly with it. getDataBinder passes that null on unchanged.
    return null;
  }

  /**
   * Handles numbers 51 to 100 with the same accept-or-throw rule per case. The block spans the
   * last activity_ layouts, the shared layouts from bitrate to fov_aspect, and the first fragment_
   * layouts up to fragment_group.
   */
  public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYSELECTWIFI: {
        // Number 51 is the first of this block: (51 - 1) / 50 = 1 in getDataBinder leads here.
        if ("layout/activity_select_wifi_0".equals(tag)) {
          return new ActivitySelectWifiBindingImpl(component, view);
        }
        // IllegalArgumentException is a subclass of RuntimeException. A caller that catches
        // RuntimeException handles both a missing and a wrong tag, while one that catches only
        // IllegalArgumentException handles just the wrong tag.
        throw new IllegalArgumentException("The tag for activity_select_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETAUTHORIZED: {
        if ("layout/activity_set_authorized_0".equals(tag)) {
          return new ActivitySetAuthorizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_authorized is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETAUTHORIZED2: {
        if ("layout/activity_set_authorized2_0".equals(tag)) {
          return new ActivitySetAuthorized2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_authorized2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETAUTHORIZED3: {
        if ("layout/activity_set_authorized3_0".equals(tag)) {
          return new ActivitySetAuthorized3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_authorized3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETBOTTOMLOGO: {
        if ("layout/activity_set_bottom_logo_0".equals(tag)) {
          return new ActivitySetBottomLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_bottom_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETBOTTOMLOGO2: {
        if ("layout/activity_set_bottom_logo2_0".equals(tag)) {
          return new ActivitySetBottomLogo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_bottom_logo2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETDEBUG: {
        if ("layout/activity_set_debug_0".equals(tag)) {
          return new ActivitySetDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETDELAYTIME: {
        if ("layout/activity_set_delay_time_0".equals(tag)) {
          return new ActivitySetDelayTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_delay_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFAN: {
        if ("layout/activity_set_fan_0".equals(tag)) {
          return new ActivitySetFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFAN2: {
        if ("layout/activity_set_fan2_0".equals(tag)) {
          return new ActivitySetFan2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_fan2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETHIDEPERSON: {
        if ("layout/activity_set_hide_person_0".equals(tag)) {
          return new ActivitySetHidePersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_hide_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETHIDEPERSONTIMELAPSE: {
        if ("layout/activity_set_hide_person_time_lapse_0".equals(tag)) {
          return new ActivitySetHidePersonTimeLapseBindingImpl(component, view);
        }
        // A view inflated from activity_set_hide_person but passed with number 62 ends here and
        // throws, because the number and the tag must name the same layout.
        throw new IllegalArgumentException("The tag for activity_set_hide_person_time_lapse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLAMP: {
        if ("layout/activity_set_lamp_0".equals(tag)) {
          return new ActivitySetLampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_lamp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLAMP2: {
        if ("layout/activity_set_lamp2_0".equals(tag)) {
          return new ActivitySetLamp2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_lamp2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLIVEORIENTATION: {
        if ("layout/activity_set_live_orientation_0".equals(tag)) {
          return new ActivitySetLiveOrientationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_live_orientation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLIVEORIENTATION2: {
        if ("layout/activity_set_live_orientation2_0".equals(tag)) {
          return new ActivitySetLiveOrientation2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_live_orientation2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETORIENTATION: {
        if ("layout/activity_set_orientation_0".equals(tag)) {
          return new ActivitySetOrientationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_orientation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPROTOCOL: {
        if ("layout/activity_set_protocol_0".equals(tag)) {
          return new ActivitySetProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPROTOCOL2: {
        if ("layout/activity_set_protocol2_0".equals(tag)) {
          return new ActivitySetProtocol2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_protocol2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPROTOCOL3: {
        if ("layout/activity_set_protocol3_0".equals(tag)) {
          return new ActivitySetProtocol3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_protocol3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETRTMPPROTOCOL: {
        if ("layout/activity_set_rtmp_protocol_0".equals(tag)) {
          return new ActivitySetRtmpProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_rtmp_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETRTMPPROTOCOL3: {
        if ("layout/activity_set_rtmp_protocol3_0".equals(tag)) {
          return new ActivitySetRtmpProtocol3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_rtmp_protocol3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSIZE: {
        if ("layout/activity_set_size_0".equals(tag)) {
          return new ActivitySetSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSOUND: {
        if ("layout/activity_set_sound_0".equals(tag)) {
          return new ActivitySetSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSOUND2: {
        if ("layout/activity_set_sound2_0".equals(tag)) {
          return new ActivitySetSound2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_sound2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSTORAGE: {
        if ("layout/activity_set_storage_0".equals(tag)) {
          return new ActivitySetStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSTORAGE2: {
        if ("layout/activity_set_storage2_0".equals(tag)) {
          return new ActivitySetStorage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_storage2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSTORAGEPART: {
        if ("layout/activity_set_storage_part_0".equals(tag)) {
          // Number 78. Each accepted call constructs a new ActivitySetStoragePartBindingImpl, so
          // two calls for the same view produce two separate binding objects.
          return new ActivitySetStoragePartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_storage_part is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSTREETFPS: {
        if ("layout/activity_set_street_fps_0".equals(tag)) {
          return new ActivitySetStreetFpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_street_fps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTIMELAPSE: {
        if ("layout/activity_set_time_lapse_0".equals(tag)) {
          return new ActivitySetTimeLapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_time_lapse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          // activity_setting is number 81 and follows activity_set_time_lapse at 80. The two tags
          // differ at the underscore after set, and each is accepted only by its own case.
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTREETVIEW: {
        if ("layout/activity_street_view_0".equals(tag)) {
          return new ActivityStreetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_street_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOENCODE: {
        if ("layout/activity_video_encode_0".equals(tag)) {
          return new ActivityVideoEncodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_encode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWLIVE: {
        if ("layout/activity_view_live_0".equals(tag)) {
          return new ActivityViewLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_live is invalid. Received: " + tag);
      }
      case  LAYOUT_BITRATE: {
        if ("layout/bitrate_0".equals(tag)) {
          // bitrate, number 85, is the first case in this helper whose name has no activity_
          // prefix. The tag rule is unchanged: layout/bitrate_0.
          return new BitrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bitrate is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTROLTITLEGALLERY: {
        if ("layout/control_title_gallery_0".equals(tag)) {
          return new ControlTitleGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for control_title_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWN: {
        if ("layout/count_down_0".equals(tag)) {
          return new CountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEITEM: {
        if ("layout/device_item_0".equals(tag)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDIT: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new DialogEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOREGALLERY: {
        if ("layout/dialog_more_gallery_0".equals(tag)) {
          return new DialogMoreGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FOV: {
        if ("layout/fov_0".equals(tag)) {
          // fov is number 92 and fov_aspect is number 93. The tag layout/fov_0 is a strict match,
          // so layout/fov_aspect_0 sent with number 92 throws here.
          return new FovBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fov is invalid. Received: " + tag);
      }
      case  LAYOUT_FOVASPECT: {
        if ("layout/fov_aspect_0".equals(tag)) {
          return new FovAspectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fov_aspect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAMODESELECT: {
        if ("layout/fragment_camera_mode_select_0".equals(tag)) {
          return new FragmentCameraModeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_mode_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTURETYPESELECT: {
        if ("layout/fragment_capture_type_select_0".equals(tag)) {
          return new FragmentCaptureTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILIMAGE: {
        if ("layout/fragment_detail_image_0".equals(tag)) {
          return new FragmentDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILIMAGEGROUP: {
        if ("layout/fragment_detail_image_group_0".equals(tag)) {
          return new FragmentDetailImageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_image_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILVIDEO: {
        if ("layout/fragment_detail_video_0".equals(tag)) {
          return new FragmentDetailVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEBOOK: {
        if ("layout/fragment_facebook_0".equals(tag)) {
          return new FragmentFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          // fragment_group, number 100, is the last case of this block because (100 - 1) / 50 = 1.
          // fragment_kwai at 101 already belongs to the next helper.
          return new FragmentGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
    }
    // Null for a number this switch does not list, such as 101 passed directly. getDataBinder
    // never sends such a number here, because it picks the helper by the same block of 50.
    return null;
  }

  /**
   * Handles numbers 101 to 150: the remaining fragment_ layouts, hdr, the item_ layouts and
   * layout_app_info. Every case either returns a new binding or throws, so no case runs into the
   * next.
   */
  public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTKWAI: {
        // fragment_kwai, number 101, is the first number that (101 - 1) / 50 sends to this helper.
        if ("layout/fragment_kwai_0".equals(tag)) {
          return new FragmentKwaiBindingImpl(component, view);
        }
        // Like the others, this message does not say which number was requested. It gives only the
        // layout name that the number stands for and the tag received.
        throw new IllegalArgumentException("The tag for fragment_kwai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEMODESELECT: {
        if ("layout/fragment_live_mode_select_0".equals(tag)) {
          return new FragmentLiveModeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_mode_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMDOUYIN2: {
        if ("layout/fragment_live_platform_douyin2_0".equals(tag)) {
          // douyin2, number 103, has no un-numbered counterpart in the table. By contrast,
          // facebook, kuaishou, rtmp, self and youtube each have both a plain and a 2 variant.
          return new FragmentLivePlatformDouyin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_douyin2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK: {
        if ("layout/fragment_live_platform_facebook_0".equals(tag)) {
          return new FragmentLivePlatformFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMFACEBOOK2: {
        if ("layout/fragment_live_platform_facebook2_0".equals(tag)) {
          return new FragmentLivePlatformFacebook2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_facebook2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU: {
        if ("layout/fragment_live_platform_kuaishou_0".equals(tag)) {
          return new FragmentLivePlatformKuaishouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_kuaishou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMKUAISHOU2: {
        if ("layout/fragment_live_platform_kuaishou2_0".equals(tag)) {
          return new FragmentLivePlatformKuaishou2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_kuaishou2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMRTMP: {
        if ("layout/fragment_live_platform_rtmp_0".equals(tag)) {
          return new FragmentLivePlatformRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMRTMP2: {
        if ("layout/fragment_live_platform_rtmp2_0".equals(tag)) {
          return new FragmentLivePlatformRtmp2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_rtmp2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMSELF: {
        if ("layout/fragment_live_platform_self_0".equals(tag)) {
          return new FragmentLivePlatformSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_self is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMSELF2: {
        if ("layout/fragment_live_platform_self2_0".equals(tag)) {
          return new FragmentLivePlatformSelf2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_self2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE: {
        if ("layout/fragment_live_platform_youtube_0".equals(tag)) {
          return new FragmentLivePlatformYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORMYOUTUBE2: {
        if ("layout/fragment_live_platform_youtube2_0".equals(tag)) {
          return new FragmentLivePlatformYoutube2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform_youtube2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPRO: {
        if ("layout/fragment_live_pro_0".equals(tag)) {
          return new FragmentLiveProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESETPLATFORMEXTERNAL: {
        if ("layout/fragment_live_set_platform_external_0".equals(tag)) {
          return new FragmentLiveSetPlatformExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_set_platform_external is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESETPLATFORMKUAISHOU: {
        if ("layout/fragment_live_set_platform_kuaishou_0".equals(tag)) {
          return new FragmentLiveSetPlatformKuaishouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_set_platform_kuaishou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESETPLATFORMRTMP: {
        if ("layout/fragment_live_set_platform_rtmp_0".equals(tag)) {
          return new FragmentLiveSetPlatformRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_set_platform_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESETPLATFORMSELF: {
        if ("layout/fragment_live_set_platform_self_0".equals(tag)) {
          return new FragmentLiveSetPlatformSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_set_platform_self is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGELAUNCHER: {
        if ("layout/fragment_page_launcher_0".equals(tag)) {
          return new FragmentPageLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRO: {
        if ("layout/fragment_pro_0".equals(tag)) {
          // fragment_pro is number 120 while fragment_live_pro is 114. Their tags differ by the
          // live_ part, and each is bound only by its own case and class.
          return new FragmentProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSINGLE: {
        if ("layout/fragment_select_single_0".equals(tag)) {
          return new FragmentSelectSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_single is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSINGLENOBACKGROUD: {
        if ("layout/fragment_select_single_no_backgroud_0".equals(tag)) {
          // Number 122. The tag must spell the layout name exactly as it appears here, because the
          // string is compared character by character.
          return new FragmentSelectSingleNoBackgroudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_single_no_backgroud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTWITHTITLE: {
        if ("layout/fragment_select_with_title_0".equals(tag)) {
          return new FragmentSelectWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPFACEBOOK: {
        if ("layout/fragment_top_facebook_0".equals(tag)) {
          return new FragmentTopFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPFISHEYE: {
        if ("layout/fragment_top_fisheye_0".equals(tag)) {
          return new FragmentTopFisheyeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_fisheye is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPINTERVAL: {
        if ("layout/fragment_top_interval_0".equals(tag)) {
          return new FragmentTopIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPKUAISHOU: {
        if ("layout/fragment_top_kuaishou_0".equals(tag)) {
          return new FragmentTopKuaishouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_kuaishou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPLIVE: {
        if ("layout/fragment_top_live_0".equals(tag)) {
          return new FragmentTopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPPHOTO: {
        if ("layout/fragment_top_photo_0".equals(tag)) {
          return new FragmentTopPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPPLANEVIDEO: {
        if ("layout/fragment_top_plane_video_0".equals(tag)) {
          return new FragmentTopPlaneVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_plane_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPROAM: {
        if ("layout/fragment_top_roam_0".equals(tag)) {
          return new FragmentTopRoamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_roam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPRTMP: {
        if ("layout/fragment_top_rtmp_0".equals(tag)) {
          return new FragmentTopRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPSELF: {
        if ("layout/fragment_top_self_0".equals(tag)) {
          return new FragmentTopSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_self is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPSTREETPHOTO: {
        if ("layout/fragment_top_street_photo_0".equals(tag)) {
          return new FragmentTopStreetPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_street_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPTIMELAPSE: {
        if ("layout/fragment_top_timelapse_0".equals(tag)) {
          return new FragmentTopTimelapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_timelapse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPVIDEO: {
        if ("layout/fragment_top_video_0".equals(tag)) {
          return new FragmentTopVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPYOUTUBE: {
        if ("layout/fragment_top_youtube_0".equals(tag)) {
          return new FragmentTopYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPLE: {
        if ("layout/fragment_triple_0".equals(tag)) {
          return new FragmentTripleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triple is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWECHAT: {
        if ("layout/fragment_wechat_0".equals(tag)) {
          return new FragmentWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_HDR: {
        if ("layout/hdr_0".equals(tag)) {
          // hdr, number 140, is handled here rather than with the other short names such as fov,
          // because (140 - 1) / 50 = 2.
          return new HdrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hdr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAPTURETYPE: {
        if ("layout/item_capture_type_0".equals(tag)) {
          return new ItemCaptureTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_capture_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLARYDAY: {
        if ("layout/item_gallary_day_0".equals(tag)) {
          return new ItemGallaryDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallary_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLARYHEADER: {
        if ("layout/item_gallary_header_0".equals(tag)) {
          return new ItemGallaryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallary_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLARYLISTHEADER: {
        if ("layout/item_gallary_list_header_0".equals(tag)) {
          return new ItemGallaryListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallary_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLARYMONTH: {
        if ("layout/item_gallary_month_0".equals(tag)) {
          return new ItemGallaryMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallary_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYLISTCONTENT: {
        if ("layout/item_gallery_list_content_0".equals(tag)) {
          return new ItemGalleryListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGALLERY: {
        if ("layout/item_list_gallery_0".equals(tag)) {
          return new ItemListGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITOUR: {
        if ("layout/item_pitour_0".equals(tag)) {
          return new ItemPitourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROAMLIST: {
        if ("layout/item_roam_list_0".equals(tag)) {
          return new ItemRoamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roam_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPINFO: {
        if ("layout/layout_app_info_0".equals(tag)) {
          // layout_app_info, number 150, is the last case of this block. layout_bottom_setting at
          // 151 goes to bindLayouts151To183.
          return new LayoutAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_info is invalid. Received: " + tag);
      }
    }
    // Null for any number this switch does not list, so the caller has no binding to return.
    return null;
  }

  /**
   * Handles the last block, numbers 151 to 183, under the same rule: an exact tag gives a new
   * binding, and anything else gives IllegalArgumentException. The range ends at 183, not 200,
   * because no higher number exists in the table.
   */
  public final ViewDataBinding bindLayouts151To183(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTBOTTOMSETTING: {
        // layout_bottom_setting is number 151, and (151 - 1) / 50 = 3 sends it here.
        if ("layout/layout_bottom_setting_0".equals(tag)) {
          return new LayoutBottomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYLISTTOPNORMAL: {
        if ("layout/layout_gallery_list_top_normal_0".equals(tag)) {
          return new LayoutGalleryListTopNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_list_top_normal is invalid. Received: " + tag);
      }
      // The two gallery list top layouts, normal at 152 and selecting at 153, are separate
      // bindings. The number chooses between them, and the tag only confirms the choice.
      case  LAYOUT_LAYOUTGALLERYLISTTOPSELECTING: {
        if ("layout/layout_gallery_list_top_selecting_0".equals(tag)) {
          return new LayoutGalleryListTopSelectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_list_top_selecting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVINGINFO: {
        if ("layout/layout_living_info_0".equals(tag)) {
          return new LayoutLivingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_living_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOLOGINLIVEPLATFORMEXTERNAL: {
        if ("layout/layout_no_login_live_platform_external_0".equals(tag)) {
          return new LayoutNoLoginLivePlatformExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_login_live_platform_external is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWCENTERHINT: {
        if ("layout/layout_preview_center_hint_0".equals(tag)) {
          return new LayoutPreviewCenterHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_center_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFESSIONAL: {
        if ("layout/layout_professional_0".equals(tag)) {
          return new LayoutProfessionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_professional is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMBOTTOMSETTING: {
        if ("layout/layout_roam_bottom_setting_0".equals(tag)) {
          return new LayoutRoamBottomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_bottom_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMLISTTOPNORMAL: {
        if ("layout/layout_roam_list_top_normal_0".equals(tag)) {
          return new LayoutRoamListTopNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_list_top_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMPLAYERBOTTOM: {
        if ("layout/layout_roam_player_bottom_0".equals(tag)) {
          return new LayoutRoamPlayerBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_player_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMPLAYERDETAIL: {
        if ("layout/layout_roam_player_detail_0".equals(tag)) {
          return new LayoutRoamPlayerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_player_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMPLAYERTOP: {
        if ("layout/layout_roam_player_top_0".equals(tag)) {
          return new LayoutRoamPlayerTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_player_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROAMTOPSETTING: {
        if ("layout/layout_roam_top_setting_0".equals(tag)) {
          return new LayoutRoamTopSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roam_top_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTLOCATIONSYSCLOSE: {
        if ("layout/layout_select_location_sys_close_0".equals(tag)) {
          return new LayoutSelectLocationSysCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_location_sys_close is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTWIFIDISABLE: {
        if ("layout/layout_select_wifi_disable_0".equals(tag)) {
          return new LayoutSelectWifiDisableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_wifi_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTWIFIENABLE: {
        if ("layout/layout_select_wifi_enable_0".equals(tag)) {
          return new LayoutSelectWifiEnableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_wifi_enable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTWIFINOPERMISSION: {
        if ("layout/layout_select_wifi_no_permission_0".equals(tag)) {
          // The three select_wifi layouts, disable at 165, enable at 166 and no_permission at 167,
          // each need their own tag. A view tagged for one of them but looked up with another's
          // number throws.
          return new LayoutSelectWifiNoPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_wifi_no_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORAGE: {
        if ("layout/layout_storage_0".equals(tag)) {
          return new LayoutStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTREETVIEWGPS: {
        if ("layout/layout_street_view_gps_0".equals(tag)) {
          return new LayoutStreetViewGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_street_view_gps is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPSETTING: {
        if ("layout/layout_top_setting_0".equals(tag)) {
          return new LayoutTopSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPSETTINGLIVE: {
        if ("layout/layout_top_setting_live_0".equals(tag)) {
          // layout_top_setting_live, at 171, lies between layout_top_setting at 170 and
          // layout_top_setting_street at 172, following the byte order of the names.
          return new LayoutTopSettingLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_setting_live is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPSETTINGSTREET: {
        if ("layout/layout_top_setting_street_0".equals(tag)) {
          return new LayoutTopSettingStreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_setting_street is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGPS: {
        if ("layout/popup_gps_0".equals(tag)) {
          return new PopupGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_gps is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPHDRSTATE: {
        if ("layout/popup_hdr_state_0".equals(tag)) {
          return new PopupHdrStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hdr_state is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODISTANCE: {
        if ("layout/pro_distance_0".equals(tag)) {
          return new ProDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_PROEV: {
        if ("layout/pro_ev_0".equals(tag)) {
          // pro_ev, number 176, and pro_exposure, number 177, start alike. Because equals needs
          // the whole string, a shared prefix never lets one tag pass for the other.
          return new ProEvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_ev is invalid. Received: " + tag);
      }
      case  LAYOUT_PROEXPOSURE: {
        if ("layout/pro_exposure_0".equals(tag)) {
          return new ProExposureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_exposure is invalid. Received: " + tag);
      }
      case  LAYOUT_PROISOAUTO: {
        if ("layout/pro_iso_auto_0".equals(tag)) {
          return new ProIsoAutoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_iso_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_PROISOMANUAL: {
        if ("layout/pro_iso_manual_0".equals(tag)) {
          return new ProIsoManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_iso_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_PROWB: {
        if ("layout/pro_wb_0".equals(tag)) {
          return new ProWbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_wb is invalid. Received: " + tag);
      }
      case  LAYOUT_RESOLUTIONFPS: {
        if ("layout/resolution_fps_0".equals(tag)) {
          return new ResolutionFpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resolution_fps is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMESCALE: {
        if ("layout/time_scale_0".equals(tag)) {
          return new TimeScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_scale is invalid. Received: " + tag);
      }
      case  LAYOUT_TOURTRACKMAP: {
        if ("layout/tour_track_map_0".equals(tag)) {
          // tour_track_map, number 183, is the last case, and (183 - 1) / 50 = 3 keeps it inside
          // this helper's range.
          return new TourTrackMapBindingImpl(component, view);
        }
        // As in every case, the message repeats the layout name and the tag received, so a
        // mismatched inflation can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for tour_track_map is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 151 to 183, for instance 150 passed directly. Through
    // getDataBinder, the block rule prevents that.
    return null;
  }
}

/*
 * Gathers the per-mode option-key interfaces into one public interface by extending them. Code
 * that implements or names IPiOptions can then reach each inherited constant by its simple name.
 * It also adds three keys that carry no mode prefix.
 */
package com.pi.pilot.osc2.options;

public interface IPiOptions extends IPiPhotoOptions, IPiIntervalOptions, IPiPlaneOptions, IPiVideoOptions,
	IPiCaptureOptions, IPiTimelapseOptions, IPiFisheyeOptions,
	IPiRoamOptions, IPiStreetViewOptions, IPiSlowMotionOptions,
	IPiSelfOptions, IPiSelfScreenOptions, IPiSelfPanoramaOptions, IPiRtmpOptions,
	IPiRtmpScreenOptions, IPiRtmpPanoramaOptions, IPiKuaiShouOptions,
	IPiKuaiShouScreenOptions, IPiKuaiShouPanoramaOptions, IPiDouYinOptions,
	IPiDouYinPanoramaOptions, IPiDouYinScreenOptions, IPiFacebookOptions,
	IPiFacebookScreenOptions, IPiFacebookPanoramaOptions,
	IPiYouTubeOptions, IPiYouTubeScreenOptions,IPiYouTubePanoramaOptions,
	IPiSettingOptions, IPiStreetPhotoOptions, IPiStreetVideoOptions {
	public static final String _deviceName = "_deviceName";
    public static final String _clientData = "_clientData";
    public static final String dateTimeZone = "dateTimeZone";
}

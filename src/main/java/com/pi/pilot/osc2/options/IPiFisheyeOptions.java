/*
 * Lists option names under the "_nv_u" prefix, built like the Facebook names by joining segments
 * with "$". Each value spells out its field name, and most settings have a "Support" companion.
 * Beside output and professional names, it has file-format, codec, storage-divide, delay and
 * frame-rate-map names that none of the Facebook sets carry, and it has no bitrate names.
 */
package com.pi.pilot.osc2.options;

/**
 * Declared without "public", so only types in com.pi.pilot.osc2.options can name or implement it,
 * unlike the three public Facebook interfaces.
 */
interface IPiFisheyeOptions{
    String _nv_u="_nv_u";
    /**
     * Group name for the professional options; members add a "pro" segment, as in "_nv_u$pro$iso".
     */
    String _nv_u$pro="_nv_u$pro";

    String _nv_u$fileFormat="_nv_u$fileFormat";
    String _nv_u$fileFormatSupport="_nv_u$fileFormatSupport";

    String _nv_u$codec="_nv_u$codec";
    String _nv_u$codecSupport="_nv_u$codecSupport";

    String _nv_u$resolution="_nv_u$resolution";
    String _nv_u$resolutionSupport="_nv_u$resolutionSupport";

    String _nv_u$storageDivideAble="_nv_u$storageDivideAble";
    String _nv_u$storageDivideAbleSupport="_nv_u$storageDivideAbleSupport";

    String _nv_u$storageDivideValue="_nv_u$storageDivideValue";
    String _nv_u$storageDivideValueSupport="_nv_u$storageDivideValueSupport";

    String _nv_u$steadyAble="_nv_u$steadyAble";
    String _nv_u$steadyAbleSupport="_nv_u$steadyAbleSupport";

    String _nv_u$steadyOrientation="_nv_u$steadyOrientation";
    String _nv_u$steadyOrientationSupport="_nv_u$steadyOrientationSupport";

    String _nv_u$fps="_nv_u$fps";
    String _nv_u$fpsSupport="_nv_u$fpsSupport";

    /**
     * The frame-rate map pair is separate from the fps pair above, and the two names must not be
     * mixed up in lookups.
     */
    String _nv_u$fpsMap="_nv_u$fpsMap";
    String _nv_u$fpsMapSupport="_nv_u$fpsMapSupport";

    String _nv_u$delayAble="_nv_u$delayAble";
    String _nv_u$delayAbleSupport="_nv_u$delayAbleSupport";

    String _nv_u$delayTime="_nv_u$delayTime";
    String _nv_u$delayTimeSupport="_nv_u$delayTimeSupport";

    String _nv_u$pro$iso="_nv_u$pro$iso";
    String _nv_u$pro$isoSupport="_nv_u$pro$isoSupport";
    String _nv_u$pro$isoInAutoExposure="_nv_u$pro$isoInAutoExposure";
    String _nv_u$pro$isoInAutoExposureSupport="_nv_u$pro$isoInAutoExposureSupport";
    String _nv_u$pro$isoInManualExposure="_nv_u$pro$isoInManualExposure";
    String _nv_u$pro$isoInManualExposureSupport="_nv_u$pro$isoInManualExposureSupport";
    String _nv_u$pro$whiteBalance="_nv_u$pro$whiteBalance";
    String _nv_u$pro$whiteBalanceSupport="_nv_u$pro$whiteBalanceSupport";
    String _nv_u$pro$exposureCompensation="_nv_u$pro$exposureCompensation";
    String _nv_u$pro$exposureCompensationSupport="_nv_u$pro$exposureCompensationSupport";
    String _nv_u$pro$exposureTime="_nv_u$pro$exposureTime";
    String _nv_u$pro$exposureTimeSupport="_nv_u$pro$exposureTimeSupport";
    String _nv_u$pro$exposureType="_nv_u$pro$exposureType";
    String _nv_u$pro$stitchDistance="_nv_u$pro$stitchDistance";
    String _nv_u$pro$stitchDistanceSupport="_nv_u$pro$stitchDistanceSupport";

    /**
     * Declared last but a member of the "pro" group like the others, since declaration order has
     * no effect on a name.
     */
    String _nv_u$pro$all="_nv_u$pro$all"; //设置所有专业模式的参数

}

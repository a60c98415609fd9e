/*
 * Extends PushUrls with face-verification links and an optional error code and message, all
 * nullable.
 */
package com.pi.pilot.go.share.kwai.entity

import androidx.annotation.Keep

@Keep
class FaceVerificationPushUrls : PushUrls() {
    var qrCodeFaceVerifyUrl:String?       = null//扫描二维码进行人脸验证的跳转url
    var envokeKwaiFaceVerifyUrl:String? = null	// 唤起快手app进行人脸验证的请求url
    var envokeKsnebulaFaceVerifyUrl:String? = null // 唤起ks_ {bizId}直播间进行人脸验证的请求url
    var verifyErrorCode:Int? = null
    var verifyErrorMsg:String? = null
}

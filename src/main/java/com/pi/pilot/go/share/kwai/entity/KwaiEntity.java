/*
 * Holds a response made of a numeric result, a host name and a nested content record, with plain
 * getters and setters and a toString for logging. The nested ContentEntity carries a push URL, a
 * live stream name, a status with its message, a verification error code and message, and three
 * verification URLs. No field is checked or derived: each getter returns what its setter last
 * stored, or the Java default when it was never set.
 */
package com.pi.pilot.go.share.kwai.entity;

import androidx.annotation.Keep;

@Keep
public class KwaiEntity {
    private ContentEntity content;
    private String hostName;
    /**
     * This is a primitive, so an unset result reads as 0 rather than null, and callers cannot tell
     * it apart from an explicit 0.
     */
    private int result;

    public ContentEntity getContent() {
        return content;
    }

    public String getHostName() {
        return hostName;
    }

    public int getResult() {
        return result;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The printed label is PushEntity, not the class name, so log searches must use that
        // label. content is expanded through ContentEntity.toString, or printed as null when it is
        // unset.
        return "PushEntity{" +
                "result=" + result +
                ", hostName='" + hostName + '\'' +
                ", content=" + content +
                '}';
    }

    @Keep
    public static class ContentEntity{
        private String pushUrl;
        private String liveStreamName;
        private String statusMsg;
        private String status;

        /**
         * This is the only primitive in ContentEntity, so it defaults to 0 and toString prints it
         * without quotes.
         */
        private int verifyErrorCode;
        private String verifyErrorMsg;
        /**
         * These three URLs are independent strings, and nothing here requires any of them to be
         * set together with verifyErrorCode or verifyErrorMsg.
         */
        private String qrCodeFaceVerifyUrl;
        private String envokeKwaiFaceVerifyUrl;
        private String envokeKsnebulaFaceVerifyUrl;

        public String getEnvokeKsnebulaFaceVerifyUrl() {
            return envokeKsnebulaFaceVerifyUrl;
        }

        public String getEnvokeKwaiFaceVerifyUrl() {
            return envokeKwaiFaceVerifyUrl;
        }

        public String getLiveStreamName() {
            return liveStreamName;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getQrCodeFaceVerifyUrl() {
            return qrCodeFaceVerifyUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public int getVerifyErrorCode() {
            return verifyErrorCode;
        }

        public String getVerifyErrorMsg() {
            return verifyErrorMsg;
        }

        public void setEnvokeKsnebulaFaceVerifyUrl(String envokeKsnebulaFaceVerifyUrl) {
            this.envokeKsnebulaFaceVerifyUrl = envokeKsnebulaFaceVerifyUrl;
        }

        public void setEnvokeKwaiFaceVerifyUrl(String envokeKwaiFaceVerifyUrl) {
            this.envokeKwaiFaceVerifyUrl = envokeKwaiFaceVerifyUrl;
        }

        public void setLiveStreamName(String liveStreamName) {
            this.liveStreamName = liveStreamName;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public void setQrCodeFaceVerifyUrl(String qrCodeFaceVerifyUrl) {
            this.qrCodeFaceVerifyUrl = qrCodeFaceVerifyUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setVerifyErrorCode(int verifyErrorCode) {
            this.verifyErrorCode = verifyErrorCode;
        }

        public void setVerifyErrorMsg(String verifyErrorMsg) {
            this.verifyErrorMsg = verifyErrorMsg;
        }

        @Override
        public String toString() {
            // Each string field is wrapped in single quotes, so an unset field prints as 'null'
            // with quotes and an empty one prints as ''.
            return "ContentEntity{" +
                    "pushUrl='" + pushUrl + '\'' +
                    ", liveStreamName='" + liveStreamName + '\'' +
                    ", statusMsg='" + statusMsg + '\'' +
                    ", status='" + status + '\'' +
                    ", verifyErrorCode=" + verifyErrorCode +
                    ", verifyErrorMsg='" + verifyErrorMsg + '\'' +
                    ", qrCodeFaceVerifyUrl='" + qrCodeFaceVerifyUrl + '\'' +
                    ", envokeKwaiFaceVerifyUrl='" + envokeKwaiFaceVerifyUrl + '\'' +
                    ", envokeKsnebulaFaceVerifyUrl='" + envokeKsnebulaFaceVerifyUrl + '\'' +
                    '}';
        }
    }
}

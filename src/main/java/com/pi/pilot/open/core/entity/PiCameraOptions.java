/*
 * Models the camera option set exchanged as JSON, one Option object wrapped in an outer holder.
 * Gson fills each Option field from the key in its SerializedName, keys joining an underscore-led
 * camera prefix, a mode segment and a property with dollar signs. The four video modes pair an
 * encoding choice with an array of supported encodings and a storage part choice with a list of
 * supported parts; all six modes pair a chosen resolution with a list of supported ones, and photo
 * and roam also carry a qry bean. Accessors hand back stored references and setters store what
 * they get, with no checks.
 */
package com.pi.pilot.open.core.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Implements Serializable so the whole tree can be written with Java serialization; that also
 * requires Option and each bean type reachable from it to be serializable.
 */
public class PiCameraOptions implements Serializable {
    /**
     * With no SerializedName, Gson binds this to the JSON key options, matching the field name; it
     * stays null when that key is absent.
     */
    private Option options;

    public Option getOptions() {
        return options;
    }

    public void setOptions(Option options) {
        this.options = options;
    }

    /**
     * Logs under the label PiOptions, with the nested Option text inside.
     */
    @Override
    public String toString() {
        return "PiOptions{" +
                "options=" + options +
                '}';
    }

    /**
     * Gson fills public and private fields alike by reflection, so visibility has no effect on
     * which keys are read; a key missing from the JSON leaves its field null.
     */
    public static class Option implements Serializable {
        /**
         * Java name and key differ here: the key's mode segment is roam, so search for the key
         * string when tracing this value.
         */
        @SerializedName("_camera$roam$height")
        public String tourHeight;
        /**
         * The chosen encoding for plain video; nothing here checks that it appears in
         * videoEncodeSupport.
         */
        @SerializedName("_camera$video$encode")
        public String videoEncode;
        /**
         * Held as a String array, whereas storage part and resolution support values are Lists;
         * Gson maps a JSON array to either.
         */
        @SerializedName("_camera$video$encodeSupport")
        public String[] videoEncodeSupport;
        /**
         * Fish-eye video keeps its own encoding choice and support array, set independently of
         * plain video.
         */
        @SerializedName("_camera$videoFishEye$encode")
        public String videoFishEyeEncode;
        @SerializedName("_camera$videoFishEye$encodeSupport")
        public String[] videoFishEyeEncodeSupport;
        /**
         * Street-view video follows the same choice-plus-support pattern as the other video modes.
         */
        @SerializedName("_camera$videoStreetView$encode")
        public String videoStreetViewEncode;
        @SerializedName("_camera$videoStreetView$encodeSupport")
        public String[] videoStreetViewEncodeSupport;
        /**
         * Time-lapse keeps a separate encoding choice, so changing one mode's encoding leaves the
         * others as they were.
         */
        @SerializedName("_camera$videoTimeLapse$encode")
        public String videoTimeLapseEncode;
        @SerializedName("_camera$videoTimeLapse$encodeSupport")
        public String[] videoTimeLapseEncodeSupport;

        /**
         * Photo and roam each get their own PiQryBean field, so they stay independent unless a
         * caller sets both to one instance.
         */
        @SerializedName("_camera$photo$qry")
        private PiQryBean photoQryBean;
        @SerializedName("_camera$roam$qry")
        private PiQryBean roamQryBean;

        /**
         * Java name says SelectPart while the key says storagePart; the choice is a plain String,
         * unlike its supported options, which are PiStoragePartBean objects.
         */
        @SerializedName("_camera$video$storagePart")
        private String videoSelectPart;

        /**
         * Null when the key is missing and empty when the JSON array is empty; callers must handle
         * both.
         */
        @SerializedName("_camera$video$storagePartSupport")
        private List<PiStoragePartBean> videoStoragePartSupport;

        /**
         * Each video mode has its own storage part pair under its own mode segment.
         */
        @SerializedName("_camera$videoTimeLapse$storagePart")
        private String videoTimeLapseSelectPart;

        @SerializedName("_camera$videoTimeLapse$storagePartSupport")
        private List<PiStoragePartBean> videoTimeLapseStoragePartSupport;

        @SerializedName("_camera$videoStreetView$storagePart")
        private String videoStreetViewSelectPart;

        @SerializedName("_camera$videoStreetView$storagePartSupport")
        private List<PiStoragePartBean> videoStreetViewStoragePartSupport;

        /**
         * Fish-eye storage part pair, tied to the videoFishEye segment like its encoding and
         * resolution pairs.
         */
        @SerializedName("_camera$videoFishEye$storagePart")
        private String videoFishEyeSelectPart;

        @SerializedName("_camera$videoFishEye$storagePartSupport")
        private List<PiStoragePartBean> videoFishEyeStoragePartSupport;

        /**
         * Both the supported list and the chosen resolution are PiResolutionBean values, unlike
         * encoding, where the choice is a String.
         */
        @SerializedName("_camera$video$resolutionSupport")
        private List<PiResolutionBean> videoResolutionSupport;

        /**
         * The chosen resolution for plain video; null when the JSON lacks the key, so readers must
         * check first.
         */
        @SerializedName("_camera$video$resolution")
        private PiResolutionBean videoResolution;

        /**
         * Fish-eye resolution options come from their own key and are independent of the plain
         * video list.
         */
        @SerializedName("_camera$videoFishEye$resolutionSupport")
        private List<PiResolutionBean> videoFishEyeResolutionSupport;

        @SerializedName("_camera$videoFishEye$resolution")
        private PiResolutionBean videoFishEyeResolution;

        /**
         * Time-lapse resolution list, null when absent; an empty JSON array yields an empty list
         * instead.
         */
        @SerializedName("_camera$videoTimeLapse$resolutionSupport")
        private List<PiResolutionBean> videoTimeLapseResolutionSupport;

        @SerializedName("_camera$videoTimeLapse$resolution")
        private PiResolutionBean videoTimeLapseResolution;

        /**
         * Java names shorten StreetView to Street for the resolution pair, while the keys keep
         * videoStreetView.
         */
        @SerializedName("_camera$videoStreetView$resolutionSupport")
        private List<PiResolutionBean> videoStreetResolutionSupport;

        @SerializedName("_camera$videoStreetView$resolution")
        private PiResolutionBean videoStreetResolution;

        @SerializedName("_camera$photo$resolutionSupport")
        private List<PiResolutionBean> photoResolutionSupport;

        /**
         * The chosen photo resolution; nothing links it to an entry of photoResolutionSupport, so
         * the two can disagree.
         */
        @SerializedName("_camera$photo$resolution")
        private PiResolutionBean photoResolution;

        @SerializedName("_camera$roam$resolutionSuppor")
        private List<PiResolutionBean> roamResolutionSupport;

        /**
         * Roam has resolution and qry values but no encoding or storage part pair.
         */
        @SerializedName("_camera$roam$resolution")
        private PiResolutionBean roamResolution;

        /**
         * Getters return the field reference itself, so a caller that edits a returned list or
         * array changes this Option.
         */
        public PiQryBean getPhotoQryBean() {
            return photoQryBean;
        }

        public PiResolutionBean getPhotoResolution() {
            return photoResolution;
        }

        public List<PiResolutionBean> getPhotoResolutionSupport() {
            return photoResolutionSupport;
        }

        public PiQryBean getRoamQryBean() {
            return roamQryBean;
        }

        public PiResolutionBean getRoamResolution() {
            return roamResolution;
        }

        public List<PiResolutionBean> getRoamResolutionSupport() {
            return roamResolutionSupport;
        }

        /**
         * Height stays a String as received; any numeric use requires the caller to parse it and
         * handle bad text.
         */
        public String getTourHeight() {
            return tourHeight;
        }

        public String getVideoEncode() {
            return videoEncode;
        }

        public String[] getVideoEncodeSupport() {
            return videoEncodeSupport;
        }

        public String getVideoFishEyeEncode() {
            return videoFishEyeEncode;
        }

        public String[] getVideoFishEyeEncodeSupport() {
            return videoFishEyeEncodeSupport;
        }

        public PiResolutionBean getVideoFishEyeResolution() {
            return videoFishEyeResolution;
        }

        public List<PiResolutionBean> getVideoFishEyeResolutionSupport() {
            return videoFishEyeResolutionSupport;
        }

        public String getVideoFishEyeSelectPart() {
            return videoFishEyeSelectPart;
        }

        public List<PiStoragePartBean> getVideoFishEyeStoragePartSupport() {
            return videoFishEyeStoragePartSupport;
        }

        public PiResolutionBean getVideoResolution() {
            return videoResolution;
        }

        public List<PiResolutionBean> getVideoResolutionSupport() {
            return videoResolutionSupport;
        }

        public String getVideoSelectPart() {
            return videoSelectPart;
        }

        public List<PiStoragePartBean> getVideoStoragePartSupport() {
            return videoStoragePartSupport;
        }

        public PiResolutionBean getVideoStreetResolution() {
            return videoStreetResolution;
        }

        public List<PiResolutionBean> getVideoStreetResolutionSupport() {
            return videoStreetResolutionSupport;
        }

        public String getVideoStreetViewEncode() {
            return videoStreetViewEncode;
        }

        public String[] getVideoStreetViewEncodeSupport() {
            return videoStreetViewEncodeSupport;
        }

        public String getVideoStreetViewSelectPart() {
            return videoStreetViewSelectPart;
        }

        public List<PiStoragePartBean> getVideoStreetViewStoragePartSupport() {
            return videoStreetViewStoragePartSupport;
        }

        public String getVideoTimeLapseEncode() {
            return videoTimeLapseEncode;
        }

        public String[] getVideoTimeLapseEncodeSupport() {
            return videoTimeLapseEncodeSupport;
        }

        public PiResolutionBean getVideoTimeLapseResolution() {
            return videoTimeLapseResolution;
        }

        public List<PiResolutionBean> getVideoTimeLapseResolutionSupport() {
            return videoTimeLapseResolutionSupport;
        }

        public String getVideoTimeLapseSelectPart() {
            return videoTimeLapseSelectPart;
        }

        /**
         * Returns the live time-lapse storage part list; edits made through it change this Option.
         */
        public List<PiStoragePartBean> getVideoTimeLapseStoragePartSupport() {
            return videoTimeLapseStoragePartSupport;
        }

        /**
         * Setters store the given reference without copying or validation, so null is accepted and
         * later edits by the caller show through.
         */
        public void setPhotoQryBean(PiQryBean photoQryBean) {
            this.photoQryBean = photoQryBean;
        }

        public void setPhotoResolution(PiResolutionBean photoResolution) {
            this.photoResolution = photoResolution;
        }

        public void setPhotoResolutionSupport(List<PiResolutionBean> photoResolutionSupport) {
            this.photoResolutionSupport = photoResolutionSupport;
        }

        public void setRoamQryBean(PiQryBean roamQryBean) {
            this.roamQryBean = roamQryBean;
        }

        /**
         * The roam resolution bean is stored as given and stays shared with the caller.
         */
        public void setRoamResolution(PiResolutionBean roamResolution) {
            this.roamResolution = roamResolution;
        }

        public void setRoamResolutionSupport(List<PiResolutionBean> roamResolutionSupport) {
            this.roamResolutionSupport = roamResolutionSupport;
        }

        public void setTourHeight(String tourHeight) {
            this.tourHeight = tourHeight;
        }

        public void setVideoEncode(String videoEncode) {
            this.videoEncode = videoEncode;
        }

        /**
         * Passing null clears the supported encodings; toString then prints null for it through
         * Arrays.toString.
         */
        public void setVideoEncodeSupport(String[] videoEncodeSupport) {
            this.videoEncodeSupport = videoEncodeSupport;
        }

        public void setVideoFishEyeEncode(String videoFishEyeEncode) {
            this.videoFishEyeEncode = videoFishEyeEncode;
        }

        public void setVideoFishEyeEncodeSupport(String[] videoFishEyeEncodeSupport) {
            this.videoFishEyeEncodeSupport = videoFishEyeEncodeSupport;
        }

        public void setVideoFishEyeResolution(PiResolutionBean videoFishEyeResolution) {
            this.videoFishEyeResolution = videoFishEyeResolution;
        }

        public void setVideoFishEyeResolutionSupport(List<PiResolutionBean> videoFishEyeResolutionSupport) {
            this.videoFishEyeResolutionSupport = videoFishEyeResolutionSupport;
        }

        public void setVideoFishEyeSelectPart(String videoFishEyeSelectPart) {
            this.videoFishEyeSelectPart = videoFishEyeSelectPart;
        }

        public void setVideoFishEyeStoragePartSupport(List<PiStoragePartBean> videoFishEyeStoragePartSupport) {
            this.videoFishEyeStoragePartSupport = videoFishEyeStoragePartSupport;
        }

        public void setVideoResolution(PiResolutionBean videoResolution) {
            this.videoResolution = videoResolution;
        }

        public void setVideoResolutionSupport(List<PiResolutionBean> videoResolutionSupport) {
            this.videoResolutionSupport = videoResolutionSupport;
        }

        public void setVideoSelectPart(String videoSelectPart) {
            this.videoSelectPart = videoSelectPart;
        }

        /**
         * The list is kept as passed; reusing one list for several modes makes those modes share
         * it.
         */
        public void setVideoStoragePartSupport(List<PiStoragePartBean> videoStoragePartSupport) {
            this.videoStoragePartSupport = videoStoragePartSupport;
        }

        public void setVideoStreetResolution(PiResolutionBean videoStreetResolution) {
            this.videoStreetResolution = videoStreetResolution;
        }

        public void setVideoStreetResolutionSupport(List<PiResolutionBean> videoStreetResolutionSupport) {
            this.videoStreetResolutionSupport = videoStreetResolutionSupport;
        }

        public void setVideoStreetViewEncode(String videoStreetViewEncode) {
            this.videoStreetViewEncode = videoStreetViewEncode;
        }

        public void setVideoStreetViewEncodeSupport(String[] videoStreetViewEncodeSupport) {
            this.videoStreetViewEncodeSupport = videoStreetViewEncodeSupport;
        }

        public void setVideoStreetViewSelectPart(String videoStreetViewSelectPart) {
            this.videoStreetViewSelectPart = videoStreetViewSelectPart;
        }

        public void setVideoStreetViewStoragePartSupport(List<PiStoragePartBean> videoStreetViewStoragePartSupport) {
            this.videoStreetViewStoragePartSupport = videoStreetViewStoragePartSupport;
        }

        public void setVideoTimeLapseEncode(String videoTimeLapseEncode) {
            this.videoTimeLapseEncode = videoTimeLapseEncode;
        }

        public void setVideoTimeLapseEncodeSupport(String[] videoTimeLapseEncodeSupport) {
            this.videoTimeLapseEncodeSupport = videoTimeLapseEncodeSupport;
        }

        public void setVideoTimeLapseResolution(PiResolutionBean videoTimeLapseResolution) {
            this.videoTimeLapseResolution = videoTimeLapseResolution;
        }

        public void setVideoTimeLapseResolutionSupport(List<PiResolutionBean> videoTimeLapseResolutionSupport) {
            this.videoTimeLapseResolutionSupport = videoTimeLapseResolutionSupport;
        }

        public void setVideoTimeLapseSelectPart(String videoTimeLapseSelectPart) {
            this.videoTimeLapseSelectPart = videoTimeLapseSelectPart;
        }

        /**
         * Like the other setters, this replaces the reference and keeps no copy.
         */
        public void setVideoTimeLapseStoragePartSupport(List<PiStoragePartBean> videoTimeLapseStoragePartSupport) {
            this.videoTimeLapseStoragePartSupport = videoTimeLapseStoragePartSupport;
        }

        /**
         * Arrays go through Arrays.toString so their elements appear, while lists and beans rely
         * on their own toString.
         */
        @Override
        public String toString() {
            return "Option{" +
                    "tourHeight='" + tourHeight + '\'' +
                    ", videoEncode='" + videoEncode + '\'' +
                    ", videoEncodeSupport=" + Arrays.toString(videoEncodeSupport) +
                    ", videoFishEyeEncode='" + videoFishEyeEncode + '\'' +
                    ", videoFishEyeEncodeSupport=" + Arrays.toString(videoFishEyeEncodeSupport) +
                    ", videoStreetViewEncode='" + videoStreetViewEncode + '\'' +
                    ", videoStreetViewEncodeSupport=" + Arrays.toString(videoStreetViewEncodeSupport) +
                    ", videoTimeLapseEncode='" + videoTimeLapseEncode + '\'' +
                    ", videoTimeLapseEncodeSupport=" + Arrays.toString(videoTimeLapseEncodeSupport) +
                    ", photoQryBean=" + photoQryBean +
                    ", roamQryBean=" + roamQryBean +
                    ", videoSelectPart='" + videoSelectPart + '\'' +
                    ", videoStoragePartSupport=" + videoStoragePartSupport +
                    ", videoTimeLapseSelectPart='" + videoTimeLapseSelectPart + '\'' +
                    ", videoTimeLapseStoragePartSupport=" + videoTimeLapseStoragePartSupport +
                    ", videoStreetViewSelectPart='" + videoStreetViewSelectPart + '\'' +
                    ", videoStreetViewStoragePartSupport=" + videoStreetViewStoragePartSupport +
                    ", videoFishEyeSelectPart='" + videoFishEyeSelectPart + '\'' +
                    ", videoFishEyeStoragePartSupport=" + videoFishEyeStoragePartSupport +
                    ", videoResolutionSupport=" + videoResolutionSupport +
                    ", videoResolution=" + videoResolution +
                    ", videoFishEyeResolutionSupport=" + videoFishEyeResolutionSupport +
                    ", videoFishEyeResolution=" + videoFishEyeResolution +
                    ", videoTimeLapseResolutionSupport=" + videoTimeLapseResolutionSupport +
                    ", videoTimeLapseResolution=" + videoTimeLapseResolution +
                    ", photoResolutionSupport=" + photoResolutionSupport +
                    ", photoResolution=" + photoResolution +
                    ", roamResolutionSupport=" + roamResolutionSupport +
                    ", roamResolution=" + roamResolution +
                    ", videoStreetResolutionSupport=" + videoStreetResolutionSupport +
                    ", videoStreetResolution=" + videoStreetResolution +
                    '}';
        }
    }
}

/*
 * Wraps one Option object holding the live encoding settings: the selected and supported encodes
 * for RTMP and for self push, plus the self push protocol and its supported list. Option's private
 * fields carry the JSON key names exactly, including the $ signs, so Gson can fill them by name.
 * The two protocol fields are mapped through @SerializedName instead. Both classes implement
 * Serializable, and Option must, because Java serialization of PiLiveOptions fails on any field
 * whose type is not serializable.
 */
package com.pi.pilot.open.core.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class PiLiveOptions implements Serializable {

    /**
     * getLiveOptions:{"options":{"_live$self$protocolSupport":[],
     * "_live$rtmp$encode":"100",
     * "_live$rtmp$encodeSupport":["10","11","20","21","30","31","40","41","50","51","52","53","54"],
     * "_live$self$encode":"100",
     * "_live$self$encodeSupport":["10","11","20","21","30","31","40","41","50","51","52","53","54"],
     * "_live$self$protocol":""},"head":{"major":0,"version":4,"minor":10}}
     * 其中first字符串取决于对应的码流支持情况
     */

    private Option options;

    /**
     * Returns the wrapped Option, which is null until setOptions or a parser assigns it.
     */
    public Option getOption() {
        return options;
    }

    public void setOptions(Option option) {
        this.options = option;
    }

    public static class Option implements Serializable {

        /**
         * 当前页面选择的rtmp保存档码率
         */
        private String _live$rtmp$encode;

        /**
         * rtmp可用的码率
         */
        private String[] _live$rtmp$encodeSupport;

        /**
         * 当前页面的self保存档码率
         */
        private String _live$self$encode;

        /**
         * self可用的码率
         */
        private String[] _live$self$encodeSupport;

        /**
         * 当前页面选择的自推流协议
         */
        @SerializedName("_live$self$protocol")
        public String selfProtocol;

        /**
         * 自推流所支持的协议
         */
        @SerializedName("_live$self$protocolSupport")
        public String[] selfProtocolSupport;

        /**
         * The array getters return the stored array itself, not a copy, so changing its elements
         * changes this Option.
         */
        public String getRtmpEncode() {
            return _live$rtmp$encode;
        }

        public String[] getRtmpEncodeSupport() {
            return _live$rtmp$encodeSupport;
        }

        public String getSelfEncode() {
            return _live$self$encode;
        }

        public String[] getSelfEncodeSupport() {
            return _live$self$encodeSupport;
        }

        /**
         * Sets the selected RTMP encode without checking it against the supported list.
         */
        public void setRtmpEencode(String selectedEncode) {
            _live$rtmp$encode = selectedEncode;
        }

        public void setRtmpEncodeSupport(String[] supportEncode) {
            _live$rtmp$encodeSupport = supportEncode;
        }

        public void setSelfEncode(String selectedEncode) {
            _live$self$encode = selectedEncode;
        }

        public void setSelfEncodeSupport(String[] supportEncode) {
            _live$self$encodeSupport = supportEncode;
        }

        /**
         * Arrays.toString prints null for an unset array instead of throwing.
         */
        @Override
        public String toString() {
            return "Option{" +
                    "_live$rtmp$encode='" + _live$rtmp$encode + '\'' +
                    ", _live$rtmp$encodeSupport=" + Arrays.toString(_live$rtmp$encodeSupport) +
                    ", _live$self$encode='" + _live$self$encode + '\'' +
                    ", _live$self$encodeSupport=" + Arrays.toString(_live$self$encodeSupport) +
                    ", selfProtocol='" + selfProtocol + '\'' +
                    ", selfProtocolSupport=" + Arrays.toString(selfProtocolSupport) +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PiLiveOptions{" +
                "options=" + options +
                '}';
    }
}

/*
 * Holds the resolution options for each capture mode as raw strings. Each string is a list of
 * width-by-height entries joined with plus signs and tagged as the field notes show, and nothing
 * here parses them.
 */
package com.pi.pilot.open.core.entity;

/**
 * 分辨率实体类
 */

public class PiResolution {

    //2304x2304(V)+3840x2160(V)+1920x1080(V)+640x360(L)+
    public String resolutionphoto;

    //1920x1080(V)+3840x2160(V)+250x480(V)
    public String resolutiontours;

    //1920x1080(Lvideo_feye),if capture_mode!=Cap_video_feye 3840x2160(V)+1920x1080(V)+1280x720(V)+640x360(V)+
    public String resolutionvideo;

    //1920x1080+3840x2160+1280x720
    public String resolutionvideo_feye;

    //2048x1024
    //1280x720
    //500x1024
    public String resolutionvideo_lapse_time;

    /**
     * Prints four of the five fields; resolutiontours is left out.
     */
    @Override
    public String toString() {
        return "PiResolution{" +
                "resolutionphoto='" + resolutionphoto + '\'' +
                ", resolutionvideo='" + resolutionvideo + '\'' +
                ", resolutionvideo_feye='" + resolutionvideo_feye + '\'' +
                ", resolutionvideo_lapse_time='" + resolutionvideo_lapse_time + '\'' +
                '}';
    }
}

/*
 * Mutable holder for video properties that callers fill in. Most values are strings; duration is
 * an int and length a long.
 */
package app.media.file;

public final class VideoMetadata {
    public String fps;
    public int duration;
    public String width;
    public String height;
    public String date;
    public String codec;
    public String tag;
    public String source;
    public long length;
    public String title;
    public String artist;
    public String model;
    public String videoCodec;

    @Override
    public String toString() {
        return "Metadata{" +
                ", fps='" + fps + '\'' +
                ", duration=" + duration +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", date='" + date + '\'' +
                ", codec='" + codec + '\'' +
                ", source='" + source + '\'' +
                ", length=" + length +
                '}';
    }
}

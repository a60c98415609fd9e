/*
 * Builds thumbnail bytes for a media file through VideoThumbUtil. When direct extraction returns
 * null, it retries on a sibling preview.mp4.
 */
package media.thumbnail;

import android.annotation.SuppressLint;

import com.pi.pilot.core.media.inter.PiThumbFactory;

import java.io.File;

public class PreviewThumbFactory implements PiThumbFactory {

    @Override
    @SuppressLint("WrongConstant")
    public byte[] createThumb(File file, boolean unityCodec, boolean fastMode) {
        byte[] thumb = VideoThumbUtil.extractThumb(file, unityCodec, fastMode);
        if (thumb == null) {
            // The fallback applies only when unityCodec is false, and the preview file is also
            // read with unityCodec false. If the file has no parent, the name resolves against the
            // working directory.
            if (!unityCodec) {
                File preview = new File(file.getParentFile(), "preview.mp4");
                if (preview.exists()) {
                    thumb = VideoThumbUtil.extractThumb(preview, false, fastMode);
                }
            }
        }
        return thumb;
    }
}

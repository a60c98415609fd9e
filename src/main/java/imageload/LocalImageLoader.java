package imageload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows a picture file of the phone in an image view, through Glide.
 */
public class LocalImageLoader {
    public final ImageView imageView;

    public LocalImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static LocalImageLoader with(ImageView imageView) {
        return new LocalImageLoader(imageView);
    }

    public void load(String path) {
        Glide.with(imageView).load(new File(path)).into(imageView);
    }
}

package com.pi.pilot.go.share.kwai;

import android.app.Activity;
import android.net.Uri;

import com.pi.pilot.go.ui.control.PiCropActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a picked picture into a 9:16 live cover. The result comes back to the activity as
 * UCrop.REQUEST_CROP, with the cropped file as UCrop's output.
 */
public class KwaiShare {

    public static void startCrop(Activity activity, Uri source, File target) {
        UCrop crop = UCrop.of(source, Uri.fromFile(target)).withAspectRatio(9, 16);
        activity.startActivityForResult(PiCropActivity.createIntent(activity, crop.getIntent(activity)), UCrop.REQUEST_CROP);
    }
}

// Stand-in for uCrop (com.yalantis.ucrop), see UCrop. Shows the source picture; cropAndSaveImage
// cuts the largest centred part with the requested aspect ratio, writes it as JPEG to the output
// uri and reports the result (RESULT_OK with the output, or RESULT_ERROR with the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A plain ImageView with no pan, zoom or rotate, so the crop is always centred; uCrop's fragment
 * crops whatever area the user frames.
 */
public class UCropFragment extends Fragment {
    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle options) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(options);
        return fragment;
    }

    public void setCallback(UCropFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageURI(requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI));
        return view;
    }

    /**
     * Crops on the calling thread and reports before it returns, with only the output uri; uCrop
     * crops in a background task and adds size and offset extras.
     */
    public void cropAndSaveImage() {
        Bundle options = requireArguments();
        Uri source = options.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = options.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        callback.loadingProgress(true);
        Intent data = new Intent();
        int resultCode;
        try (InputStream in = requireContext().getContentResolver().openInputStream(source);
             OutputStream out = requireContext().getContentResolver().openOutputStream(output)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            float ratioX = options.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, bitmap.getWidth());
            float ratioY = options.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, bitmap.getHeight());
            int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratioX / ratioY));
            int height = Math.min(bitmap.getHeight(), Math.round(width * ratioY / ratioX));
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(UCrop.EXTRA_ERROR, e);
            resultCode = UCrop.RESULT_ERROR;
        }
        callback.loadingProgress(false);
        callback.onCropFinish(new UCropResult(resultCode, data));
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}

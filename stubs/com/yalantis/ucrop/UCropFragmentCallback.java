// Stand-in for uCrop (com.yalantis.ucrop), see UCrop: what the host of UCropFragment hears.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}

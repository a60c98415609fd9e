package app.ui.attrs;

import com.pi.pi8895.R;

/**
 * The attribute arrays of the app's own views, under the names the views read them by. The views
 * read each attribute by its index in the array.
 */
public class StyleableAttrs {
    public static final int[] QR_SCAN_VIEW = R.styleable.QRScanView;
    public static final int[] RingProgressBar = R.styleable.RingProgressBar;
    public static final int[] attrIdsGroup022 = R.styleable.BatteryView;
    public static final int[] attrIdsGroup035 = R.styleable.CircleImageView;
}

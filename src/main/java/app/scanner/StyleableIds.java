package app.scanner;

/**
 * 可样式化属性ID常量类
 * 存储viewfinder view样式相关的属性数组和索引
 */
public final class StyleableIds {
    // viewfinder view相关属性数组
    public static final int[] ATTRS_PRIMARY = {
            R.attr.labelText,
            R.attr.labelTextColor,
            R.attr.markerColor,
            R.attr.laserEnabled};

    /**
     * INDEX_0 to INDEX_3 index ATTRS_PRIMARY. Each must equal its attribute's position there, so
     * reordering the array means updating them.
     */
    public static final int INDEX_0 = 0;                                                        // viewfinder view label文本索引
    /**
     * INDEX_4 to INDEX_7 index this array and restart at 0. Position 2 is labelTextSize, matching
     * INDEX_6.
     */
    public static final int[] ATTRS_SECONDARY = {
            R.attr.cornerColor,
            R.attr.frameColor,
            R.attr.labelTextSize,
            R.attr.viewfinderMaskColor};

    public static final int INDEX_1 = 1;                                                        // viewfinder view label文本颜色索引
    public static final int INDEX_2 = 2;                                                        // viewfinder view marker颜色索引
    public static final int INDEX_3 = 3;                                                        // viewfinder view laser颜色是否启用索引
    public static final int INDEX_4 = 0;                                                        // viewfinder view 角落颜色索引
    public static final int INDEX_5 = 1;                                                        // viewfinder view 边框颜色索引
    public static final int INDEX_6 = 2;                                                        // viewfinder view label文本大小索引
    public static final int INDEX_7 = 3;                                                        // viewfinder view 遮罩颜色索引
    /**
     * INDEX_8 indexes this one-element array.
     */
    public static final int[] ATTRS_TERTIARY = {R.attr.laserColor};

    public static final int INDEX_8 = 0;                                                        // viewfinder laser颜色索引
}

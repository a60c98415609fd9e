/*
 * Exposes two layout resource ids from the generated R class as named int constants.
 */
package app.scanner;

/**
 * 布局资源ID常量类
 */
public final class LayoutIds {
    public static final int ID_FIRST = R.layout.layout_scan;
    public static final int ID_SECOND = R.layout.layout_scan_view;
}

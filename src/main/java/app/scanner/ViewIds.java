/*
 * Collects four view resource ids from the generated R class as int constants, for code that looks
 * these views up by id.
 */
package app.scanner;

/**
 * 视图资源ID常量类
 */
public final class ViewIds {
    public static final int ID_FIRST = R.id.viewfinder_view;
    public static final int ID_SECOND = R.id.flashlight_open;
    public static final int ID_THIRD = R.id.flashlight_close;
    public static final int ID_FOURTH = R.id.tv_scan_tip;
}

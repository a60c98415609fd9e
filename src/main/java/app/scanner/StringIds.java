/*
 * Collects three string resource ids from the generated R class as int constants, so other code
 * can refer to them by these fields.
 */
package app.scanner;

/**
 * 字符串资源ID常量类
 */
public final class StringIds {
    public static final int ID_FIRST = R.string.flashlight_open_tint;
    public static final int ID_SECOND = R.string.flashlight_close_tint;
    public static final int ID_THIRD = R.string.scan_tip;
}

/*
 * Holds the raw sound resource id that BeepManager opens for its beep.
 */
package app.scanner;

/**
 * Raw资源ID常量类
 */
public final class RawResourceIds {
    public static final int RAW_BEEP_SOUND = R.raw.beep;
}

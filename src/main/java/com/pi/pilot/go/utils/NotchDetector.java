/*
 * Decides whether the screen has a notch by asking the vendor-specific API of the ROM that
 * RomUtils reports. hasNotch tries the checks in a fixed order and returns true at the first one
 * that succeeds. Each reflective check loads a class by name, calls a method or reads a field, and
 * logs any failure. A failed check returns false instead of throwing, and a check leaves the
 * member it used with accessibility set to false.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 刘海屏检测
 */
public final class NotchDetector {
    public static final String TAG = "h0";

    /**
     * 判断是否存在刘海屏
     */
    public static boolean hasNotch(Context context) {
        // The RomUtils test runs first, so each vendor probe is called only on its own ROM; the
        // Meizu result is returned directly because it is the last option.
        if (RomUtils.isHuawei() && hasNotchAtHw(context)) {
            return true;
        }
        if (RomUtils.isXiaomi() && hasNotchAtXiaoMi(context)) {
            return true;
        }
        if (RomUtils.isOppo() && hasNotchAtOppo(context)) {
            return true;
        }
        if (RomUtils.isVivo() && hasNotchAtVivo(context)) {
            return true;
        }
        return RomUtils.isMeizu() && hasNotchAtMeizu(context);
    }

    /**
     * 华为刘海屏判断
     */
    public static boolean hasNotchAtHw(Context context) {
        // Stays false unless invoke returns a value, so a missing class, a missing method or any
        // thrown exception all mean "no notch".
        boolean hasNotch = false;
        Method method = null;
        final String CLASS_NAME = "com.huawei.android.util.HwNotchSizeUtil";
        final String METHOD_NAME = "hasNotchInScreen";
        try {
            Class<?> cls = context.getClassLoader().loadClass(CLASS_NAME);
            method = cls.getMethod(METHOD_NAME);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            // The Class object is passed as the receiver, which invoke ignores for a static
            // method; a null result would fail the boolean cast and be caught below as a plain
            // Exception.
            hasNotch = (boolean) method.invoke(cls);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchAtHw ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hasNotchAtHw NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "hasNotchAtHw Exception");
        } finally {
            // Runs on every path, including failures after getMethod succeeded, so the method is
            // always left with setAccessible(false).
            if (method != null) {
                method.setAccessible(false);
            }
        }
        return hasNotch;
    }

    /**
     * 魅族刘海屏判断
     */
    public static boolean hasNotchAtMeizu(Context context) {
        final String CLASS_NAME = "flyme.config.FlymeFeature";
        final String FIELD_NAME = "IS_FRINGE_DEVICE";
        boolean hasNotch = false;
        Field field = null;
        try {
            Class<?> cls = Class.forName(CLASS_NAME);
            field = cls.getDeclaredField(FIELD_NAME);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // A null receiver reads the static field; the cast fails if the field is not a
            // boolean, and that failure is caught below.
            hasNotch = (boolean) field.get(null);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchAtMeizu ClassNotFoundException");
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "hasNotchAtMeizu NoSuchFieldException");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (field != null) {
                field.setAccessible(false);
            }
        }
        return hasNotch;
    }

    /**
     * Oppo刘海屏判断
     */
    public static boolean hasNotchAtOppo(Context context) {
        // Uses no reflection: the Oppo check asks PackageManager for a named system feature flag,
        // so it cannot throw the exceptions the other checks catch.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Vivo刘海屏判断
     */
    public static boolean hasNotchAtVivo(Context context) {
        final String CLASS_NAME = "android.util.FtFeature";
        final String METHOD_NAME = "isFeatureSupport";
        final int VIVO_NOTCH = 0x00000020;//是否有刘海
        boolean hasNotch = false;
        Method method = null;
        try {
            Class<?> cls = context.getClassLoader().loadClass(CLASS_NAME);
            method = cls.getMethod(METHOD_NAME, int.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            // VIVO_NOTCH is passed as the single int argument of isFeatureSupport.
            hasNotch = (boolean) method.invoke(cls, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "hasNotchAtVivo Exception");
        } finally {
            if (method != null) {
                method.setAccessible(false);
            }
        }
        return hasNotch;
    }

    /**
     * 小米刘海屏判断
     */
    public static boolean hasNotchAtXiaoMi(Context context) {
        final String CLASS_NAME = "android.os.SystemProperties";
        final String METHOD_NAME = "getInt";
        final String PROPERTY_KEY = "ro.miui.notch";
        boolean hasNotch = false;
        Method method = null;
        try {
            Class<?> cls = context.getClassLoader().loadClass(CLASS_NAME);
            method = cls.getMethod(METHOD_NAME, String.class, int.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            // SystemProperties.getInt returns the default 0 when the property is unset, so only an
            // explicit value of 1 counts as a notch.
            int ret = (int) method.invoke(cls, PROPERTY_KEY, 0);
            hasNotch = ret == 1;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchAtXiaoMi ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hasNotchAtXiaoMi NoSuchMethodException");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (method != null) {
                method.setAccessible(false);
            }
        }
        return hasNotch;
    }
}

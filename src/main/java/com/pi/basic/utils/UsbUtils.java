package com.pi.basic.utils;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * USB device checks used to tell whether an external microphone is attached.
 */
public final class UsbUtils {

    /**
     * A device counts as a microphone when one of its interfaces is of the USB audio class.
     */
    public static boolean isMicDevice(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Number of attached microphone devices; 0 when there is no USB service.
     */
    public static int countMicDevices(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return 0;
        }
        int count = 0;
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (isMicDevice(device)) {
                count++;
            }
        }
        return count;
    }
}

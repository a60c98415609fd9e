/*
 * Declares one call that checks the lock connection state of a camera device.
 */
package com.pi.pilot.go.service

import com.pi.pilot.open.client.model.PiCameraDevice

interface ILockControlService {
    fun checkLockConnectState(device: PiCameraDevice)
}

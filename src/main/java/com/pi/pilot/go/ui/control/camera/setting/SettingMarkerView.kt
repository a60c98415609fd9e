/*
 * Marks a settings view as dialog-capable; it adds no methods beyond DialogCallback.
 */
package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

interface SettingMarkerView : DialogCallback

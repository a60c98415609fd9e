/*
 * Marks the live-options screen; only back-press handling is required.
 */
package com.pi.pilot.go.ui.lookLive

import app.image.base.BackPressHandler

interface LiveOptionsView : BackPressHandler

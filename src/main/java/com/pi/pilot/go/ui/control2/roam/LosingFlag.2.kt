package com.pi.pilot.go.ui.control2.roam

/**
 * 丢失标志位
 */
class LosingFlag(val isLosing:Boolean)

package app.capture.ui

/**
 * 显示状态变化事件
 */
class ShowChangedEvent(val show: Boolean)

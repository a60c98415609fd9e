/*
 * Each check requires MotionLayout's target position to be 0f, the start end; they differ in
 * whether and how progress is also tested.
 */
package app.camera.control

import androidx.constraintlayout.motion.widget.MotionLayout

fun isTargetStart(layout: MotionLayout): Boolean {
    return layout.targetPosition == 0f
}

fun isTransitioning(layout: MotionLayout): Boolean {
    val targetPosition = layout.targetPosition
    // Both ends excluded: progress 0 or 1 returns false.
    return targetPosition == 0f && layout.progress < 1 && layout.progress > 0
}

fun isAtStart(layout: MotionLayout): Boolean {
    val targetPosition = layout.targetPosition
    return targetPosition == 0f && layout.progress == 0f
}

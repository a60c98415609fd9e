/*
 * Follows MotionLayout transitions by direction and routes each framework callback into paired
 * start and end hooks, all of which log. The direction comes from the layout's target position:
 * exactly 1.0 means heading toward the end state, and any other value means heading toward the
 * start. The state field records the phase. Values 0 and 2 belong to the toward-end direction and
 * 1 and 3 to the toward-start direction. A progress change whose direction does not match the
 * recorded group runs the matching started hook first. Completing a transition leaves state as if
 * the opposite direction had already started.
 */
package app.camera.control;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.pi.pilot.core.media.util.LogHelper;

public class MotionTransitionListener implements MotionLayout.TransitionListener {
    public static final String TAG = "g0";
    // Constants for states
    private static final int STATE_IDLE_TO_END = 0;
    private static final int STATE_START_TO_END = 1;
    private static final int STATE_IDLE_TO_START = 2;
    private static final int STATE_END_TO_START = 3;

    /**
     * Starts at 0, so the first toward-end change goes straight to onStartTransitionChange, while
     * the first toward-start change goes through onEndTransitionStarted. Within this class only
     * the hooks below write it, so an override that skips super leaves it stale.
     */
    public int state;

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        LogHelper.log(TAG,"onTransitionChange i=" +startId+",i1="+endId+",v="+progress +" state="+state);
        // Example: after a toward-end transition completes, state is 1. Dragging toward the end
        // again reaches the else branch, so onStartTransitionStarted sets 0, and the next change
        // reaches onStartTransitionChange and sets 2.
        if (motionLayout.getTargetPosition() == 1.0f) {
            if (state == STATE_IDLE_TO_END || state == STATE_IDLE_TO_START) {
                onStartTransitionChange(motionLayout, startId, endId, progress);
            } else {
                onStartTransitionStarted(motionLayout, startId, endId);
            }

        } else {
            // Example: after a toward-end transition completes, state is 1, so a change toward the
            // start goes directly to onEndTransitionChange and sets 3, with no separate started
            // hook.
            if (state == STATE_START_TO_END || state == STATE_END_TO_START) {
                onEndTransitionChange(motionLayout, startId, endId, progress);
            } else {
                onEndTransitionStarted(motionLayout, startId, endId);
            }
        }

    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        LogHelper.log(TAG,"onTransitionStarted i=" +startId+",i1="+endId);

        if (motionLayout.getTargetPosition() == 1.0f) {
            onStartTransitionStarted(motionLayout, startId, endId);
        } else {
            onEndTransitionStarted(motionLayout, startId, endId);
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        LogHelper.log(TAG,"onTransitionTrigger i=" +triggerId+",b="+positive+",v="+progress);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        LogHelper.log(TAG,"onTransitionCompleted i=" +currentId + " endState="+motionLayout.getEndState() +" startState="+ motionLayout.getStartState());

        // The direction is read when the transition completes, not from where it began.
        if (motionLayout.getTargetPosition() == 1.0f) {
            onStartTransitionCompleted(motionLayout, currentId);
        } else {
            onEndTransitionCompleted(motionLayout, currentId);
        }

    }

    public void onStartTransitionCompleted(MotionLayout motionLayout, int currentId) {
        LogHelper.log(TAG,"onStartTransitionCompleted i=" +currentId);
        state = STATE_START_TO_END;
    }

    // End transition methods
    public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
        LogHelper.log(TAG,"onEndTransitionCompleted i=" +currentId);
        state = STATE_IDLE_TO_END;
    }
    public void onStartTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        LogHelper.log(TAG,"onStartTransitionStarted i=" +startId+",i1="+endId);
        state = STATE_IDLE_TO_END;
    }

    // End transition started method
    public void onEndTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        LogHelper.log(TAG,"onEndTransitionStarted i=" +startId+",i1="+endId);
        state = STATE_START_TO_END;
    }


    // Start transition change method
    public void onStartTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        LogHelper.log(TAG,"onStartTransitionChange i=" +startId);
        state = STATE_IDLE_TO_START;
    }

    // End transition change method
    public void onEndTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        LogHelper.log(TAG,"onEndTransitionChange i=" +startId);
        state = STATE_END_TO_START;
    }


}

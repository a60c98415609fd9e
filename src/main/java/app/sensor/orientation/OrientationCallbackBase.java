/*
 * Base for countdown listeners that keeps only the application context, so holding one does not
 * keep an activity alive; onTick does nothing.
 */
package app.sensor.orientation;

import android.content.Context;

import com.pi.basic.utils.CountdownHelper;

public abstract class OrientationCallbackBase implements CountdownHelper.CountdownListener {
    public final Context appContext;

    public OrientationCallbackBase(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void onTick(int cTimeCount) {

    }
}

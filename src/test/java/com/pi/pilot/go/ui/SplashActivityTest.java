/*
 * Checks that SplashActivity starts HomeActivity once its delay, between one and two seconds of
 * main-looper time, has run out. Leaving and returning within that delay must still start home
 * exactly once.
 */
package com.pi.pilot.go.ui;

import android.content.Intent;

import com.pi.pilot.go.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After 1 s nothing has started yet, which bounds the delay from below.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // At 2 s home has started and the splash is finishing, which bounds the delay from above.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeOnceWhenLeftAndReturnedToWithinItsDelay() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.pause().stop();
        controller.restart().start().resume();

        // Three seconds covers what is left of the delay, even if the return restarted it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A second pending start would mean both the first and the returned screen opened home.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

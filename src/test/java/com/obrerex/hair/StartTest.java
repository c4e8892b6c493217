/*
 * Drives the first two screens under Robolectric. The splash activity is set up, and the main
 * looper's clock is moved on in two steps to pin the moment it hands over to the home activity.
 * Clicks on the home screen's icons are then read back as started intents. Home navigation is
 * routed partly off the main thread, so the nextStarted helper polls the looper and the
 * application's queue of started activities with short real sleeps between rounds.
 */
package com.obrerex.hair;

import android.content.Intent;
import android.os.Looper;

import com.obrerex.hair.account.ui.activity.MessageActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash hands over to the home screen, whose icons open routed screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 1900 ms is just short of the two-second delay, so nothing has started yet and the splash
        // is not finishing. The next 200 ms bring the clock to 2100 ms, past it.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // If no activity had started, next would be null and this line would throw rather than
        // fail the assertion.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void homeIconsOpenTheirRoutes() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, so the icons are wired before they are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(home));

        // Moves the looper clock a second on between the two taps, so the second tap does not fall
        // at the same instant as the first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.iv_home).performClick();
        assertEquals(UserIndexActivity.class.getName(), nextStarted(home));
    }

    /** ARouter runs its interceptors on a worker thread, then starts the screen on the main one. */
    private static String nextStarted(MainActivity home) throws InterruptedException {
        // 100 rounds with 20 ms sleeps give about two seconds of real time before null is
        // returned.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Drains the application's whole queue each round. Intents without a component, or
            // aimed at MainActivity itself, are skipped, so the first other screen started wins.
            while ((intent = shadowOf(home.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    return intent.getComponent().getClassName();
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}

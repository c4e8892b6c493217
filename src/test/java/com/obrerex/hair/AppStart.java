package com.obrerex.hair;

import android.app.Activity;
import android.content.Intent;

import com.obrerex.hair.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs the app from its launcher activity, as a phone would, and
 * writes a PNG of each screen shown under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host(new File("target/screens"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obrerex.hair", SplashActivity.class.getName());
        host.launch(SplashActivity.class, launcher);
        host.settle();
        Activity shown = null;
        for (int i = 0; i < 40; i++) {
            if (host.top() != shown) {
                shown = host.top();
                host.pass(300);
                System.out.println("screen: " + shown.getClass().getSimpleName() + " -> " + host.screenshot(shown.getClass().getSimpleName()));
            }
            host.pass(100);
        }
    }
}

/*
 * Runs the app twice from its launcher intent, using Host in place of the activity manager. Each
 * time a different activity comes on top, it saves a screenshot and prints the screen's name and
 * file. It prints each new toast as it appears. After each run it finishes every activity Host
 * still holds and settles, so the second run starts with an empty stack but keeps whatever the
 * process already saved or set.
 */
package com.obrerex.hair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obrerex.hair.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The start command (see README): runs the app from its launcher activity, as a phone would, and
 * writes a PNG of each screen shown under target/screens/, on a phone-sized screen. The app is then closed and started a
 * second time, as a user would on the same day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Index of the next toast to print. It is kept across both runs, so no toast is printed twice.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        Host host = new Host(new File("target/screens"));
        for (int run = 1; run <= 2; run++) {
            System.out.println("start " + run);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.obrerex.hair", SplashActivity.class.getName());
            // The explicit component on the launcher intent matches what Host expects when it
            // builds later activities from their intents.
            host.launch(SplashActivity.class, launcher);
            host.settle();
            Activity shown = null;
            // pass(100) idles the main looper twice, in 100 ms steps, so forty rounds give each
            // run about eight seconds of simulated time. A new screen gets 500 ms more to draw
            // before its picture is taken.
            for (int i = 0; i < 40; i++) {
                if (host.top() != shown) {
                    shown = host.top();
                    host.pass(500);
                    System.out.println("screen: " + shown.getClass().getSimpleName() + " -> " + host.screenshot(shown.getClass().getSimpleName()));
                }
                host.pass(100);
                printToasts();
            }
            // finish() only marks each activity. The settle after this loop is what lets Host
            // destroy them and drop them from the stack.
            for (Object c : host.stack.toArray()) {
                ((org.robolectric.android.controller.ActivityController<?>) c).get().finish();
            }
            host.settle();
        }
    }

    private void printToasts() {
        List<Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Prints only the toasts shown since the last call, moving the kept index up to the
        // current count.
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            StringBuilder text = new StringBuilder();
            collect(toast.getView(), text);
            // A toast whose view holds no TextView, or has no view at all, prints the text
            // Robolectric recorded for the latest toast instead.
            System.out.println("toast:" + (text.length() > 0 ? text : " " + ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Walks the view tree depth first and appends each TextView's text after a space. Other leaf
     * views add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

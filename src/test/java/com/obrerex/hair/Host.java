package com.obrerex.hair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obrerex.hair.retrofit.BaseRetrofitService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The activity manager's part under Robolectric: builds each activity the app starts with its
 * intent, drops each one that finished, lets time pass so posted work runs, and can save a PNG of
 * the screen on top.
 */
public class Host {

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens;
    private int shot;

    public Host(File screens) {
        this.screens = screens;
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        return c.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the given simulated time pass, in steps, starting and finishing activities as asked. */
    public void pass(long millis) throws Exception {
        long step = 100;
        for (long t = 0; t <= millis; t += step) {
            settle();
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
        }
        settle();
    }

    /** Runs what is due now, waiting for network answers that come back on other threads. */
    public void settle() throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            if (!changed) {
                boolean busy = calls() > 0;
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                if (!follow() && i > 3 && !busy && calls() == 0) {
                    return;
                }
            }
        }
    }

    /** Requests to the backend still on their way. */
    private static int calls() {
        return ((OkHttpClient) BaseRetrofitService.mRetrofit.callFactory()).dispatcher().runningCallsCount();
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                stack.remove(c);
                changed = true;
                if (!stack.isEmpty() && stack.get(stack.size() - 1) != c) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    back.restart().resume();
                }
            }
        }
        ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            Class<?> cls = Class.forName(next.getComponent().getClassName());
            if (!Activity.class.isAssignableFrom(cls)) {
                continue;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, next).setup();
            stack.add(c);
            changed = true;
        }
        return changed;
    }

    /** Taps a view of the top screen and lets the result come. */
    public void click(int id) throws Exception {
        top().findViewById(id).performClick();
        pass(300);
    }

    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** Waits until the given screen is on top. */
    public <T extends Activity> T await(Class<T> screen) throws Exception {
        for (int i = 0; i < 100 && !screen.isInstance(top()); i++) {
            settle();
        }
        return screen.cast(top());
    }

    /** Saves a PNG of the top screen, named after its activity. */
    public File screenshot(String name) throws Exception {
        Activity a = top();
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File f = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}

package com.obrerex.hair.hair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Test pictures in the phone's Pictures folder, which the media store stand-in lists. */
final class Photos {

    static final int LIGHT = 0xFFC8D2E6;
    static final int DARK = 0xFF050505;

    /** A face-like oval on a plain background, saved as a JPEG; later ages list first. */
    static File face(String name, int background, int age) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(480, 520, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint skin = new Paint();
        skin.setColor(background == DARK ? 0xFF3C2A20 : 0xFFE0AC8C);
        canvas.drawOval(120, 110, 360, 410, skin);
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(1_000_000L * age);
        return file;
    }

    /** A .jpg file that holds no picture. */
    static File unreadable(String name) throws IOException {
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a photo".getBytes());
        }
        return file;
    }

    private static File file(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** The view laid out at w x h and drawn on a new picture. */
    static Bitmap drawn(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The next activity the app starts (ARouter starts it from a worker thread), not built. */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }
}

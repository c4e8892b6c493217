package com.obrerex.hair.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.obrerex.hair.app.SystemConfig;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图: draws a laid-out view into a picture, either into the app's shot directory (for sharing)
 * or into the phone's Pictures folder (保存到相册).
 */
public class ScreenUtil {

    public interface DownloadCompleteListener {
        void onDownloadComplete();
    }

    /**
     * Saves what the view shows as a JPEG in the shot directory and returns its path, or "" when
     * the view has no size yet or the file cannot be written. Must run on the main thread.
     */
    public static String getViewBp(View view) {
        Bitmap bitmap = drawView(view);
        if (bitmap == null) {
            return "";
        }
        File file = new File(SystemConfig.getInstance().getShot_dir(), "share_" + System.currentTimeMillis() + ".jpg");
        boolean saved = saveBitmap(bitmap, file);
        bitmap.recycle();
        return saved ? file.getAbsolutePath() : "";
    }

    /**
     * Draws the view now, writes it into the Pictures folder on a worker thread and calls the
     * listener on the main thread once the file is written (also when it could not be).
     */
    public static void getViewBpDownload(final Activity activity, View view, final DownloadCompleteListener listener) {
        final Bitmap bitmap = drawView(view);
        final Context context = activity.getApplicationContext();
        YKApplication.getInstance().getExecutor().execute(() -> {
            if (bitmap != null) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, "hair_" + System.currentTimeMillis() + ".jpg");
                if (saveBitmap(bitmap, file)) {
                    scanFile(context, file);
                }
                bitmap.recycle();
            }
            activity.runOnUiThread(() -> {
                if (listener != null) {
                    listener.onDownloadComplete();
                }
            });
        });
    }

    /**
     * White background under the view's own drawing, so transparent parts don't turn black in the
     * JPEG. Null when the view has not been laid out.
     */
    private static Bitmap drawView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.e("ScreenUtil", "save failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Lets the gallery list the new picture.
     */
    public static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}

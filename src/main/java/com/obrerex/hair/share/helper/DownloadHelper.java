/*
 * Downloads a picture over HTTP with a shared OkHttpClient and streams it into a timestamped JPEG
 * in the public Pictures folder. The call runs asynchronously. onResponse writes the file, has the
 * media scanner list it, and posts YBusEvent("1") through the main handler so subscribers receive
 * it on the main thread. A bad URL, an HTTP error or a write error each end in the "下载异常" toast,
 * and no event is posted.
 */
package com.obrerex.hair.share.helper;

import android.content.Context;
import android.os.Environment;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.share.model.YBusEvent;
import com.obrerex.hair.share.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 保存结果图片: downloads a picture into the phone's Pictures folder and, once it is written,
 * posts YBusEvent("1") on the main thread.
 */
public class DownloadHelper {

    /**
     * A single client serves all downloads, so they share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * On failure no event is posted; a toast tells the user instead.
     */
    public static void downloadFile(Context context, String url) {
        // The callback keeps only the application context, so the calling screen is not held while
        // the download runs.
        final Context appContext = context.getApplicationContext();
        Request request;
        try {
            // Request.Builder.url throws for a malformed or non-HTTP URL; that is caught here
            // rather than reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            ToastUtils.showToast("下载异常");
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("DownloadHelper", "download failed: " + e.getMessage());
                ToastUtils.showToast("下载异常");
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, "hair_" + System.currentTimeMillis() + ".jpg");
                // try-with-resources closes the response body on every path, including the early
                // throw below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx response or a missing body becomes an IOException, so it goes
                        // through the same cleanup as a write error.
                        throw new IOException("HTTP " + response.code());
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                } catch (IOException e) {
                    // Deletes any partly written file, then reuses onFailure for the log and the
                    // toast; the return skips the scan and the event.
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                ScreenUtil.scanFile(appContext, file);
                YKApplication.getMainHandler().post(() -> EventBus.getDefault().post(new YBusEvent("1")));
            }
        });
    }
}

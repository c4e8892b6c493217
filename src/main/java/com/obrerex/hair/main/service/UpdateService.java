/*
 * Downloads an apk file and walks one notification through progress, finished and failed states.
 * Builder.build packs the settings into intent extras and starts the service. onStartCommand
 * copies them into fields, sets downloading and runs download on a new thread. download streams
 * the body into a file under the app's files folder and reports to mListener, which updates the
 * notification and, on success, opens the installer. Call order is fixed: mListener.start must run
 * before update, success or error, because it creates the manager and builder they use.
 */
package com.obrerex.hair.main.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.main.listener.NotificationBuilderProxy;
import com.obrerex.hair.main.listener.UpdateProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用升级: downloads the new apk on a worker thread, shows the progress in a notification and
 * opens the installer when the file is complete. Start it through UpdateService.Builder. The apk
 * is handed to the installer through the FileProvider "<package>.fileprovider".
 */
public class UpdateService extends Service {

    /**
     * Builder.build and onStartCommand both use these keys; a key changed on only one side makes
     * the service read the default value.
     */
    private static final String EXTRA_URL = "downloadUrl";
    private static final String EXTRA_ICO_RES_ID = "icoResId";
    private static final String EXTRA_ICO_SMALL_RES_ID = "icoSmallResId";
    private static final String EXTRA_STORE_DIR = "storeDir";
    private static final String EXTRA_SUCCESS_FLAG = "downloadSuccessNotificationFlag";
    private static final String EXTRA_ERROR_FLAG = "downloadErrorNotificationFlag";

    /**
     * Icon id meaning "not set": the app's own icon is used.
     */
    private static final int DEFAULT_RES_ID = -1;
    /**
     * Every state uses this id, so progress, finished and failed replace one another in one
     * notification instead of stacking.
     */
    private static final int NOTIFICATION_ID = 0x5501;
    private static final String CHANNEL_ID = "app_update";

    /**
     * Written on the worker thread when download ends and read on the main thread in
     * onStartCommand, hence volatile; true from an accepted start until download finishes.
     */
    private volatile boolean downloading;

    /**
     * Copied from the start intent before the worker thread starts; the thread only reads them
     * afterwards.
     */
    private String downloadUrl;
    private int icoResId;
    private int icoSmallResId;
    private String storeDir;
    private int downloadSuccessNotificationFlag;
    private int downloadErrorNotificationFlag;

    /**
     * Set by mListener.start at the top of download; update, success and error expect them to be
     * set.
     */
    private NotificationManager mNotificationManager;
    private NotificationBuilderProxy mBuilder;
    /**
     * Set only after a complete download, just before success builds the install intent from it.
     */
    private File mApkFile;
    private String mAppName;

    /**
     * Collects the download settings; build starts the service with them.
     */
    public static class Builder {

        private String downloadUrl;
        private int icoResId = DEFAULT_RES_ID;
        private int icoSmallResId = DEFAULT_RES_ID;
        /**
         * The same name is used again in download when the extra arrives null.
         */
        private String storeDir = "update";
        private int downloadSuccessNotificationFlag;
        private int downloadErrorNotificationFlag;

        private Builder(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public static Builder create(String downloadUrl) {
            return new Builder(downloadUrl);
        }

        public Builder setIcoResId(int icoResId) {
            this.icoResId = icoResId;
            return this;
        }

        public Builder setIcoSmallResId(int icoSmallResId) {
            this.icoSmallResId = icoSmallResId;
            return this;
        }

        /**
         * Folder name under the app's files folder that receives the apk.
         */
        public Builder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        /**
         * Notification defaults (Notification.DEFAULT_*; -1 is DEFAULT_ALL) for the finished
         * notification.
         */
        public Builder setDownloadSuccessNotificationFlag(int downloadSuccessNotificationFlag) {
            this.downloadSuccessNotificationFlag = downloadSuccessNotificationFlag;
            return this;
        }

        /**
         * Notification defaults for the failed notification.
         */
        public Builder setDownloadErrorNotificationFlag(int downloadErrorNotificationFlag) {
            this.downloadErrorNotificationFlag = downloadErrorNotificationFlag;
            return this;
        }

        /**
         * A null context starts nothing. The url is not checked here; a null url reaches
         * onStartCommand, which ignores the start.
         */
        public void build(Context context) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra(EXTRA_URL, downloadUrl);
            intent.putExtra(EXTRA_ICO_RES_ID, icoResId);
            intent.putExtra(EXTRA_ICO_SMALL_RES_ID, icoSmallResId);
            intent.putExtra(EXTRA_STORE_DIR, storeDir);
            intent.putExtra(EXTRA_SUCCESS_FLAG, downloadSuccessNotificationFlag);
            intent.putExtra(EXTRA_ERROR_FLAG, downloadErrorNotificationFlag);
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A start while a download is running is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means a killed service is not restarted with a null intent, so an
        // interrupted download is not resumed.
        if (!downloading && intent != null && intent.getStringExtra(EXTRA_URL) != null) {
            // Set before the thread starts, so a second start arriving while the first is still
            // running is ignored.
            downloading = true;
            downloadUrl = intent.getStringExtra(EXTRA_URL);
            icoResId = intent.getIntExtra(EXTRA_ICO_RES_ID, DEFAULT_RES_ID);
            icoSmallResId = intent.getIntExtra(EXTRA_ICO_SMALL_RES_ID, DEFAULT_RES_ID);
            storeDir = intent.getStringExtra(EXTRA_STORE_DIR);
            // 0 means setDefaults(0): no default sound, vibration or lights on the final
            // notification.
            downloadSuccessNotificationFlag = intent.getIntExtra(EXTRA_SUCCESS_FLAG, 0);
            downloadErrorNotificationFlag = intent.getIntExtra(EXTRA_ERROR_FLAG, 0);
            new Thread(this::download, "UpdateService").start();
        }
        return START_NOT_STICKY;
    }

    /**
     * Runs on the worker thread and calls mListener in a fixed order: start, then any number of
     * update calls, then exactly one of success or error.
     */
    private void download() {
        mListener.start();
        // getExternalFilesDir returns null when external storage is not available; the internal
        // files folder is used then.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir = new File(dir, storeDir == null ? "update" : storeDir);
        File apk = new File(dir, apkName(downloadUrl));
        boolean ok = false;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Request request = new Request.Builder().url(downloadUrl).build();
            // try-with-resources closes the response even when the check below throws, so a failed
            // reply does not hold the connection.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length; progress is then never
                // reported and the notification stays at 0% until the end.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        if (total > 0) {
                            // Multiplying as long keeps large files from overflowing; e.g. 4096 of
                            // 10000 bytes gives 40. Only a changed percentage is reported, so
                            // there are at most 101 updates.
                            int progress = (int) (read * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mListener.update(progress);
                            }
                        }
                    }
                }
            }
            // Reached only after the whole body was written and both streams closed without error.
            ok = true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e("UpdateService", "download failed: " + e.getMessage());
            // Removes a partly written file so no broken apk is left in the folder.
            apk.delete();
        }
        if (ok) {
            // Assigned before success runs, because success builds the install intent from it.
            mApkFile = apk;
            mListener.success();
        } else {
            mListener.error();
        }
        // Cleared before stopSelf, so a start that arrives afterwards begins a new download.
        downloading = false;
        stopSelf();
    }

    /**
     * The url's last path segment when it names an apk, otherwise "<package>.apk".
     */
    private String apkName(String url) {
        // A url whose path ends in "/files/app-2.apk" gives "app-2.apk"; one ending in "/download"
        // or with no path gives the package name plus ".apk".
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = getPackageName() + ".apk";
        }
        return name;
    }

    private final UpdateProgressListener mListener = new UpdateProgressListener() {
        @Override
        public void start() {
            // The app name from the manifest label becomes the notification title for every later
            // state.
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mAppName = getApplicationInfo().loadLabel(getPackageManager()).toString();
            mBuilder = createBuilder();
            mBuilder.setContentTitle(mAppName)
                    .setContentText("正在下载 0%")
                    .setProgress(100, 0, false);
            notifyBuilder();
        }

        @Override
        public void update(int progress) {
            mBuilder.setContentText("正在下载 " + progress + "%")
                    .setProgress(100, progress, false);
            notifyBuilder();
        }

        @Override
        public void success() {
            Intent installIntent = installIntent(mApkFile);
            // setProgress(0, 0, false) removes the bar. FLAG_UPDATE_CURRENT makes the same request
            // code 0 carry the newest install intent.
            mBuilder.setContentText("下载完成，点击安装")
                    .setProgress(0, 0, false)
                    .setDefaults(downloadSuccessNotificationFlag)
                    .setContentIntent(PendingIntent.getActivity(UpdateService.this, 0, installIntent, pendingFlags()));
            notifyBuilder();
            // Opens the installer right away as well; the FLAG_ACTIVITY_NEW_TASK set in
            // installIntent is needed to start an activity from a service.
            startActivity(installIntent);
        }

        @Override
        public void error() {
            mBuilder.setContentText("下载失败")
                    .setProgress(0, 0, false)
                    .setDefaults(downloadErrorNotificationFlag);
            notifyBuilder();
        }
    };

    /**
     * From Android O on, the compat builder with the update channel; before it, the platform
     * builder.
     */
    private NotificationBuilderProxy createBuilder() {
        // An unset icon id falls back to the application's icon.
        int smallIcon = icoSmallResId != DEFAULT_RES_ID ? icoSmallResId : getApplicationInfo().icon;
        int largeIcon = icoResId != DEFAULT_RES_ID ? icoResId : getApplicationInfo().icon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on each download is harmless; low importance means no sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon))
                    .setOnlyAlertOnce(true);
            return new NotificationBuilderProxy(builder, null);
        }
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon))
                .setOnlyAlertOnce(true);
        return new NotificationBuilderProxy(null, builder);
    }

    private void notifyBuilder() {
        // A new Notification is built from the builder's current state on each call.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private Intent installIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From N on, a file uri that leaves the app raises FileUriExposedException; a FileProvider
        // content uri with a read grant lets the installer open the private file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    private static int pendingFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from M on; it is added to FLAG_UPDATE_CURRENT there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}

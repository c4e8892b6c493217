/*
 * Follows the upgrade dialog's confirm button through UpdateService's download to the install
 * intent and the notification. It checks that the push registration id reaches both the backend
 * and JPushReceiver, and it walks ARouter routes that open the remaining screens. The routes test
 * first writes two photos at fixed storage paths that the hair check screens read, then moves from
 * screen to screen, so its steps depend on their order. The last route in its table leaves the
 * features check on top for the share click that follows. Tests that compare real pixel values run
 * with native graphics.
 */
package com.obrerex.hair.main;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.Host;
import com.obrerex.hair.IndexActivity;
import com.obrerex.hair.R;
import com.obrerex.hair.TestApp;
import com.obrerex.hair.UserActivity;
import com.obrerex.hair.base.model.DeviceItem;
import com.obrerex.hair.hair.ui.activity.AnysleShareActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleViewActivity;
import com.obrerex.hair.hchange.AbcActivity;
import com.obrerex.hair.main.receiver.JPushReceiver;
import com.obrerex.hair.main.service.UpdateService;
import com.obrerex.hair.main.ui.activity.HairCheckAcitivty;
import com.obrerex.hair.main.ui.activity.HairCheckExtAcitivty;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.main.ui.activity.SplashActivity;
import com.obrerex.hair.main.ui.dialog.UpgradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade download, the push id's way to the backend and the receiver, and the remaining routes. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePushRoutesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(new File("target/screens"));

    @Test
    public void upgradeConfirmDownloadsTheFileAndAsksToInstallIt() throws Exception {
        MainActivity home = host.launch(MainActivity.class, new Intent());
        host.settle();
        UpgradeFragment dialog = (UpgradeFragment) home.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName());
        dialog.mRootView.findViewById(R.id.btn_confirm).performClick();
        // Robolectric records started services without running them. The service is therefore
        // built from the recorded intent and given create and one start command (flags 0, start id
        // 1) by hand.
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent install = null;
        // The download completes outside the test thread, so the loop sleeps in real time, up to
        // 200 × 20 ms = 4 s, until the install activity is recorded.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            install = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent carries a FileProvider content URI for the apk under the app's
        // external files directory in yk_file, the same file read next.
        assertEquals("content://com.obrerex.hair.fileprovider/update_external/yk_file/hair-1.1.0.apk", install.getData().toString());
        File apk = new File(app.getExternalFilesDir(null), "yk_file/hair-1.1.0.apk");
        // Reading the whole file back as UTF-8 shows the downloaded body reached the disk intact.
        assertEquals("Stand-in package hair-1.1.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // The first posted notification must carry the finished-download prompt as its text.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("下载完成，点击安装", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushIdReachesTheBackendAndTheReceiver() throws Exception {
        host.launch(SplashActivity.class, new Intent());
        host.settle();
        // The id JPush reports locally must equal both the one the backend stored for this
        // device's id and the one the receiver kept in its static field.
        String id = JPushInterface.getRegistrationID(app);
        assertEquals(id, TestApp.server.pushToken(DeviceItem.mDeviceID));
        assertEquals(id, JPushReceiver.regId);
    }

    /** The two check screens read these photos of the phone's. */
    private static void photo(String path) throws Exception {
        // A plain light-grey 720 × 960 JPEG is enough for the screens to load. Its parent folders
        // are made first because the fixed paths do not exist in a fresh test.
        Bitmap bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void remainingRoutesOpenTheirScreens() throws Exception {
        // These two paths are where the check screens look, so writing them first lets
        // HairCheckAcitivty and HairCheckExtAcitivty load a photo.
        photo("/storage/emulated/0/DCIM/Camera/timg.jpeg");
        photo("/storage/emulated/0/photos/20190623114543.jpg");
        MainActivity home = host.launch(MainActivity.class, new Intent());
        host.settle();
        // The camera-size button on the home screen opens the hair check screen.
        home.findViewById(R.id.btn_camera_size).performClick();
        host.settle();
        assertEquals(HairCheckAcitivty.class, host.top().getClass());
        // The bundled hair picture lies over the photo's middle.
        ImageView merged = host.top().findViewById(R.id.iv_image);
        // At (360, 300), in the middle column of the 720-wide photo, the pixel must no longer be
        // the photo's light grey but the overlay's colour.
        assertEquals(0xFF4A2C1A, ((BitmapDrawable) merged.getDrawable()).getBitmap().getPixel(360, 300));

        // Each row pairs an ARouter path with the activity that must end up on top.
        // HairCheckExtAcitivty comes last, so the lines after the loop act on it.
        Object[][] routes = {{"/main/index", IndexActivity.class}, {"/main/user2", UserActivity.class},
                {"/hair_change/abc", AbcActivity.class}, {"/main/hairCheckext", HairCheckExtAcitivty.class}};
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).navigation();
            host.settle();
            assertEquals(route[1], host.top().getClass());
        }
        // The photo is stretched to fill the screen.
        Bitmap stretched = ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.iv_user_photo)).getDrawable()).getBitmap();
        // Only the height is compared: filling the screen makes the shown bitmap exactly as tall
        // as the display.
        assertEquals(host.top().getResources().getDisplayMetrics().heightPixels, stretched.getHeight());
        // Drawn, the features view labels the hairline from the bundled analysis.
        host.screenshot("hairCheckext");
        // The share icon on the features screen opens AnysleShareActivity, whose second value line
        // must read 30.
        host.top().findViewById(R.id.iv_share).performClick();
        host.settle();
        Activity share = host.top();
        assertEquals(AnysleShareActivity.class, share.getClass());
        assertEquals("30", ((TextView) share.findViewById(R.id.tv_vaule_2)).getText().toString());

        // The camera screens start the preview with the picture path as "imgUri".
        ARouter.getInstance().build("/main/camera/preview").withString("imgUri", "/sdcard/DCIM/a.jpg").navigation();
        host.settle();
        // The preview activity keeps the received path in its name field, so the comparison shows
        // that the extra arrived unchanged.
        assertEquals("/sdcard/DCIM/a.jpg", ((HairStyleViewActivity) host.top()).name);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void featuresCheckWithoutItsPhotoCloses() throws Exception {
        // Deleting the photo makes the test hold whether or not an earlier write left the file in
        // place. Launching alone must then leave the activity finishing.
        new File("/storage/emulated/0/photos/20190623114543.jpg").delete();
        assertTrue(host.launch(HairCheckExtAcitivty.class, new Intent()).isFinishing());
    }
}

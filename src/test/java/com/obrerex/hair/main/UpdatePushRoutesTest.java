package com.obrerex.hair.main;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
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
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            install = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.obrerex.hair.fileprovider/update_external/yk_file/hair-1.1.0.apk", install.getData().toString());
        File apk = new File(app.getExternalFilesDir(null), "yk_file/hair-1.1.0.apk");
        assertEquals("Stand-in package hair-1.1.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("下载完成，点击安装", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushIdReachesTheBackendAndTheReceiver() throws Exception {
        host.launch(SplashActivity.class, new Intent());
        host.settle();
        String id = JPushInterface.getRegistrationID(app);
        assertEquals(id, TestApp.server.pushToken(DeviceItem.mDeviceID));
        assertEquals(id, JPushReceiver.regId);
    }

    @Test
    public void remainingRoutesOpenTheirScreens() throws Exception {
        MainActivity home = host.launch(MainActivity.class, new Intent());
        host.settle();
        home.findViewById(R.id.btn_camera_size).performClick();
        host.settle();
        assertEquals(HairCheckAcitivty.class, host.top().getClass());

        Object[][] routes = {{"/main/index", IndexActivity.class}, {"/main/user2", UserActivity.class},
                {"/hair_change/abc", AbcActivity.class}, {"/main/hairCheckext", HairCheckExtAcitivty.class}};
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).navigation();
            host.settle();
            assertEquals(route[1], host.top().getClass());
        }
        host.top().findViewById(R.id.iv_share).performClick();
        host.settle();
        Activity share = host.top();
        assertEquals(AnysleShareActivity.class, share.getClass());
        assertEquals("30", ((TextView) share.findViewById(R.id.tv_vaule_2)).getText().toString());

        // The camera screens start the preview with the picture path as "imgUri".
        ARouter.getInstance().build("/main/camera/preview").withString("imgUri", "/sdcard/DCIM/a.jpg").navigation();
        host.settle();
        assertEquals("/sdcard/DCIM/a.jpg", ((HairStyleViewActivity) host.top()).name);
    }
}

/*
 * Drives the splash and home screens through Host and checks each backend call by what it leaves
 * behind: a toast, a tagged upgrade fragment, a closed progress dialog, a value kept in shared
 * preferences, or a failure code. The sign-in and swap tests also read the backend directly
 * through YKRetrofitService with blockingFirst, so their checks do not depend on what a screen
 * shows. The upgrade tests find the dialog by MainActivity's class name, and the swap test counts
 * requests until the first refusal.
 */
package com.obrerex.hair.main;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.TestApp;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.util.SPUtil;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.YSuggestion;
import com.obrerex.hair.main.presenter.MainPresenter;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.main.ui.activity.SplashActivity;
import com.obrerex.hair.main.ui.dialog.UpgradeFragment;
import com.obrerex.hair.retrofit.YKRetrofitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's calls to the backend stand-in: sign-in, update check, config, and a swap. */
@RunWith(RobolectricTestRunner.class)
public class HomeCallsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets its own Host, because JUnit makes a new instance of the class for every test
     * method.
     */
    private final Host host = new Host(new File("target/screens"));

    @Test
    public void signInCreditsOnceADay() throws Exception {
        host.launch(SplashActivity.class, new Intent());
        // Letting 2500 ms pass carries the splash screen on to MainActivity, which is checked
        // before the reward toast's score line is read by its id.
        host.pass(2500);
        assertTrue(host.top() instanceof MainActivity);
        TextView score = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_score);
        assertEquals("+5金币", score.getText().toString());

        // A second launch in the same test signs in again on the same day, so the answer is a
        // plain text toast instead of the score layout.
        host.launch(SplashActivity.class, new Intent());
        host.pass(2500);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        // The balance comes from the backend, not from the screen.
        assertEquals("35", YKRetrofitService.loadIntegral().blockingFirst().getData().get("integral").getAsString());
    }

    @Test
    public void upgradeDialogOnlyForANewerBuild() throws Exception {
        MainActivity home = host.launch(MainActivity.class, new Intent());
        host.settle();
        // The upgrade dialog is looked up under MainActivity's class name, the tag it is shown
        // with.
        UpgradeFragment dialog = (UpgradeFragment) home.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName());
        assertEquals("发现新版本", ((TextView) dialog.mRootView.findViewById(R.id.tv_upgrade_title)).getText().toString());

        // With the installed versionCode raised to 2, the second launch's update check must add no
        // fragment under that tag.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        home = host.launch(MainActivity.class, new Intent());
        host.settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName()));
    }

    @Test
    public void upgradeDialogComesBackWhenTheScreenTurns() throws Exception {
        host.launch(MainActivity.class, new Intent());
        host.settle();
        // Recreating the first controller in host.stack plays the part of a screen turn, and the
        // fragment manager must bring the dialog back under the same tag in the new activity.
        MainActivity home = (MainActivity) host.stack.get(0).recreate().get();
        UpgradeFragment dialog = (UpgradeFragment) home.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName());
        assertEquals("发现新版本", ((TextView) dialog.mRootView.findViewById(R.id.tv_upgrade_title)).getText().toString());
    }

    @Test
    public void marketTabsLoadClosesItsProgressDialog() throws Exception {
        MainActivity home = host.launch(MainActivity.class, new Intent());
        host.settle();
        ((MainPresenter) home.getPresenter()).loadInfo();
        // The latest dialog is taken before settling, while loadInfo's progress dialog is the one
        // just shown. After settling, the same object must still be a ProgressDialog, now
        // dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        host.settle();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
    }

    @Test
    public void loadedConfigIsKeptForOffline() throws Exception {
        // Settles up to 100 times until the config request has stored a non-empty value under
        // "ysuggestion".
        for (int i = 0; i < 100 && SPUtil.getParam(app, "ysuggestion", "").equals(""); i++) {
            host.settle();
        }
        // Putting an empty suggestion in memory means the values checked next can only come from
        // loadStorgeCofig reading the stored copy.
        AppConfigManager.getInstance().setSuggestion(new YSuggestion());
        AppConfigManager.getInstance().loadStorgeCofig();
        YSuggestion offline = AppConfigManager.getInstance().getSuggestion();
        assertEquals(TestApp.server.url() + "pages/share", offline.getShareUrl());
        assertEquals(49, offline.getMale().get(0).getId());
    }

    @Test
    public void swapWithTooFewPointsIsRefused() throws Exception {
        File photo = File.createTempFile("face", ".jpg");
        BufferedImage img = new BufferedImage(200, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8C4A8));
        g.fillRect(0, 0, 200, 260);
        ImageIO.write(img, "jpg", photo);
        // The face is uploaded once, and its imageId is reused for every swap request below.
        String my = YKRetrofitService.faceAnalyzeExt(photo).blockingFirst().getData().get("imageId").getAsString();

        // A one-element array lets the anonymous observer record the failure code, because locals
        // it captures must be effectively final.
        int[] code = {0};
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(app) {
            @Override
            public void onFailure(int errorCode, String msg) {
                code[0] = errorCode;
            }
        };
        int swaps = 0;
        // code[0] is tested before swaps++, so the counter stops growing once a failure is
        // recorded. Trace: swaps 1 to 10 are accepted, the eleventh sets code[0] to 20101, and the
        // next check exits with swaps at 11. The asserts need each failure to arrive before
        // subscribe returns, and the cap of 20 ends the loop if none comes.
        while (code[0] == 0 && swaps++ < 20) {
            YKRetrofitService.swapFace(my, "", 0).subscribe(observer);
        }
        assertEquals(20101, code[0]);
        assertEquals(11, swaps);
    }
}

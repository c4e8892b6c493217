/*
 * Checks the WeChat login, the user centre rows, settings, the about screen and the pay callback.
 * WeChat's side is played by weChatAnswers. It sends a response through the SDK to one of the
 * app's wxapi entry activities, which Host builds on its next settle. User state lives in the
 * YUserManager singleton, so tests read it directly and change it to simulate a restart. logIn and
 * clickRow are shared with FavouritesTest.
 */
package com.obrerex.hair;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.ui.activity.AboutActivity;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.activity.SettingActivity;
import com.obrerex.hair.account.ui.activity.UserFavActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.app.SystemConfig;
import com.obrerex.hair.base.model.DeviceItem;
import com.obrerex.hair.main.ui.activity.WebViewActivity;
import com.obrerex.hair.main.ui.dialog.SelectTypeDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login, the user centre, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Each test instance has its own Host and activity stack.
     */
    private final Host host = new Host(new File("target/screens"));

    /** Plays WeChat's part: answers with resp as WeChat does, through the SDK's own sender. */
    static void weChatAnswers(BaseResp resp, String entry) {
        Context app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // The bundle carries the response's fields plus the SDK's token key and value. The target
        // class is the package name plus ".wxapi." plus entry, so entry must be a plain class name
        // such as "WXEntryActivity".
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
    }

    /**
     * The code given here becomes the code WXEntryActivity posts as WeChatCode. settle then lets
     * the entry activity start and finish, and lets the login request come back.
     */
    static void logIn(Host host, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        weChatAnswers(resp, "WXEntryActivity");
        host.settle();
    }

    static void clickRow(Activity screen, int list, int row) {
        RecyclerView rows = screen.findViewById(list);
        // The row is scrolled into place first, and 100 ms of idling lets the list lay it out.
        // Without this, findViewHolderForAdapterPosition can return null for a row off screen.
        rows.scrollToPosition(row);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void weChatCodeLogsInAndTheTokenGoesOutAfterARestart() throws Exception {
        UserIndexActivity centre = host.launch(UserIndexActivity.class, null);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.btn_login).getVisibility());
        centre.findViewById(R.id.btn_login).performClick();
        // With no WeChat installed, tapping login only shows this toast.
        assertEquals("还未安装微信", ShadowToast.getTextOfLatestToast());

        logIn(host, "code-1");
        assertTrue(host.top() instanceof UserIndexActivity);
        assertEquals(View.GONE, centre.findViewById(R.id.btn_login).getVisibility());
        assertTrue(centre.findViewById(R.id.tv_username).isShown());
        String nick = ((TextView) centre.findViewById(R.id.tv_username)).getText().toString();
        // The backend's nickname for a new WeChat user starts with this fixed prefix.
        assertTrue(nick, nick.startsWith("微信用户"));
        // Half a second lets the avatar image load into the view.
        host.pass(500);
        assertNotNull(((ImageView) centre.findViewById(R.id.iv_user_photo)).getDrawable());

        // The signed-in user earns points; then the app starts again on a device the backend does
        // not know, so only the saved token can name that user.
        YUserManager.getInstance().userSign();
        host.settle();
        String balance = YUserManager.getInstance().getMUserModel().getIntegral();
        // Marking the user logged out and changing the device id simulates a restart on an unknown
        // device. initUser must then find the user through the saved token, with the same nickname
        // and the balance earned by signing in.
        YUserManager.getInstance().setLogin(false);
        DeviceItem.mDeviceID = "another-device";
        YUserManager.getInstance().initUser();
        host.settle();
        assertTrue(YUserManager.getInstance().isLogin());
        assertEquals(nick, YUserManager.getInstance().getMUserModel().getNickname());
        assertEquals(balance, YUserManager.getInstance().getMUserModel().getIntegral());
    }

    @Test
    public void payCallbackReloadsTheBalance() throws Exception {
        host.settle();
        // The balance is cleared so that the "30" checked below can only come from the reload.
        YUserManager.getInstance().getMUserModel().setIntegral(null);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // WXPayEntryActivity sees a pay response with ERR_OK and calls loadIntegral.
        weChatAnswers(resp, "WXPayEntryActivity");
        host.settle();
        assertEquals("30", YUserManager.getInstance().getMUserModel().getIntegral());
    }

    @Test
    public void loginDialogShowsThePrivacyPage() throws Exception {
        UserIndexActivity centre = host.launch(UserIndexActivity.class, null);
        // The dialog is shown directly under a known tag so it can be found after settling.
        new LoginFragment().show(centre.getSupportFragmentManager(), "login");
        host.settle();
        LoginFragment dialog = (LoginFragment) centre.getSupportFragmentManager().findFragmentByTag("login");
        dialog.getView().findViewById(R.id.tv_policy).performClick();
        host.settle();
        WebViewActivity web = (WebViewActivity) host.top();
        // The policy link opens the bundled privacy page in the web activity, titled in its top
        // bar.
        assertEquals("file:///android_asset/privacy-policy.html", shadowOf((WebView) web.findViewById(R.id.info_webview)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) web.mTopBar.getChildAt(1)).getText().toString());
        // Opening and closing the asset throws if the file is missing from the assets.
        web.getAssets().open("privacy-policy.html").close();

        dialog.getView().findViewById(R.id.btn_login).performClick();
        assertEquals("还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogsShownAgainOpenAndCloseAgain() throws Exception {
        UserIndexActivity centre = host.launch(UserIndexActivity.class, null);
        LoginFragment login = new LoginFragment();
        SelectTypeDialog types = new SelectTypeDialog();
        // Two rounds with the same two dialog instances check that each can be shown again after
        // it was closed or dismissed.
        for (int round = 0; round < 2; round++) {
            login.show(centre.getSupportFragmentManager(), "login");
            host.settle();
            login.getView().findViewById(R.id.iv_close).performClick();
            host.settle();
            assertFalse(login.isAdded());
            types.show(centre.getSupportFragmentManager(), "types");
            host.settle();
            assertTrue(types.getDialog().isShowing());
            types.dismiss();
            host.settle();
        }
    }

    @Test
    public void centreRowsOpenTheirScreens() throws Exception {
        UserIndexActivity centre = host.launch(UserIndexActivity.class, null);
        // Rows in order: favourites, day tasks, charge, about, settings.
        Class<?>[] screens = {UserFavActivity.class, DayTaskActivity.class, ChargeActivity.class, AboutActivity.class, SettingActivity.class};
        // Row i of the centre must open screens[i]. Each screen is finished before the next tap.
        for (int row = 0; row < screens.length; row++) {
            clickRow(centre, R.id.rv_user_index, row);
            host.settle();
            assertEquals(screens[row], host.top().getClass());
            host.top().finish();
            host.settle();
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        // No settle is needed, because the version text is set when the screen is created.
        AboutActivity about = host.launch(AboutActivity.class, null);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void settingsClearsTheCacheItMeasured() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File glide = new File(app.getCacheDir(), "GlideCacheFolder");
        File shots = new File(SystemConfig.getInstance().getShot_dir());
        // 2048 plus 1024 bytes is 3072 bytes. Settings reports this as 3072 / 1024 = "3.00KB", so
        // it measures both the Glide folder and the shot folder.
        write(new File(glide, "a"), 2048);
        write(new File(shots, "b.jpg"), 1024);
        SettingActivity settings = host.launch(SettingActivity.class, null);
        host.settle();
        assertEquals("3.00KB", content(settings, 0));

        clickRow(settings, R.id.rcv_setting, 0);
        // Clearing is given 1100 ms. Afterwards the size text is empty, both folders are empty and
        // the progress dialog is closed.
        host.pass(1100);
        assertEquals("", content(settings, 0));
        assertEquals(0, glide.list().length);
        assertEquals(0, shots.list().length);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckShowsTheNewVersion() throws Exception {
        SettingActivity settings = host.launch(SettingActivity.class, null);
        // Row 1 checks for an update. The upgrade dialog must show the new version title.
        clickRow(settings, R.id.rcv_setting, 1);
        host.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_upgrade_title)).getText().toString());
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        UserIndexActivity centre = host.launch(UserIndexActivity.class, null);
        logIn(host, "code-2");
        // Row 4 of the centre is settings, which shows the exit button only while logged in.
        clickRow(centre, R.id.rv_user_index, 4);
        host.settle();
        SettingActivity settings = (SettingActivity) host.top();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_exit).getVisibility());
        settings.findViewById(R.id.btn_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the exit is confirmed, 1100 ms lets the logout finish before the checks.
        host.pass(1100);
        assertEquals(View.GONE, settings.findViewById(R.id.btn_exit).getVisibility());
        assertFalse(YUserManager.getInstance().isLogin());

        settings.finish();
        host.settle();
        // Back on the centre, the login button returns and the name is hidden.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.btn_login).getVisibility());
        assertFalse(centre.findViewById(R.id.tv_username).isShown());
        // Calling initUser again does not log the user back in, so the logout must also drop the
        // saved token.
        YUserManager.getInstance().initUser();
        assertFalse(YUserManager.getInstance().isLogin());
    }

    /**
     * Reads the content text of a settings row. The row must be laid out on screen.
     */
    private static String content(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.rcv_setting);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Creates the parent folders and writes a file of the given number of zero bytes.
     */
    private static void write(File f, int bytes) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }
}

/*
 * Drives the share poster: it opens it from the try-on screen, checks its picture, texts and QR
 * code, and presses each row of its share list. Rows 0 and 1 go through WeChat, whose reply is
 * produced by sending the SDK's response message back to the app. Rows 2 and 3 first need QQ and
 * Weibo registered as installed, and rows 2 to 4 then end in a failure toast. Row 5 saves the
 * poster into Pictures. Points are read from the backend's balance, and the daily task list must
 * show the share cap. The helpers wait on the backend by counting "Http" log lines, so every wait
 * follows the order in which the app sends its requests. Native graphics give bitmaps real pixels
 * for the QR decoder and for the saved picture.
 */
package com.obrerex.hair.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.TestApp;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.ui.ShareActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result poster opened from the try-on screen, its share row and the share reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {

    private final Host host = new Host(new File("target/screens"));

    @Test
    public void posterFromTryOnSharesToWeChatForPoints() throws Exception {
        // tryOn() returns only after the first face swap has been answered, so the share button
        // has a swap result to show.
        HairStyleChangeActivity tryOn = tryOn();
        tryOn.findViewById(R.id.btn_share).performClick();
        await(() -> host.top() instanceof ShareActivity);
        ShareActivity poster = (ShareActivity) host.top();
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_photo_share)).getDrawable());
        assertEquals("我换了一款新的发型，你看看适合我么？", text(poster, R.id.tv_solo_share));
        // The count line is the try-on item's experience number followed by a fixed suffix.
        assertEquals(tryOn.mChangeResultItem.getExperience() + "人已试", text(poster, R.id.tv_count));
        // Decoding the drawn QR code shows that it holds the backend's share page address.
        assertEquals(TestApp.server.url() + "pages/share", qr(poster));

        shareRow(poster, 1).performClick();
        assertEquals("还未安装微信", toast(0));
        answered("v1/hair/share/", 1);
        assertEquals("32", integral());
        // The reward toast appears only after WeChat's reply, and the poster must stay on top
        // afterwards.
        weChatAnswersShared();
        assertEquals(poster, host.top());
        assertEquals("+5金币", toast(R.id.tv_toast_score));
    }

    @Test
    public void momentsRewardStopsAtTheDailyMaximum() throws Exception {
        // Flag "2" opens the poster directly. Each round below waits for the i-th share answer,
        // counted over the whole test.
        ShareActivity poster = host.launch(ShareActivity.class, new Intent().putExtra("flag", "2"));
        host.settle();
        for (int i = 1; i <= 4; i++) {
            shareRow(poster, 0).performClick();
            answered("v1/hair/share/", i);
            weChatAnswersShared();
            // Rounds 1 to 3 earn the +5 toast, and round 4 gets the daily-limit message instead.
            assertEquals(i <= 3 ? "+5金币" : "今日分享奖励已领完", toast(R.id.tv_toast_score));
        }
        assertEquals("45", integral());

        poster.finish();
        // The task list fills asynchronously, so the test waits for row 2's state text before
        // reading the rows.
        RecyclerView rows = host.launch(DayTaskActivity.class, new Intent()).findViewById(R.id.rv_day_task);
        await(() -> text(rows.getChildAt(2), R.id.tv_state).equals("已完成"));
        // Row 2, the share task, shows its count as 3 of 3, while row 1, a different task, stays
        // undone.
        assertEquals("已完成 3/3", text(rows.getChildAt(2), R.id.tv_score));
        assertEquals("已完成", text(rows.getChildAt(2), R.id.tv_state));
        assertEquals("未完成", text(rows.getChildAt(1), R.id.tv_state));
    }

    @Test
    public void otherRowsCheckTheirAppThenReachItsStandInAndSaveWritesAPicture() throws Exception {
        ShareActivity poster = host.launch(ShareActivity.class, new Intent().putExtra("flag", "1"));
        host.settle();
        shareRow(poster, 2).performClick();
        // These rows check for their app first and show the app's own toast layout, which is read
        // by its message id.
        assertEquals("还未安装QQ客户端", toast(R.id.tv_toast_msg));
        shareRow(poster, 3).performClick();
        assertEquals("还未安装微博客户端", toast(R.id.tv_toast_msg));

        // Registering the two packages with the shadow package manager makes those install checks
        // pass.
        for (String app : new String[]{"com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(poster.getPackageManager()).installPackage(info);
        }
        for (int row = 2; row <= 4; row++) {
            // Resetting first keeps the previous row's toast from satisfying the check for this
            // row.
            ShadowToast.reset();
            shareRow(poster, row).performClick();
            host.settle();
            assertEquals("分享失败", toast(0));
        }

        // Row 5 saves the poster. The save finishes later, so the test waits for its success
        // toast.
        shareRow(poster, 5).performClick();
        await(() -> toast(R.id.tv_toast_msg).equals("图片保存成功"));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Pictures must hold exactly this one file, and it must be as wide as the share_page view
        // it was drawn from.
        assertEquals(1, saved.length);
        assertEquals(poster.findViewById(R.id.share_page).getWidth(), ImageIO.read(saved[0]).getWidth());
        assertEquals("图片保存成功", toast(R.id.tv_toast_msg));
    }

    @Test
    public void flagOneTaskRowHandsTheShareBackToTryOn() throws Exception {
        HairStyleChangeActivity tryOn = tryOn();
        // tryOn() already used swap answer 1, so counting starts at 2. Each press waits for that
        // many swap answers in total, and the loop stops when the ChargeFragment shows or after 11
        // presses.
        for (int i = 2; i < 13 && dialog(tryOn) == null; i++) {
            tryOn.findViewById(R.id.btn_change).performClick();
            answered("v1/hair/faceSwap/", i);
        }
        // The charge dialog's free play button leads to the daily task list.
        dialog(tryOn).mRootView.findViewById(R.id.btn_free_play).performClick();
        await(() -> host.top() instanceof DayTaskActivity);
        DayTaskActivity tasks = (DayTaskActivity) host.top();
        RecyclerView rows = tasks.findViewById(R.id.rv_day_task);
        assertEquals("去完成", text(rows.getChildAt(1), R.id.tv_state));

        // Clicking row 1 must destroy the task list and open the poster with the try-on's swap
        // picture as imageUrl.
        rows.getChildAt(1).performClick();
        await(() -> host.top() instanceof ShareActivity);
        assertTrue(tasks.isDestroyed());
        assertEquals(ShareActivity.class, host.top().getClass());
        assertEquals(tryOn.mSwapImageUrl, host.top().getIntent().getStringExtra("imageUrl"));
    }

    /** Opens the try-on screen as the analysis hands over to it, with a photo the backend analysed. */
    private HairStyleChangeActivity tryOn() throws Exception {
        // The backend analyses a 200 × 200 PNG first. The analysis JSON becomes the serialized
        // iAnalyseItem extra and its imageUrl a string extra, the two keys the try-on screen is
        // launched with.
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(0, 0, 200, 200);
        File photo = File.createTempFile("face", ".png");
        ImageIO.write(img, "png", photo);
        JsonObject analysis = YKRetrofitService.faceAnalyzeExt(photo).blockingFirst().getData();
        Bundle extras = new Bundle();
        extras.putSerializable("iAnalyseItem", JsonUtils.fromJson(analysis.toString(), HairStyleIAnalyseItem.class));
        extras.putString("imageUrl", analysis.get("imageUrl").getAsString());
        HairStyleChangeActivity tryOn = host.launch(HairStyleChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HairStyleChangeActivity.class).putExtras(extras));
        // Launching fires a first face swap, and waiting for its answer hands the caller a screen
        // that already has a result.
        answered("v1/hair/faceSwap/", 1);
        return tryOn;
    }

    /** Plays WeChat's part: its answer to a shared message reaches the app's callback page. */
    private void weChatAnswersShared() throws Exception {
        Bundle answer = new Bundle();
        new SendMessageToWX.Resp().toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        host.settle();
    }

    /** Lets time pass until done holds, for ten seconds at most. */
    private void await(BooleanSupplier done) throws Exception {
        // The condition is tested before each step, so no time passes when it already holds. At
        // the limit the loop simply returns, and the caller's next assertion fails instead.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            host.pass(100);
        }
    }

    /** Waits for the backend's n-th answer on path, then lets the app handle it. */
    private void answered(String path, int n) throws Exception {
        // The prefix matches the logged response line for a 200 on that path. Counting all such
        // lines makes n cumulative, so a third share waits for three answers in all.
        String answer = "<-- 200 " + TestApp.server.url() + path + " (";
        await(() -> ShadowLog.getLogsForTag("Http").stream().filter(l -> l.msg.startsWith(answer)).count() >= n);
        host.settle();
    }

    /** The latest toast's text, or the given line of the app's own toast view. */
    private static String toast(int line) {
        Toast t = ShadowToast.getLatestToast();
        // A missing toast gives an empty string, and a toast without a custom view gives its text
        // and ignores line.
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), line);
    }

    private static String integral() {
        // Asks the backend for the balance and blocks until it answers.
        return YKRetrofitService.loadIntegral().blockingFirst().getData().get("integral").getAsString();
    }

    private static ChargeFragment dialog(AppCompatActivity a) {
        // The charge dialog is shown under its simple class name, so null means it is not showing.
        return (ChargeFragment) a.getSupportFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName());
    }

    private static android.view.View shareRow(ShareActivity poster, int i) {
        // getChildAt counts the attached row views, which match list positions only while the rows
        // are laid out from the first one.
        return ((RecyclerView) poster.findViewById(R.id.rv_share)).getChildAt(i);
    }

    private static String qr(Activity poster) throws Exception {
        Bitmap code = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_qr_share)).getDrawable()).getBitmap();
        // The pixels are copied row by row with the width as stride, the layout RGBLuminanceSource
        // expects.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The decoder throws if it finds no QR code, which fails the test at this point.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
    }

    private static String text(Object root, int id) {
        // Takes either an activity or a view as the root for the lookup.
        return ((TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((android.view.View) root).findViewById(id))).getText().toString();
    }
}

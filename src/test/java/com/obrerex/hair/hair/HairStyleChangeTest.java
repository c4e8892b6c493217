/*
 * Drives the hair try-on activity under Robolectric against the backend reached through
 * YKRetrofitService. open() waits for the app config's male suggestion, analyses a generated face
 * photo, and launches the activity with the photo path and the parsed analysis as extras. Tests
 * then act through the shared Host with tap, tapRow, row and drag, and read state back through
 * tabs(), models(), balance() and the activity's fields. The screen field is set only by open(),
 * so helpers that read it need open() first. After each test, close() finishes every stacked
 * activity and clears the login flag.
 */
package com.obrerex.hair.hair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.widget.CircleView;
import com.obrerex.hair.base.widget.CircleViewExt;
import com.obrerex.hair.base.widget.seek.YKSeekBar;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.ui.activity.HairStyleIndexExtActivity;
import com.obrerex.hair.hair.ui.fragment.HairStyleTopFragment;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.ImageViewActivity;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.main.ui.dialog.HairStyleCategroyFragment;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.ui.ShareActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The style try-on screen, opened with an analysed photo as the analysis screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class HairStyleChangeTest {

    /**
     * Every activity a test launches goes through this one Host, and closeAll reads its stack.
     */
    final Host host = new Host(new File("target/screens"));
    /**
     * Set only by open(); balance, tapRow, tabs and models read it and throw NullPointerException
     * if the test never opened the screen.
     */
    HairStyleChangeActivity screen;

    /** A face photo: a skin-toned oval under dark hair on a light background. */
    static File photo() throws Exception {
        // Written into the app's cache directory under a fixed name, so each call overwrites the
        // previous photo.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200, 200, 210));
        g.fillRect(0, 0, 300, 400);
        g.setColor(new Color(40, 30, 25));
        // Hair: a dark oval spanning x 60 to 240 and y 40 to 240 on the 300 by 400 canvas.
        g.fillOval(60, 40, 180, 200);
        g.setColor(new Color(225, 180, 150));
        // The face is drawn after the hair, so it covers the middle of the hair oval (x 90 to 210,
        // y 90 to 250) and leaves hair showing above and at the sides. Its lowest 10 pixels extend
        // past the hair oval onto the background.
        g.fillOval(90, 90, 120, 160);
        g.dispose();
        // JPEG is lossy, so the file's pixels only approximate these fill colours.
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Waits for the start-up's config, then opens the screen with the backend's analysis. */
    HairStyleChangeActivity open() throws Exception {
        // The config's male suggestion fills in after start-up, and polling until it is non-null
        // keeps the screen from building its category tabs from an empty config. The loop has no
        // limit, so a config that never arrives hangs the test.
        while (AppConfigManager.getInstance().getSuggestion().getMale() == null) {
            host.pass(100);
        }
        File photo = photo();
        // Blocks on the analysis call's first emission and turns its data back into JSON text. The
        // intent below parses that text into the HairStyleIAnalyseItem extra.
        String analysis = YKRetrofitService.faceAnalyzeExt(photo).blockingFirst().getData().toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleChangeActivity.class)
                .putExtra("imageUrl", photo.getPath())
                .putExtra("iAnalyseItem", JsonUtils.fromJson(analysis, HairStyleIAnalyseItem.class));
        screen = host.launch(HairStyleChangeActivity.class, intent);
        // After this pause the opening swap's result is in place; the first test reads it from
        // mChangeResultItem and mSwapImageUrl.
        host.pass(500);
        return screen;
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void close() throws Exception {
        closeAll(host);
    }

    /** Closes the screens a test left open and logs out, as the end of a run would. */
    static void closeAll(Host host) throws Exception {
        // Walks the stack from its top down, so the newest screen finishes first.
        for (int i = host.stack.size() - 1; i >= 0; i--) {
            host.stack.get(i).get().finish();
        }
        // Lets the finish calls complete before the login flag is cleared.
        host.settle();
        // Clears the login a test may have set through the simulated WeChat reply.
        YUserManager.getInstance().setLogin(false);
    }

    String balance() {
        // The balance is the top bar's right-hand text, compared as a string; an empty string
        // means none is shown yet.
        return screen.mTopBar.getRightTextView().getText().toString();
    }

    /**
     * Finds the row through row(), which brings it into the laid-out range, then clicks it and
     * waits 300 for the click's swap. The returned view lets a test check the row's own state
     * afterwards, such as its mask.
     */
    View tapRow(int list, int row) throws Exception {
        View v = row(host, screen.findViewById(list), row);
        v.performClick();
        host.pass(300);
        return v;
    }

    void tap(int id) throws Exception {
        tap(host, id);
    }

    static void tap(Host host, int id) throws Exception {
        // Looks the id up on the topmost activity, not on screen, so it also reaches views of a
        // screen opened over the try-on screen. An id missing there throws NullPointerException.
        host.top().findViewById(id).performClick();
        host.pass(300);
    }

    /** The row's view, scrolled into sight. */
    static View row(Host host, RecyclerView rows, int row) throws Exception {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and settled first. A position past the adapter's end still yields null,
        // and the itemView access throws.
        rows.scrollToPosition(row);
        host.settle();
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    static <T extends Fragment> T shown(FragmentActivity a, Class<T> cls) {
        // Searches the activity's fragments and one level of child fragments under each, returning
        // the first match in manager order. Deeper nesting is not searched, and no match gives
        // null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        return null;
    }

    List<String> tabs() {
        XTabLayout tabs = screen.findViewById(R.id.tab_change_type);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab uses a custom view, so the title is read from its tv_tab_title TextView; a
            // tab without a custom view would throw.
            out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        return out;
    }

    List<String> models() {
        List<String> out = new ArrayList<>();
        // Reads the grid adapter's data list rather than its views, so items not scrolled into
        // sight are counted too. Each item is cast to HairImageItem and reduced to its uuid.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_hair_style_top)).getAdapter()).getData()) {
            out.add(((HairImageItem) item).getUuid());
        }
        return out;
    }

    /** A finger drag from the view's middle by dx, dy, in small steps. */
    static void drag(View v, float dx, float dy) {
        // All events share the down time t and get made-up event times 10 ms apart, so the gesture
        // does not depend on the clock moving.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Step i lands i/20 of the way along. For dy = -300, each step moves up 15 pixels,
            // reaching y - 300 at step 20 at time t + 200.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0));
        }
        // The up event repeats the final point 50 ms after the last move, ending the gesture with
        // no further motion.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Plays WeChat's part: answers the login as WeChat does, through the SDK's own sender. */
    static void weChatLogin(String code) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        // Marks the reply as a successful authorisation that carries the given code.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle extras = new Bundle();
        // The response is serialised into the bundle the SDK's receiving side reads back; the
        // token key and value are the pair the SDK constants define for messages.
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Targets the package's wxapi.WXEntryActivity, the class the WeChat SDK delivers responses
        // to inside an app.
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
    }

    @Test
    public void opensWithTheSwappedPhotoAndTheBalanceOpensCharging() throws Exception {
        open();
        assertEquals("27", balance());
        assertNotNull(screen.mChangeResultItem);
        // The swapped image shown is the opening result's own image URL, so the opening swap is
        // complete by the end of open().
        assertEquals(screen.mChangeResultItem.getImageUrl(), screen.mSwapImageUrl);
        assertEquals("推荐", tabs().get(0));
        assertEquals(12, models().size());

        // The balance text doubles as a button; clicking it must start the charging screen.
        screen.mTopBar.getRightTextView().performClick();
        host.settle();
        assertTrue(host.top() instanceof ChargeActivity);
    }

    @Test
    public void tappingAModelSwapsItOntoThePhoto() throws Exception {
        open();
        String first = screen.mSwapImageUrl;
        View model = tapRow(R.id.rv_hair_style_top, 2);
        // Going from 27 to 24 puts one style swap at 3 points. The screen's text and the user
        // model's stored integral must agree.
        assertEquals("24", balance());
        assertEquals("24", YUserManager.getInstance().getMUserModel().getIntegral());
        assertNotEquals(first, screen.mSwapImageUrl);
        assertEquals(models().get(2), screen.selectedHairImageItem.getUuid());
        // The tapped row shows its mask as the selected style.
        assertEquals(View.VISIBLE, model.findViewById(R.id.iv_mask).getVisibility());
    }

    @Test
    public void sexSwitchLoadsTheOtherSexesCategoriesAndModels() throws Exception {
        open();
        assertEquals("[推荐, 短发, 卷发, 寸头, 背头]", tabs().toString());
        // Tapping iv_male switches sex: the five tabs are replaced by the config's other list, and
        // the grid reloads to 12 models.
        tap(R.id.iv_male);
        assertEquals("[推荐, 中发, 长发, 波波头, 大波浪]", tabs().toString());
        assertEquals(12, models().size());
        // The whole uuid list is the failure message, so a wrong first model shows what was
        // loaded.
        assertTrue(models().toString(), models().get(0).startsWith("w"));
    }

    @Test
    public void categoryTabsRefreshTheGridAndLoadMoreAddsNothingPastTheEnd() throws Exception {
        open();
        ((XTabLayout) screen.findViewById(R.id.tab_change_type)).getTabAt(2).select();
        host.pass(300);
        assertEquals("[m102, m108]", models().toString());

        // Dragging up 300 pixels over the refresh layout pulls past the end of the two-item grid
        // to ask for more. The list must stay at two items, and the layout must not be left
        // loading.
        drag(screen.findViewById(R.id.refreshLayout), 0, -300);
        host.pass(500);
        assertEquals("[m102, m108]", models().toString());
        assertFalse(((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).isLoading());
    }

    @Test
    public void aCategoryWithNoStylesEmptiesTheGrid() throws Exception {
        while (AppConfigManager.getInstance().getSuggestion().getMale() == null) {
            host.pass(100);
        }
        // Suggested for men, though only women's styles carry it.
        AppConfigManager.getInstance().getSuggestion().getMale().add(new HairCategory(42, "丸子头"));
        open();
        ((XTabLayout) screen.findViewById(R.id.tab_change_type)).getTabAt(5).select();
        host.pass(300);
        assertEquals("[]", models().toString());
    }

    @Test
    public void categorySheetConfirmsAPickAndResetsToTheSuggestedSet() throws Exception {
        open();
        // Round 0 picks the label at sheet row 2 and confirms, appending it as a sixth tab. Round
        // 1 reopens the sheet on the same screen, resets and confirms, so the reset is checked
        // against that pick and restores the five suggested tabs.
        for (int round = 0; round < 2; round++) {
            tap(R.id.tv_manager);
            HairStyleCategroyFragment sheet = shown(screen, HairStyleCategroyFragment.class);
            RecyclerView labels = sheet.getView().findViewById(R.id.rv_list_item);
            if (round == 0) {
                row(host, labels, 2).performClick(); // 中发
            } else {
                sheet.getView().findViewById(R.id.btn_reset).performClick();
            }
            sheet.getView().findViewById(R.id.btn_confirm).performClick();
            host.pass(300);
            assertEquals(round == 0 ? "[推荐, 短发, 卷发, 寸头, 背头, 中发]" : "[推荐, 短发, 卷发, 寸头, 背头]", tabs().toString());
        }
    }

    @Test
    public void categorySheetHeaderTapTogglesNothing() throws Exception {
        open();
        tap(R.id.tv_manager);
        HairStyleCategroyFragment sheet = shown(screen, HairStyleCategroyFragment.class);
        // Row 0 of the sheet's list is a header; clicking it and confirming must leave the five
        // tabs unchanged.
        row(host, sheet.getView().findViewById(R.id.rv_list_item), 0).performClick();
        sheet.getView().findViewById(R.id.btn_confirm).performClick();
        host.pass(300);
        assertEquals("[推荐, 短发, 卷发, 寸头, 背头]", tabs().toString());
    }

    @Test
    public void colourTabRecoloursWithAPresetAndACustomColour() throws Exception {
        open();
        ((XTabLayout) screen.findViewById(R.id.tab_change)).getTabAt(1).select();
        host.pass(300);
        String styled = screen.mSwapImageUrl;
        tapRow(R.id.rv_hair_color_top, 1);
        // 27 to 25 puts a preset recolour at 2 points.
        assertEquals("25", balance());
        assertNotEquals(styled, screen.mSwapImageUrl);

        String preset = screen.mSwapImageUrl;
        ((XTabLayout) screen.findViewById(R.id.tab_hairStyle_color)).getTabAt(1).select();
        host.pass(300);
        // The lightest the alpha slider goes: its thumb at the left end.
        drag(screen.findViewById(R.id.k_sb_2), -200, 0);
        String colour = ((CircleView) screen.findViewById(R.id.iv_hair_circle)).getColorHex();
        // The pattern requires eight lowercase hex digits with a leading 0, so the colour's first
        // byte, which the slider comment above treats as alpha, is at most 0x0f.
        assertTrue(colour, colour.matches("#0[0-9a-f]{7}"));
        tap(R.id.btn_charge);
        // Applying the custom colour with btn_charge costs another 2 points, 25 to 23.
        assertEquals("23", balance());
        assertNotEquals(preset, screen.mSwapImageUrl);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourCirclesFillAWideBoxAtItsMiddleAndTheColourBarCanBeMadeInCode() {
        Context app = RuntimeEnvironment.getApplication();
        // Each view is drawn into a 100 by 40 box, and (50, 20) is its centre, where the circle
        // must sit: opaque white for CircleView and opaque red for CircleViewExt.
        assertEquals(0xFFFFFFFF, Photos.drawn(new CircleView(app), 100, 40).getPixel(50, 20));
        assertEquals(0xFFFF0000, Photos.drawn(new CircleViewExt(app), 100, 40).getPixel(50, 20));
        YKSeekBar bar = new YKSeekBar(app);
        // The bar is built with no layout attributes and drawn at 300 by 40 before its colour at
        // position 0 is read, so that colour must come from code alone.
        Photos.drawn(bar, 300, 40);
        assertEquals(0xFF1C1A1A, bar.getColor(0));
    }

    @Test
    public void withThePointsSpentTheChargeDialogOpensAndLeadsOn() throws Exception {
        open();
        // Swaps until the balance text reads 0. At 3 points a swap starting from 27, that is nine
        // taps, rows 0 to 8. The loop has no bound if the balance never reads exactly 0.
        for (int i = 0; !"0".equals(balance()); i++) {
            tapRow(R.id.rv_hair_style_top, i);
        }
        // Row 10 lies past the spent rows. Tapping it with no points left shows a ChargeFragment
        // inside HairStyleTopFragment's child manager.
        tapRow(R.id.rv_hair_style_top, 10);
        HairStyleTopFragment top = shown(screen, HairStyleTopFragment.class);
        assertNotNull(top.getChildFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName()));

        // The change button asks the backend, which refuses with 20101.
        tap(R.id.btn_change);
        // This ChargeFragment is the activity-level one raised by the change button, not the one
        // under the top fragment.
        ChargeFragment charge = (ChargeFragment) screen.getSupportFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName());
        charge.getView().findViewById(R.id.btn_free_play).performClick();
        host.settle();
        assertTrue(host.top() instanceof DayTaskActivity);
        // The free-play button must start DayTaskActivity with flag 1.
        assertEquals(1, host.top().getIntent().getIntExtra("flag", 0));
        host.top().finish();
        host.settle();
        // Returning from the task screen must have removed the dialog.
        assertFalse(charge.isAdded());

        // A second refusal shows a fresh dialog, so it is looked up again.
        tap(R.id.btn_change);
        ((ChargeFragment) screen.getSupportFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName()))
                .getView().findViewById(R.id.btn_charge_play).performClick();
        host.settle();
        assertTrue(host.top() instanceof ChargeActivity);
    }

    @Test
    public void favouriteAsksForLoginThenMarksAndUnmarks() throws Exception {
        open();
        // Without a login, the favourite button shows LoginFragment, and its login button only
        // shows the toast asserted here.
        tap(R.id.btn_fav);
        LoginFragment login = shown(screen, LoginFragment.class);
        login.getView().findViewById(R.id.btn_login).performClick();
        assertEquals("还未安装微信", ShadowToast.getTextOfLatestToast());

        // The simulated reply logs the user in, and the pending favourite then applies without a
        // second tap: the state flag, the icon and the backend all show it marked.
        weChatLogin("code-fav");
        host.pass(300);
        String id = screen.mChangeResultItem.getImageId();
        assertTrue(screen.isFavState);
        assertEquals(R.mipmap.ic_fav_yes, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.btn_fav)).getDrawable()).getCreatedFromResId());
        // Marked on the backend: the favourite detail for the image id returns that image's uuid.
        assertEquals(id, YKRetrofitService.detailFavourite(id).blockingFirst().getData().getUuid());

        tap(R.id.btn_fav);
        assertFalse(screen.isFavState);
        // After unmarking, the backend answers the same lookup with code 40004 instead of data.
        assertEquals(40004, YKRetrofitService.detailFavourite(id).blockingFirst().getCode());
    }

    @Test
    public void aBalanceUpdateOverAnEmptyTopBarCountsFromZero() throws Exception {
        // The backend's balance is spent and the app's copy is not in yet, so the opening swap is
        // refused and the top bar stays empty.
        host.settle();
        // The test's own analysis supplies an image id to swap against, outside the screen.
        String my = YKRetrofitService.faceAnalyzeExt(photo()).blockingFirst().getData().get("imageId").getAsString();
        int code = 0;
        // Swaps until the backend returns a non-zero code, at most 20 times, spending the backend
        // balance.
        for (int i = 0; i < 20 && code == 0; i++) {
            code = YKRetrofitService.swapFace(my, "", 0).blockingFirst().getCode();
        }
        // An empty integral leaves the app without a balance of its own.
        YUserManager.getInstance().getMUserModel().setIntegral("");
        open();
        assertEquals("", balance());
        // A String posted on the default EventBus is taken as the new balance. Over an empty top
        // bar the screen must show 30, and the user model must store it too.
        EventBus.getDefault().post("30");
        host.pass(500);
        assertEquals("30", balance());
        assertEquals("30", YUserManager.getInstance().getMUserModel().getIntegral());
    }

    @Test
    public void downloadSavesThePictureAndTellsTheUser() throws Exception {
        open();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tap(R.id.btn_download);
        host.pass(300);
        // dir.list() returns null if the directory does not exist, and the length check then
        // throws.
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        assertTrue(new File(dir, saved[0]).length() > 0);
        // The toast uses a custom layout, so its text is read from tv_toast_msg rather than
        // through getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg);
        assertEquals("图片保存成功", toast.getText().toString());
    }

    @Test
    public void shareRetakeAndPhotoTapOpenTheirScreens() throws Exception {
        open();
        tap(R.id.btn_share);
        host.settle();
        Intent share = host.top().getIntent();
        assertTrue(host.top() instanceof ShareActivity);
        // ShareActivity gets flag "1" plus the result's image URL and experience; the experience
        // is compared as an int because it is read with getIntExtra.
        assertEquals("1", share.getStringExtra("flag"));
        assertEquals(screen.mChangeResultItem.getImageUrl(), share.getStringExtra("imageUrl"));
        assertEquals((int) screen.mChangeResultItem.getExperience(), share.getIntExtra("experience", 0));
        host.top().finish();
        host.settle();

        // Tapping the photo opens ImageViewActivity on the same image, and tapping its photo must
        // destroy it.
        tap(R.id.img_user_photo);
        ImageViewActivity view = (ImageViewActivity) host.top();
        assertEquals(screen.mChangeResultItem.getImageUrl(), view.getIntent().getStringExtra("imageUrl"));
        view.findViewById(R.id.iv_photo).performClick();
        host.settle();
        assertTrue(view.isDestroyed());

        // The camera button shows ReTakeFragment, and its reset button must lead to
        // HairStyleIndexExtActivity.
        tap(R.id.btn_camera);
        shown(screen, com.obrerex.hair.hair.ui.fragment.ReTakeFragment.class).getView().findViewById(R.id.btn_reset_take).performClick();
        host.settle();
        assertTrue(host.top() instanceof HairStyleIndexExtActivity);
    }
}

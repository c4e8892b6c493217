/*
 * Tests the colour camera screen and the recolouring screen against the local server, reusing
 * HairStyleChangeTest's helpers for the photo, tapping, finding dialogs, WeChat login and closing
 * screens. open launches the recolour screen on a path and lets 500 ms pass so the first result
 * and balance arrive. It also sets screen, which balance and colour read, so open must come before
 * those helpers. closeAll runs on the host after each test. Balances follow the server's charges:
 * 28 after the first recolour, then 2 less per change.
 */
package com.obrerex.hair.hair;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.album.ui.AlbumActivity;
import com.obrerex.hair.base.util.SPUtil;
import com.obrerex.hair.base.widget.CircleView;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.model.HairColorItem;
import com.obrerex.hair.hair.ui.activity.HairColorIndexExtActivity;
import com.obrerex.hair.hair.ui.fragment.HairColorTop2Fragment;
import com.obrerex.hair.hair.ui.fragment.ReTakeFragment;
import com.obrerex.hair.main.ui.activity.HairColorChangeActivity;
import com.obrerex.hair.main.ui.activity.ImageViewActivity;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.main.ui.dialog.HairColorIndexTips;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.ui.ShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.obrerex.hair.hair.HairStyleChangeTest.closeAll;
import static com.obrerex.hair.hair.HairStyleChangeTest.photo;
import static com.obrerex.hair.hair.HairStyleChangeTest.row;
import static com.obrerex.hair.hair.HairStyleChangeTest.shown;
import static com.obrerex.hair.hair.HairStyleChangeTest.weChatLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The colour camera screen and the colour try-on screen it opens with a photo file. */
@RunWith(RobolectricTestRunner.class)
public class HairColorChangeTest {

    final Host host = new Host(new File("target/screens"));
    HairColorChangeActivity screen;

    HairColorChangeActivity open(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairColorChangeActivity.class).putExtra("imageUrl", path);
        screen = host.launch(HairColorChangeActivity.class, intent);
        // 500 ms lets the automatic first recolour and the balance update reach the screen before
        // the test reads them.
        host.pass(500);
        return screen;
    }

    @After
    public void close() throws Exception {
        closeAll(host);
    }

    String balance() {
        // The balance is the text on the right of the top bar.
        return screen.mTopBar.getRightTextView().getText().toString();
    }

    void tap(int id) throws Exception {
        HairStyleChangeTest.tap(host, id);
    }

    View colour(int row) throws Exception {
        // Returns the laid-out item view at that position in the top colour list.
        return row(host, screen.findViewById(R.id.rv_hair_color_top), row);
    }

    @Test
    public void cameraScreenShowsTheTipsUntilReadAndOpensTheAlbumForColour() throws Exception {
        HairColorIndexExtActivity camera = host.launch(HairColorIndexExtActivity.class, new Intent());
        host.settle();
        // On the first launch the tips dialog shows. Its button stores "1" under the key
        // fristHairColorTips, and the second launch below therefore shows no tips.
        HairColorIndexTips tips = shown(camera, HairColorIndexTips.class);
        tips.getView().findViewById(R.id.btn_i_know).performClick();
        host.settle();
        assertFalse(tips.isAdded());
        assertEquals("1", SPUtil.getParam(camera, "fristHairColorTips", ""));
        camera.finish();
        host.settle();

        camera = host.launch(HairColorIndexExtActivity.class, new Intent());
        host.settle();
        assertNull(shown(camera, HairColorIndexTips.class));
        tap(R.id.iv_camera_picture);
        assertTrue(host.top() instanceof AlbumActivity);
        // The album is opened with position "2".
        assertEquals("2", host.top().getIntent().getStringExtra("position"));
    }

    @Test
    public void recentStripOpensTheColourScreenWithAPhotoUsedBefore() throws Exception {
        String path = photo().getPath();
        // Opening the recolour screen records the path, so the camera screen's first recent slot
        // carries it as its tag.
        open(path).finish();
        host.settle();
        HairColorIndexExtActivity camera = host.launch(HairColorIndexExtActivity.class, new Intent());
        View recent = camera.findViewById(R.id.iv_recent_image_1);
        assertEquals(path, recent.getTag());
        recent.performClick();
        host.settle();
        assertTrue(host.top() instanceof HairColorChangeActivity);
        assertEquals(path, host.top().getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void recentStripKeepsTheThreeNewestPhotosNewestFirst() throws Exception {
        YUserManager.getInstance().recentUseHairColorImage();
        // Five paths are saved, but only the last three show, newest first: e, d, c.
        for (String path : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg"}) {
            YUserManager.getInstance().saveRecentHairColorImage(path);
        }
        HairColorIndexExtActivity camera = host.launch(HairColorIndexExtActivity.class, new Intent());
        assertEquals("e.jpg", camera.findViewById(R.id.iv_recent_image_1).getTag());
        assertEquals("d.jpg", camera.findViewById(R.id.iv_recent_image_2).getTag());
        assertEquals("c.jpg", camera.findViewById(R.id.iv_recent_image_3).getTag());
    }

    @Test
    public void opensWithTheRecolouredPhotoAndMarksTheServersColour() throws Exception {
        open(photo().getPath());
        ChangeResultItem first = screen.mChangeResultItem;
        assertNotNull(first);
        assertEquals("28", balance());
        BaseQuickAdapter<?, ?> colours = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_hair_color_top)).getAdapter();
        int marked = -1;
        // marked ends as the last selected item. If none is selected it stays -1 and getItem(-1)
        // below fails.
        for (int i = 0; i < colours.getItemCount(); i++) {
            if (((HairColorItem) colours.getItem(i)).isSelected()) {
                marked = i;
            }
        }
        assertEquals(first.getColorId(), String.valueOf(((HairColorItem) colours.getItem(marked)).getId()));
        assertEquals(View.VISIBLE, colour(marked).findViewById(R.id.iv_mask).getVisibility());

        tap(R.id.btn_haircolor_change);
        assertEquals("26", balance());
        // A new change costs 2 points, 28 to 26, and yields a new image id.
        assertNotEquals(first.getImageId(), screen.mChangeResultItem.getImageId());
    }

    @Test
    public void presetAndCustomColoursRecolourTheOriginalPhoto() throws Exception {
        open(photo().getPath());
        String origin = screen.mChangeResultItem.getOriginId();
        // The item at position 4 recolours with colorId "5". The origin id stays the same, so the
        // recolour starts from the original photo, not from the last result.
        colour(4).performClick();
        host.pass(300);
        assertEquals("26", balance());
        assertEquals("5", screen.mChangeResultItem.getColorId());
        assertEquals(origin, screen.mChangeResultItem.getOriginId());

        ((XTabLayout) screen.findViewById(R.id.tab_change)).getTabAt(1).select();
        host.pass(300);
        tap(R.id.btn_change);
        assertEquals("24", balance());
        // The user model's stored balance is updated as well as the label.
        assertEquals("24", YUserManager.getInstance().getMUserModel().getIntegral());
        assertEquals("0", screen.mChangeResultItem.getColorId());
        assertEquals(origin, screen.mChangeResultItem.getOriginId());
    }

    @Test
    public void customColourAtTheLightestAlphaKeepsTwoAlphaDigits() throws Exception {
        open(photo().getPath());
        ((XTabLayout) screen.findViewById(R.id.tab_change)).getTabAt(1).select();
        host.pass(300);
        // The alpha slider's thumb at its left end.
        HairStyleChangeTest.drag(screen.findViewById(R.id.k_sb_2), -200, 0);
        String colour = ((CircleView) screen.findViewById(R.id.iv_hair_circle)).getColorHex();
        // Eight hex digits with a leading 0: for example, alpha 5 must give "#05" followed by
        // rrggbb, not "#5" followed by rrggbb.
        assertTrue(colour, colour.matches("#0[0-9a-f]{7}"));
    }

    @Test
    public void withThePointsSpentTheChargeDialogOpens() throws Exception {
        open(photo().getPath());
        // Starting from 28, this takes 14 taps of 2 points each. It would never end if the balance
        // skipped 0.
        while (!"0".equals(balance())) {
            tap(R.id.btn_haircolor_change);
        }
        // The backend refuses the next change with 20101.
        tap(R.id.btn_haircolor_change);
        // This charge dialog sits in the activity's fragment manager; the one for the preset
        // colour sits in the HairColorTop2Fragment's child manager.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName()));
        // A preset colour is refused by the app's own balance check.
        colour(2).performClick();
        host.settle();
        assertNotNull(shown(screen, HairColorTop2Fragment.class).getChildFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName()));
    }

    @Test
    public void favouriteAsksForLoginThenMarksAndUnmarks() throws Exception {
        open(photo().getPath());
        tap(R.id.btn_fav);
        // Tapping favourite while logged out shows the login dialog.
        assertNotNull(shown(screen, LoginFragment.class));

        weChatLogin("code-colour");
        host.pass(300);
        String id = screen.mChangeResultItem.getImageId();
        // After login the favourite is applied: the flag is set, the icon is the filled resource,
        // and the server returns the item by its uuid.
        assertTrue(screen.isFavState);
        assertEquals(R.mipmap.ic_fav_yes, shadowOf(((ImageView) screen.findViewById(R.id.btn_fav)).getDrawable()).getCreatedFromResId());
        assertEquals(id, YKRetrofitService.detailFavourite(id).blockingFirst().getData().getUuid());

        tap(R.id.btn_fav);
        assertFalse(screen.isFavState);
        // After unmarking, the server answers the same lookup with code 40004.
        assertEquals(40004, YKRetrofitService.detailFavourite(id).blockingFirst().getCode());
    }

    @Test
    public void withoutAResultFavouriteOffersChargingAndTheBalanceStillUpdates() throws Exception {
        // The photo was removed since, so no recolour result comes.
        open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed.jpg").getPath());
        // With the file missing, no recolour result is set.
        assertNull(screen.mChangeResultItem);
        weChatLogin("code-none");
        host.pass(300);
        // An empty balance makes the favourite tap offer charging.
        YUserManager.getInstance().getMUserModel().setIntegral("");
        tap(R.id.btn_fav);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ChargeFragment.class.getSimpleName()));
        // A String posted on the default bus is taken as the new balance and written to the user
        // model.
        EventBus.getDefault().post("26");
        assertEquals("26", YUserManager.getInstance().getMUserModel().getIntegral());
    }

    @Test
    public void anUploadedPhotoIsRecolouredToTheGivenColour() throws Exception {
        // Calls the server's recolour directly with colour "5" and an empty second argument; the
        // reply carries that colorId.
        assertEquals("5", YKRetrofitService.swapColor(photo(), "", "5").blockingFirst().getData().get("colorId").getAsString());
    }

    @Test
    public void downloadShareRetakeAndPhotoTap() throws Exception {
        open(photo().getPath());
        String result = screen.mChangeResultItem.getImageUrl();
        tap(R.id.btn_download);
        host.pass(300);
        // Expects exactly one file in Pictures, so the folder must start empty.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        assertEquals("图片保存成功", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());

        tap(R.id.btn_share);
        host.settle();
        assertTrue(host.top() instanceof ShareActivity);
        // The share screen is opened with flag "2" and the result's image URL.
        assertEquals("2", host.top().getIntent().getStringExtra("flag"));
        assertEquals(result, host.top().getIntent().getStringExtra("imageUrl"));
        host.top().finish();
        host.settle();

        tap(R.id.iv_photo);
        assertTrue(host.top() instanceof ImageViewActivity);
        assertEquals(result, host.top().getIntent().getStringExtra("imageUrl"));
        host.top().finish();
        host.settle();

        tap(R.id.btn_camera);
        // The retake dialog's reset button leads to the colour camera screen.
        shown(screen, ReTakeFragment.class).getView().findViewById(R.id.btn_reset_take).performClick();
        host.settle();
        assertTrue(host.top() instanceof HairColorIndexExtActivity);
    }
}

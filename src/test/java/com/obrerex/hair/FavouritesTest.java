/*
 * Drives the favourites list, the favourite detail, the message list and the web page through
 * Host. Data is prepared by calling YKRetrofitService directly and blocking on the first reply.
 * Login comes from LoginTest's simulated WeChat answer. A favourite is made by analysing a
 * generated photo, asking for a style or colour swap on it, and favouriting the image that comes
 * back. Each test launches its own first screen and reads its results from views, adapters and the
 * backend.
 */
package com.obrerex.hair;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrerex.hair.account.ui.activity.MessageActivity;
import com.obrerex.hair.account.ui.activity.UserFavActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.hair.ui.activity.HairColorIndexExtActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleDetailActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleIndexExtActivity;
import com.obrerex.hair.main.js.AndroidJs;
import com.obrerex.hair.main.ui.activity.WebViewActivity;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.ui.ShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.obrerex.hair.LoginTest.clickRow;
import static com.obrerex.hair.LoginTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, favourite detail, messages and the web page. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Each test instance gets its own Host, so activity stacks do not carry over between tests.
     */
    private final Host host = new Host(new File("target/screens"));

    /** Uploads a plain light photo for analysis and returns its id. */
    static String analysedPhoto() throws Exception {
        // The photo is written to the app's cache directory because the upload takes a File.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A 200 by 240 picture filled with one light colour; it contains nothing but the fill.
        BufferedImage img = new BufferedImage(200, 240, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0xE0C0A0));
        g.fillRect(0, 0, 200, 240);
        ImageIO.write(img, "png", file);
        // blockingFirst waits on this thread for the first reply. The returned id is the imageId
        // field of the reply's data.
        return YKRetrofitService.faceAnalyzeExt(file).blockingFirst().getData().get("imageId").getAsString();
    }

    /** Tries model m101 (短发, 直发) or colour 3 (酒红) on the photo and favourites the result. */
    static void favourite(String photo, boolean colour) {
        // The colour branch passes null, the photo id and colour "3". The style branch passes the
        // photo id, model "m101" and 0. Either way, the resulting image id is what gets
        // favourited.
        String made = (colour ? YKRetrofitService.swapColor(null, photo, "3") : YKRetrofitService.swapFace(photo, "m101", 0))
                .blockingFirst().getData().get("imageId").getAsString();
        YKRetrofitService.addFavourite(made).blockingFirst();
    }

    /**
     * Counts the items the adapter holds, not the rows laid out on screen.
     */
    static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Pulls the list to refresh. */
    private void refresh(Activity screen, int list) throws Exception {
        ((SmartRefreshLayout) screen.findViewById(list).getParent()).autoRefresh();
        // pass(200) idles three 100 ms steps with settles between them, giving the refresh request
        // time to come back.
        host.pass(200);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Expects the user centre on top. Row 0 of its list opens favourites.
     */
    private UserFavActivity openFavourites() throws Exception {
        UserIndexActivity centre = (UserIndexActivity) host.top();
        clickRow(centre, R.id.rv_user_index, 0);
        host.pass(300);
        return (UserFavActivity) host.top();
    }

    @Test
    public void bothTabsListFavouritesAndTheDetailUnfavouritesAndFavouritesAgain() throws Exception {
        // The centre is launched before login, so it is already open when the login event arrives.
        host.launch(UserIndexActivity.class, null);
        logIn(host, "fav-1");
        String photo = analysedPhoto();
        favourite(photo, false);
        favourite(photo, true);
        UserFavActivity fav = openFavourites();
        // The style favourite and the colour favourite each appear in their own tab, one row each.
        assertEquals(1, rows(fav, R.id.rv_hair_style));
        assertEquals(1, rows(fav, R.id.rv_hair_color));

        clickRow(fav, R.id.rv_hair_style, 0);
        host.pass(300);
        HairStyleDetailActivity detail = (HairStyleDetailActivity) host.top();
        TagFlowLayout tags = detail.findViewById(R.id.tfl_layout);
        // The m101 style detail shows two tags, and "短发" comes first.
        assertEquals(2, tags.getChildCount());
        assertEquals("短发", ((TextView) tags.getChildAt(0)).getText().toString());
        // The tried count must be a positive number with no leading zero, followed by the fixed
        // suffix.
        assertTrue(text(detail, R.id.tv_amount).matches("[1-9][0-9]*人已试"));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_photo)).getDrawable());
        // Each button opens its screen, which is then finished so that the detail is back on top.
        detail.findViewById(R.id.btn_immediate_use).performClick();
        host.settle();
        assertEquals(HairStyleIndexExtActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();
        detail.findViewById(R.id.btn_share).performClick();
        host.settle();
        assertEquals(ShareActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();
        // Tapping favourite on a favourited item removes it. The detail is closed first so the
        // pull to refresh runs on the favourites list.
        detail.findViewById(R.id.btn_fav).performClick();
        host.settle();
        detail.finish();
        host.settle();
        refresh(fav, R.id.rv_hair_style);
        assertEquals(0, rows(fav, R.id.rv_hair_style));

        clickRow(fav, R.id.rv_hair_color, 0);
        host.pass(300);
        detail = (HairStyleDetailActivity) host.top();
        assertEquals("酒红", text(detail, R.id.tv_label));
        detail.findViewById(R.id.btn_fav).performClick();
        host.settle();
        // Checks the backend itself: after the first tap, the first page of up to "20" colour
        // favourites is empty. The second tap favourites the colour again.
        assertEquals(0, YKRetrofitService.loadFavourite("SWAPCOLOR", "1", "20").blockingFirst().getData().getList().size());
        detail.findViewById(R.id.btn_fav).performClick();
        host.settle();
        detail.findViewById(R.id.btn_immediate_use).performClick();
        host.settle();
        assertEquals(HairColorIndexExtActivity.class, host.top().getClass());
        host.top().finish();
        // Both the colour screen and the detail are finished before one settle. The refresh then
        // shows the colour favourite restored.
        detail.finish();
        host.settle();
        refresh(fav, R.id.rv_hair_color);
        assertEquals(1, rows(fav, R.id.rv_hair_color));
    }

    @Test
    public void loggedOutPromptLogsInAndTheListThenRefreshes() throws Exception {
        host.launch(UserIndexActivity.class, null);
        UserFavActivity fav = openFavourites();
        View prompt = fav.findViewById(R.id.btn_login);
        // While logged out, the login prompt shows and the style list is hidden.
        assertTrue(prompt.isShown());
        assertFalse(fav.findViewById(R.id.rv_hair_style).isShown());
        prompt.performClick();
        // The test device has no WeChat, so the prompt only shows this toast.
        assertEquals("还未安装微信", ShadowToast.getTextOfLatestToast());

        // This favourite is made before fav-2 logs in, yet it is listed right after login with no
        // pull, so logging in must reload the list by itself.
        String photo = analysedPhoto();
        favourite(photo, false);
        logIn(host, "fav-2");
        host.pass(300);
        assertFalse(prompt.isShown());
        assertEquals(1, rows(fav, R.id.rv_hair_style));
        // Favourites added while the list is open show up only after a pull to refresh: style rows
        // go from 1 to 2.
        favourite(photo, false);
        refresh(fav, R.id.rv_hair_style);
        assertEquals(2, rows(fav, R.id.rv_hair_style));
        favourite(photo, true);
        refresh(fav, R.id.rv_hair_color);
        assertEquals(1, rows(fav, R.id.rv_hair_color));
    }

    @Test
    public void messagesOpenTheirPages() throws Exception {
        MessageActivity messages = host.launch(MessageActivity.class, null);
        host.pass(500);
        // The message list holds three messages. Tapping row index 1 opens a web page at
        // pages/message/2 under the test server, with that message's title in the top bar.
        assertEquals(3, rows(messages, R.id.rv_message));
        clickRow(messages, R.id.rv_message, 1);
        host.settle();
        WebViewActivity web = (WebViewActivity) host.top();
        assertEquals(TestApp.server.url() + "pages/message/2", shadowOf((WebView) web.findViewById(R.id.info_webview)).getLastLoadedUrl());
        assertEquals("每日签到领金币", ((TextView) web.mTopBar.getChildAt(1)).getText().toString());
        // A secure page loads no plain-http parts into the page that holds the app's bridge.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.info_webview)).getSettings().getMixedContentMode());
    }

    @Test
    public void pageBridgeOpensTheCameras() throws Exception {
        // The page to open is passed in the "url" extra.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", TestApp.server.url() + "pages/share");
        WebViewActivity web = host.launch(WebViewActivity.class, page);
        // Gets the bridge object the activity registered under the name "AndroidJs".
        AndroidJs js = (AndroidJs) shadowOf((WebView) web.findViewById(R.id.info_webview)).getJavascriptInterface("AndroidJs");
        // Pages call the bridge on a thread of the web view's own.
        Thread call = new Thread(js::YKBridge_ChangeHair);
        // join ensures the bridge call has returned before settle runs what it posted and builds
        // the started activity.
        call.start();
        call.join();
        host.settle();
        assertEquals(HairStyleIndexExtActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();
        call = new Thread(js::YKBridge_ChangeHairColor);
        call.start();
        call.join();
        host.settle();
        assertEquals(HairColorIndexExtActivity.class, host.top().getClass());
    }
}

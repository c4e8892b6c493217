/*
 * Checks the analysis flow for a generated face photo, drawn with native graphics. Before each
 * test the check screen runs on the photo, and the analysis item it hands to the result screen is
 * kept in analysis. Every assertion compares what the screens show against that item. The tests
 * walk the result values, the three detail tabs, the share card with its QR code, saving and
 * WeChat sharing. The last test draws the two overlay views directly and reads pixels at landmark
 * positions.
 */
package com.obrerex.hair.hair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.xtablayout.XTabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.TestApp;
import com.obrerex.hair.hair.model.AnalyseContent;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.ui.activity.AnysleShareActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleAnalyseActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleCheckActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleResultActivity;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.model.ShareItem;
import com.obrerex.hair.wigdet.AnalyseView;
import com.obrerex.hair.wigdet.AnalyseViewExt;
import com.obrerex.hair.wigdet.ImageScale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The analysis of a checked photo: result, detail tabs and the share card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisShareTest {

    private final Host host = new Host(new File("target/screens/analysis"));
    private HairStyleIAnalyseItem analysis;

    @Before
    public void checkAPhoto() throws Exception {
        // 360 by 640 dp at xxhdpi, three pixels per dp, gives a 1080 by 1920 px screen, the size
        // the overlay test draws at.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        File photo = Photos.face("face.jpg", Photos.LIGHT, 1);
        host.launch(HairStyleCheckActivity.class, new Intent().putExtra("imageUrl", photo.getPath()));
        // The item read from the result screen's "iAnalyseItem" extra is the reference for all
        // later checks.
        analysis = (HairStyleIAnalyseItem) host.await(HairStyleResultActivity.class).getIntent().getSerializableExtra("iAnalyseItem");
    }

    @Test
    public void resultShowsTheValuesOfTheAnalysisSent() {
        assertEquals(analysis.getWuguan().getFace_shape(), host.text(R.id.tv_value_1));
        assertEquals(String.valueOf(analysis.getAge()), host.text(R.id.tv_value_2));
        assertEquals(analysis.getWuguan().getBeauty(), host.text(R.id.tv_value_3));
        assertNotNull(((ImageView) host.top().findViewById(R.id.iv_root)).getDrawable());
    }

    @Test
    public void eachDetailTabShowsItsOwnTextAndDrawing() throws Exception {
        host.click(R.id.tv_next);
        XTabLayout tabs = host.await(HairStyleAnalyseActivity.class).findViewById(R.id.tab_layout);
        // Indexed by tab position: 0 face, 1 hairline, 2 wuguan.
        AnalyseContent[] sections = {analysis.getFace(), analysis.getHairline(), analysis.getWuguan()};
        // An identity map counts distinct Bitmap objects. Three entries mean each tab set its own
        // bitmap instead of reusing one instance, even if the contents were equal.
        Map<Bitmap, Boolean> drawings = new IdentityHashMap<>();
        // Selects 1, then 2, then 0, so tab 0 is also checked after a switch from another tab.
        for (int i : new int[]{1, 2, 0}) {
            tabs.getTabAt(i).select();
            assertEquals(sections[i].getTitle(), host.text(R.id.tv_tab_title));
            assertEquals(sections[i].getContent(), host.text(R.id.tv_analysis));
            drawings.put(((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.img_circle_photo)).getDrawable()).getBitmap(), true);
        }
        assertEquals(3, drawings.size());

        host.top().findViewById(R.id.btn_change_hair).performClick();
        Intent change = Photos.nextStarted();
        assertEquals(HairStyleChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(analysis.getImageId(), ((HairStyleIAnalyseItem) change.getSerializableExtra("iAnalyseItem")).getImageId());
    }

    @Test
    public void shareCardShowsTheCropTheValuesAndAQrOfTheConfigUrl() throws Exception {
        AnysleShareActivity card = shareCard();
        Intent extras = card.getIntent();
        assertTrue(new File(extras.getStringExtra("ppth")).isFile());
        Bitmap crop = ((BitmapDrawable) card.mIvPhotoShare.getDrawable()).getBitmap();
        // The shown crop's height must equal y2 minus y1 from the card's extras; a missing extra
        // reads as 0.
        assertEquals(extras.getIntExtra("y2", 0) - extras.getIntExtra("y1", 0), crop.getHeight());
        assertEquals(analysis.getWuguan().getFace_shape(), host.text(R.id.tv_vaule_share_1));
        assertEquals(String.valueOf(analysis.getAge()), host.text(R.id.tv_vaule_share_2));
        assertEquals(analysis.getWuguan().getBeauty(), host.text(R.id.tv_vaule_share_3));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_share)).getDrawable()).getBitmap();
        // Reads the QR bitmap's ARGB pixels for ZXing. The PURE_BARCODE hint lets the reader take
        // the image as nothing but the code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(AppConfigManager.getInstance().getSuggestion().getShareUrl(), url);
        // The shared URL comes from the config served by the local server, so it starts with that
        // server's base URL.
        assertTrue(url.startsWith(TestApp.server.url()));
    }

    @Test
    public void saveWritesTheCardToThePictures() throws Exception {
        shareRow(shareCard(), "下载");
        File[] saved = {};
        // Saving finishes after the click, so the Pictures folder is polled up to 100 times for a
        // file named with the hair_ prefix.
        for (int i = 0; i < 100 && saved.length == 0; i++) {
            host.settle();
            saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("hair_"));
        }
        // Exactly one saved file, so a second save from the same tap would fail here.
        assertEquals(1, saved.length);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("图片保存成功", ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString());
    }

    @Test
    public void weChatRowAsksTheRewardThenTakesTheNotInstalledPath() throws Exception {
        shareRow(shareCard(), "微信");
        assertEquals("还未安装微信", ShadowToast.getTextOfLatestToast());
        // The backend stand-in records the reward: 30 points to start with and 5 for a share.
        String points = null;
        // The reward is recorded after the tap, so the server's balance is polled until it reads
        // 35.
        for (int i = 0; i < 100 && !"35".equals(points); i++) {
            host.settle();
            points = YKRetrofitService.loadIntegral().blockingFirst().getData().get("integral").getAsString();
        }
        assertEquals("35", points);
    }

    @Test
    public void faceOverlaysKeepToTheirScaleAndOffsetAndSkipAFaceWithoutPoints() {
        Context app = RuntimeEnvironment.getApplication();
        ImageScale photo = new ImageScale(520, 480);
        // At half size the 240 x 260 photo is centred in the 1080 x 1920 view, from (420, 830).
        AnalyseView half = new AnalyseView(app);
        half.setiAnalyseItem(analysis, photo, 0.5f);
        Bitmap halfDrawn = Photos.drawn(half, 1080, 1920);
        // At full size, moved 100 px to the left.
        AnalyseViewExt moved = new AnalyseViewExt(app);
        moved.setiAnalyseItem(analysis, photo, 1f, 100, 0);
        Bitmap movedDrawn = Photos.drawn(moved, 1080, 1920);
        // Only the first 16 landmarks, indices 0 to 15, are checked.
        List<int[]> jaw = analysis.getLandmarks().subList(0, 16);
        for (int[] p : jaw) {
            // Centring gives (1080 - 240) / 2 = 420 and (1920 - 260) / 2 = 830, and each landmark
            // is halved with integer division. For example, a point at (100, 200) must be white at
            // (470, 930).
            assertEquals(Color.WHITE, halfDrawn.getPixel(420 + p[0] / 2, 830 + p[1] / 2));
            // At full size with a 100 px left shift, a point at (100, 200) lands at (0, 200).
            assertEquals(Color.WHITE, movedDrawn.getPixel(p[0] - 100, p[1]));
        }

        // A face without points gets the dim wash alone.
        half.setiAnalyseItem(new HairStyleIAnalyseItem(), photo, 0.5f);
        // (540, 960) is the centre of the 1080 by 1920 drawing, where only the 40-alpha black wash
        // shows.
        assertEquals(Color.argb(40, 0, 0, 0), Photos.drawn(half, 1080, 1920).getPixel(540, 960));
        moved.setiAnalyseItem(new HairStyleIAnalyseItem(), photo, 1f, 100, 0);
        assertEquals(Color.argb(40, 0, 0, 0), Photos.drawn(moved, 1080, 1920).getPixel(540, 960));
    }

    private AnysleShareActivity shareCard() throws Exception {
        host.click(R.id.iv_share);
        return host.await(AnysleShareActivity.class);
    }

    private void shareRow(AnysleShareActivity card, String title) throws Exception {
        RecyclerView row = card.findViewById(R.id.rv_share);
        // Clicks every row whose title in mShareList matches, then lets the host settle once.
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            if (title.equals(((ShareItem) card.mShareList.get(i)).getTitle())) {
                row.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        host.settle();
    }

}

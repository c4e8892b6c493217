/*
 * Runs the hair-style photo flow under Robolectric with native graphics, on a 360 by 640 dp xxhdpi
 * phone with storage and camera permissions granted. Photos made by Photos go through
 * HairStyleCheckActivity, which leads either to HairStyleResultActivity or to a retake dialog with
 * an error message. Host launches screens, clicks, settles and waits for a screen by class;
 * check() and back() chain a check and a return to the index screen. Other tests record the
 * album's media cursors through a MediaProvider subclass, follow the first-use tip across a config
 * reload, check the recent-photo strip kept by YUserManager, and drive the camera view through
 * Robolectric's camera shadow.
 */
package com.obrerex.hair.hair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.album.ui.AlbumActivity;
import com.obrerex.hair.camera.widget.JCameraView;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.model.RecentImageItem;
import com.obrerex.hair.hair.ui.activity.HairStyleCheckActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleIndexExtActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleResultActivity;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.YSuggestion;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hair-style photo: camera, album, first-use tip, face check and the recent photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairStylePhotoTest {

    /**
     * A separate output subdirectory keeps these screens apart from the try-on test's.
     */
    private final Host host = new Host(new File("target/screens/photo"));

    @Before
    public void phone() {
        // Runs before each test, so every screen lays out at this size and density and the app
        // sees both permissions as granted.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void albumPickIsCheckedAndItsResultOpens() throws Exception {
        File picked = Photos.face("picked.jpg", Photos.LIGHT, 2);
        Photos.face("older.jpg", Photos.LIGHT, 1);
        host.launch(MainActivity.class, new Intent());
        host.click(R.id.linear_hairdressing);
        assertTrue(host.top() instanceof HairStyleIndexExtActivity);

        // The album lists the two photos made above, and the tap on row 0 is expected to pick
        // picked.jpg.
        host.click(R.id.iv_camera_picture);
        RecyclerView album = host.top().findViewById(R.id.rv_album);
        assertEquals(2, album.getAdapter().getItemCount());
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.click(R.id.tv_confirm);

        HairStyleResultActivity result = host.await(HairStyleResultActivity.class);
        assertEquals(picked.getPath(), result.getIntent().getStringExtra("imageUrl"));
        HairStyleIAnalyseItem analysis = (HairStyleIAnalyseItem) result.getIntent().getSerializableExtra("iAnalyseItem");
        // The age shown must be the age in the screen's own analysis extra, as a string.
        assertEquals(String.valueOf(analysis.getAge()), host.text(R.id.tv_value_2));
    }

    @Test
    public void refusedPhotosShowTheRetakeDialogOfTheirCode() throws Exception {
        // Each refused photo maps to its own message: one for a file that can't be read, one for a
        // dark face.
        assertRetake(Photos.unreadable("broken.jpg"), "未识别到五官");
        assertRetake(Photos.face("dark.jpg", Photos.DARK, 1), "光线太暗");
    }

    private void assertRetake(File photo, String message) throws Exception {
        FragmentActivity check = host.launch(HairStyleCheckActivity.class, new Intent().putExtra("imageUrl", photo.getPath()));
        DialogFragment retake = null;
        // The dialog appears only after the check finishes, so it is polled by its tag, the check
        // activity's class name, for up to 100 settle rounds. If it never appears, the message
        // lookup below throws NullPointerException.
        for (int i = 0; i < 100 && retake == null; i++) {
            host.settle();
            retake = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag(HairStyleCheckActivity.class.getName());
        }
        assertEquals(message, ((TextView) retake.getDialog().findViewById(R.id.tv_error_msg)).getText().toString());
        // Reset-take must finish the check screen and leave the index screen on top.
        retake.getDialog().findViewById(R.id.btn_reset_take).performClick();
        host.settle();
        assertTrue(check.isFinishing());
        assertTrue(host.top() instanceof HairStyleIndexExtActivity);
    }

    @Test
    public void analysedPhotosLandInTheRecentStripWhichOpensTryOnWithTheirAnalysis() throws Exception {
        HairStyleIndexExtActivity index = host.launch(HairStyleIndexExtActivity.class, new Intent());
        View strip = index.findViewById(R.id.iv_recent_used_imags);
        // The strip stays invisible until a photo has been analysed, shows after returning from
        // one check, and hides again when closed.
        assertEquals(View.INVISIBLE, strip.getVisibility());
        check(Photos.face("first.jpg", Photos.LIGHT, 1));
        back(index);
        assertEquals(View.VISIBLE, strip.getVisibility());
        host.click(R.id.iv_close);
        assertEquals(View.INVISIBLE, strip.getVisibility());

        File second = Photos.face("second.jpg", Photos.LIGHT, 2);
        // The second photo's analysis is kept from the result screen's extras, so the try-on
        // intent can be compared with it.
        HairStyleIAnalyseItem analysis = (HairStyleIAnalyseItem) check(second).getIntent().getSerializableExtra("iAnalyseItem");
        back(index);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.iv_recent_image_2).getVisibility());
        View newest = index.findViewById(R.id.iv_recent_image_1);
        // Slot 1 holds the newest photo, tagged with its RecentImageItem.
        assertEquals(second.getPath(), ((RecentImageItem) newest.getTag()).imageUrl);
        newest.performClick();
        // Clicking it must start HairStyleChangeActivity with the stored path and analysis, read
        // from the intent Photos.nextStarted returns.
        Intent tryOn = Photos.nextStarted();
        assertEquals(HairStyleChangeActivity.class.getName(), tryOn.getComponent().getClassName());
        assertEquals(second.getPath(), tryOn.getStringExtra("imageUrl"));
        assertEquals(analysis.getImageId(), ((HairStyleIAnalyseItem) tryOn.getSerializableExtra("iAnalyseItem")).getImageId());
    }

    @Test
    public void recentStripKeepsTheThreeNewestPhotosNewestFirst() throws Exception {
        YUserManager.getInstance().recentUseImage();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg"}) {
            // Five entries with an empty JSON object are saved oldest first. The strip has three
            // slots, so a and b drop out and e, d, c fill slots 1 to 3.
            YUserManager.getInstance().saveRecentImage(new RecentImageItem(name, "{}"));
        }
        HairStyleIndexExtActivity index = host.launch(HairStyleIndexExtActivity.class, new Intent());
        int[] strip = {R.id.iv_recent_image_1, R.id.iv_recent_image_2, R.id.iv_recent_image_3};
        String[] newestFirst = {"e.jpg", "d.jpg", "c.jpg"};
        for (int i = 0; i < strip.length; i++) {
            assertEquals(newestFirst[i], ((RecentImageItem) index.findViewById(strip[i]).getTag()).imageUrl);
        }
    }

    private void back(Activity to) throws Exception {
        // Finishes the top screen until to is on top; if to is not on the stack, the loop never
        // ends.
        while (host.top() != to) {
            host.top().finish();
            host.pass(300);
        }
    }

    private HairStyleResultActivity check(File photo) throws Exception {
        // Returns the result screen so callers can read its analysis extra.
        host.launch(HairStyleCheckActivity.class, new Intent().putExtra("imageUrl", photo.getPath()));
        return host.await(HairStyleResultActivity.class);
    }

    @Test
    public void retakeDialogKeepsItsMessageWhenTheScreenIsRecreated() throws Exception {
        File dark = Photos.face("dark.jpg", Photos.DARK, 1);
        FragmentActivity check = host.launch(HairStyleCheckActivity.class, new Intent().putExtra("imageUrl", dark.getPath()));
        // Waits up to 100 settle rounds for the retake dialog, so the recreation happens while it
        // is showing.
        for (int i = 0; i < 100 && check.getSupportFragmentManager().findFragmentByTag(HairStyleCheckActivity.class.getName()) == null; i++) {
            host.settle();
        }
        // Recreates the newest activity on the stack. host.top() then gives the new instance,
        // whose fragment manager must have restored the dialog with its message.
        host.stack.get(host.stack.size() - 1).recreate();
        check = (FragmentActivity) host.top();
        DialogFragment retake = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag(HairStyleCheckActivity.class.getName());
        assertEquals("光线太暗", ((TextView) retake.getDialog().findViewById(R.id.tv_error_msg)).getText().toString());
        host.settle();
    }

    /** The media store, keeping each cursor it hands out. */
    public static class KeptCursors extends MediaProvider {
        /**
         * Static because Robolectric constructs the provider, so the test reads the list through
         * the class.
         */
        static final List<Cursor> handedOut = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Delegates to the media provider and records the cursor before returning it, so the
            // test can later check that the album closed it.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            handedOut.add(cursor);
            return cursor;
        }
    }

    @Test
    public void albumClosesTheCursorsItReads() throws Exception {
        Photos.face("only.jpg", Photos.LIGHT, 1);
        // Registers KeptCursors under the media authority, so the album's queries go through it.
        Robolectric.setupContentProvider(KeptCursors.class, "media");
        AlbumActivity album = host.launch(AlbumActivity.class, new Intent().putExtra("position", "1"));
        host.pass(300);
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter().getItemCount());
        // One photo must take exactly two queries, and every cursor handed out must be closed once
        // the album has loaded.
        assertEquals(2, KeptCursors.handedOut.size());
        for (Cursor cursor : KeptCursors.handedOut) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void firstUseTipShowsUntilSeenAlsoAfterARestart() throws Exception {
        // tip() settles before looking the dialog up by HairStyleIndexExtActivity's simple name,
        // so a dialog shown just after launch has been added.
        DialogFragment tip = tip(host.launch(HairStyleIndexExtActivity.class, new Intent()));
        assertTrue(tip.getDialog().isShowing());
        tip.getDialog().findViewById(R.id.btn_i_know).performClick();
        host.top().finish();
        host.settle();
        assertNull(tip(host.launch(HairStyleIndexExtActivity.class, new Intent())));

        // A restart starts from a new config filled from what was stored.
        AppConfigManager.getInstance().setSuggestion(new YSuggestion());
        // The config is refilled from storage, so the seen flag must have been stored, not only
        // held in memory.
        AppConfigManager.getInstance().loadStorgeCofig();
        assertNull(tip(host.launch(HairStyleIndexExtActivity.class, new Intent())));
    }

    private DialogFragment tip(FragmentActivity index) throws Exception {
        host.settle();
        return (DialogFragment) index.getSupportFragmentManager().findFragmentByTag(HairStyleIndexExtActivity.class.getSimpleName());
    }

    @Test
    public void cameraSwitchesAndAPictureThatCannotBeSavedKeepsTheScreen() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A back camera as id 0 and a front one as id 1 give the view two cameras to switch
        // between.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        HairStyleIndexExtActivity index = host.launch(HairStyleIndexExtActivity.class, new Intent());
        JCameraView camera = index.findViewById(R.id.camera_view);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(camera).getFakeSurfaceHolder();
        // Invokes each surface callback by hand as if the surface had been created, which must
        // open camera 0.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // Switching must open id 1, after which the view no longer reports the back camera; the
        // light button is then clicked with the front camera active.
        host.click(R.id.tv_camera_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertFalse(camera.isBackCamera());
        host.click(R.id.tv_camera_light);

        // Robolectric's camera hands back an empty picture, which can't be saved.
        host.click(R.id.iv_camera_take);
        // The failed save must leave the index screen on top, not finishing, with no new screen
        // started.
        assertSame(index, host.top());
        assertFalse(index.isFinishing());
        assertNull(Photos.nextStarted());
    }

}

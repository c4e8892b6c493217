/*
 * Camera screen for taking or picking a photo for hairstyle work. Hooks from YKSimpleActivity
 * drive setup: getLayout supplies the layout, initView hides the top bar and finds the background
 * container, and addEvent may show the tip dialog. onResume refreshes the strip of recently used
 * images. Camera output comes back through onCameraData, which saves the picture and routes to the
 * check screen. A tap on a recent image records it again off the UI thread and opens the style
 * change screen. The camera is released in both onStop and onDestroy.
 */
package com.obrerex.hair.hair.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.UriUtils;
import com.obrerex.hair.camera.PictureHandler;
import com.obrerex.hair.camera.widget.ICameraListener;
import com.obrerex.hair.camera.widget.JCameraView;
import com.obrerex.hair.hair.model.RecentImageItem;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.YKSimpleActivity;
import com.obrerex.hair.main.ui.dialog.TakeFristTipFragment;
import com.obrerex.hair.wigdet.RecentUseImageLayout;

import java.util.List;

/**
 * Registered under this ARouter path, so other screens reach it by path rather than by class.
 */
@Route(path = "/main/hairStyle/index2")
public class HairStyleIndexExtActivity extends YKSimpleActivity implements ViewTreeObserver.OnGlobalLayoutListener, ICameraListener, RecentUseImageLayout.OnRecentClickListener {
    @BindView(R.id.camera_view)
    JCameraView mJCameraView;
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    /**
     * Has no binding annotation, so it stays null until initView looks it up; onResume and
     * onDestroy depend on that lookup having happened.
     */
    LinearLayout mBgContainer;

    @BindView(R.id.iv_camera_take)
    ImageView mCameraTake;
    @BindView(R.id.tv_camera_switch)
    AppCompatImageView mCameraSwitch;
    @BindView(R.id.iv_camera_picture)
    ImageView mCameraPicture;
    @BindView(R.id.iv_camera_tips)
    ImageView mCameraTips;
    @BindView(R.id.iv_recent_used_imags)
    RecentUseImageLayout mRecentUseImageLayout;

    private int REQUEST_PICTURE = 0x00000002;

    @Override
    public int getLayout() {
        return R.layout.activity_hair_style_index_ext;
    }

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
        mTopBar.setTitle("拍照");
        mBgContainer = findViewById(R.id.bg_container);
    }

    @Override
    public void addEvent() {
        // Show the shooting tips the first time
        String fristHairStyleTips = AppConfigManager.getInstance().getSuggestion().getFristHairStyleTips();
        // The dialog appears only when the configured tip string is null or empty, since
        // TextUtils.isEmpty covers both cases; it is tagged with this class's simple name.
        if (TextUtils.isEmpty(fristHairStyleTips)) {
            new TakeFristTipFragment().showFragment(getSupportFragmentManager(),HairStyleIndexExtActivity.class.getSimpleName());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, with this activity as the listener; onDestroy removes it.
        mBgContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The recent list is reloaded each time the screen returns to the foreground, so images
        // saved while it was away show up; the click listener is set again alongside it.
        List<RecentImageItem> recentImageItems = YUserManager.getInstance().recentUseImage();
        mRecentUseImageLayout.setRecentUsedImage(recentImageItems);
        mRecentUseImageLayout.setOnRecentClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBgContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (mJCameraView != null) {
            mJCameraView.releaseCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop frees the camera whenever the screen leaves view, for example while
        // the album or check screen is open.
        if (mJCameraView != null) {
            mJCameraView.releaseCamera();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.N)
    @OnClick({R.id.iv_back, R.id.tv_camera_switch, R.id.tv_camera_light,
            R.id.iv_camera_take, R.id.iv_camera_picture, R.id.iv_camera_tips})
    public void onViewClicked(View view) {
        // One handler serves all six ids listed in @OnClick; tv_camera_light has no field and
        // reaches the activity only through this click route.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_camera_switch:
                mJCameraView.switchFrontCamera();
                break;
            case R.id.tv_camera_light:
                mJCameraView.switchLight();
                break;
            case R.id.iv_camera_take:
                // Passes this activity as the ICameraListener, so the captured bytes come back
                // through onCameraData.
                mJCameraView.takePicture(this);
                break;
            case R.id.iv_camera_picture:
                // Opens the album screen with position passed as the string "1", not an int.
                ARouter.getInstance().build("/main/hairStyle/album")
                        .withString("position", "1")
                        .navigation();
                break;
            case R.id.iv_camera_tips:
                // Any exception from showing the tips dialog is only printed, and the screen stays
                // open.
                try {
                    new TakeFristTipFragment().showFragment(getSupportFragmentManager(),HairStyleIndexExtActivity.class.getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a non-null Uri leads anywhere: the Uri is turned into a file path
        // and passed as "imgUri" to HairStyleViewActivity. Any exception, including one from a
        // null data intent, is swallowed.
        if(resultCode==RESULT_OK){
            try {
                Uri uri = data.getData();
                if(uri != null){
                    String path = UriUtils.getPath(this, uri);
                    Intent intent = new Intent(this, HairStyleViewActivity.class);
                    intent.putExtra("imgUri", path);
                    startActivity(intent);
                }
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void onCameraData(byte[] data) {
        // Saves the bytes, telling the saver whether the back camera was used. The camera is
        // released right after, and navigation to the check screen happens only if a non-empty
        // path comes back.
        String path = PictureHandler.saveToSDCard(data,mJCameraView.isBackCamera());
        mJCameraView.releaseCamera();
        if (!TextUtils.isEmpty(path)){
            ARouter.getInstance().build("/main/hairStyle/check")
                    .withString("imageUrl", path)
                    .navigation();
        }
    }

    @Override
    public void onRecenctItemClick(View view) {
        // Reads the item from the clicked view's tag; a tag of any other type throws
        // ClassCastException here.
        RecentImageItem recentImageItem = (RecentImageItem) view.getTag();
        // Saving runs on the app executor, which keeps storage work off the UI thread; the next
        // screen opens without waiting for the save to finish.
        YKApplication.getInstance().getExecutor().execute(()->{
            YUserManager.getInstance().saveRecentImage(recentImageItem);
        });
        HairStyleChangeActivity.startActivityForTarget(this, recentImageItem.imageUrl,recentImageItem.getHairStyleIAnalyseItem());
    }
}

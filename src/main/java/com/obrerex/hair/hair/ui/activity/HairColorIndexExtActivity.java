/*
 * Camera screen that takes or picks a photo and sends it on to the hair-color editing screen. The
 * bound camera view takes the picture and hands the bytes to onCameraData, which saves them,
 * releases the camera and navigates with the saved path. A tap on a recent image takes the same
 * route after the image is recorded in the background. The recent-image strip is refilled in every
 * onResume, and the camera is released in onStop and again in onDestroy. Clicks on the other
 * controls are dispatched by view id in onViewClicked.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.UriUtils;
import com.obrerex.hair.camera.PictureHandler;
import com.obrerex.hair.camera.widget.ICameraListener;
import com.obrerex.hair.camera.widget.JCameraView;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.ui.activity.YKSimpleActivity;
import com.obrerex.hair.main.ui.dialog.HairColorIndexTips;
import com.obrerex.hair.wigdet.RecentUseImageLayout;

import java.util.List;

@Route(path = "/main/hairColor/index2")
public class HairColorIndexExtActivity extends YKSimpleActivity implements ICameraListener, RecentUseImageLayout.OnRecentClickListener {

    @Override
    public void initView() {
        // The top bar is hidden, and the layout's own back button and controls take its place.
        mTopBar.setVisibility(View.GONE);
        mTopBar.setTitle("拍照");
    }

    @Override
    public void addEvent() {
        // Front/back switching is handled by this listener; onViewClicked has no case for this id.
        findViewById(R.id.tv_camera_switch).setOnClickListener(view->{
            mJCameraView.switchFrontCamera();
        });
        // The tips dialog opens by itself only while the stored first-time tips value is empty;
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(AppConfigManager.getInstance().getSuggestion().getFristHairColorTips())) {
            showHairColorTips();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the strip shows the list as it is saved when this screen
        // comes back to the front.
        List<String> drawbles = YUserManager.getInstance().recentUseHairColorImage();
        mRecentUseImageLayout.setRecentUsedColorImage(drawbles);
        mRecentUseImageLayout.setOnRecentClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("====mJCameraView==onStop==");
        // Releasing in onStop frees the camera whenever the screen stops being visible; onDestroy
        // makes the same call again.
        if (mJCameraView != null) {
            mJCameraView.releaseCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mJCameraView != null) {
            mJCameraView.releaseCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled. The picked content URI is turned into a file path
        // and passed to HairStyleViewActivity as "imgUri". Any exception, including one from a
        // null data intent, is discarded, and nothing is opened.
        if (resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    Intent intent = new Intent(HairColorIndexExtActivity.this, HairStyleViewActivity.class);
                    intent.putExtra("imgUri", UriUtils.getPath(HairColorIndexExtActivity.this, uri));
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCameraData(byte[] data) {
        // The camera-facing flag goes along with the bytes. The camera is released right after
        // saving, and navigation happens only when a non-empty path comes back.
        String filePath = PictureHandler.saveToSDCard(data,mJCameraView.isBackCamera());
        mJCameraView.releaseCamera();
        if (!TextUtils.isEmpty(filePath)) {
            ARouter.getInstance().build("/main/hairColor/change").withString("imageUrl", filePath).navigation();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hair_color_index_ext;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.N)
    @OnClick({R.id.iv_back, R.id.iv_camera_picture, R.id.iv_camera_tips, R.id.tv_camera_light, R.id.iv_camera_take, R.id.tv_camera_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_camera_light:
                mJCameraView.switchLight();
                break;

            case R.id.iv_camera_picture:
                // Opens the album screen with "2" passed as a string extra named "position".
                ARouter.getInstance().build("/main/hairStyle/album").withString("position","2").navigation();
                break;

            case R.id.iv_camera_tips:
                showHairColorTips();
                break;

            case R.id.iv_camera_take:
                // This activity is the ICameraListener, so the captured bytes come back through
                // onCameraData.
                mJCameraView.takePicture(this);
                break;

        }
    }

    private void showHairColorTips() {
        HairColorIndexTips hairColorIndexTips = new HairColorIndexTips();
        hairColorIndexTips.show(getSupportFragmentManager(), HairColorIndexTips.class.getSimpleName());
    }

    @Override
    public void onRecenctItemClick(View view) {
        // The clicked item's tag must hold the image file path as a String, or this cast fails.
        String filePath = (String) view.getTag();
        // The recent entry is saved on the app executor so the UI thread is not held up;
        // navigation below does not wait for the save to finish.
        YKApplication.getInstance().getExecutor().execute(() -> {
            YUserManager.getInstance().saveRecentHairColorImage(filePath);
        });
        ARouter.getInstance().build("/main/hairColor/change").withString("imageUrl", filePath).navigation();
    }

    private int REQUEST_PICTURE = 2;

    @BindView(R.id.camera_view)
    JCameraView mJCameraView;

    @BindView(R.id.iv_camera_take)
    ImageView mCameraTake;

    @BindView(R.id.tv_camera_switch)
    AppCompatImageView mCameraSwitch;

    @BindView(R.id.iv_camera_picture)
    ImageView mCameraPicture;

    @BindView(R.id.iv_camera_tips)
    ImageView mCameraTips;

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.iv_recent_used_imags)
    RecentUseImageLayout mRecentUseImageLayout;
}

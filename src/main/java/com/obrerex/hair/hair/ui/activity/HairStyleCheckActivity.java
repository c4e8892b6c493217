/*
 * Screen that shows a photo from a local file path, sends it to the presenter for face analysis
 * and reacts to the outcome. initView must run ARouter injection before addEvent reads imageUrl;
 * addEvent then decodes the file into imgPhoto and starts the upload. On success, the raw JSON is
 * saved with the path on a background executor, parsed into an analysis item and passed to the
 * result route, and then this screen finishes. On failure, selected codes open a ResetTakeFragment
 * dialog whose listener either opens the result route or restarts the photo flow. Any other code
 * shows the message as a toast.
 */
package com.obrerex.hair.hair.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.widget.ImageCheckAnimatorView;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.model.RecentImageItem;
import com.obrerex.hair.hair.presenter.HairStyleCheckPresenter;
import com.obrerex.hair.hair.ui.fragment.ResetTakeFragment;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.util.DialogUtil;
import com.obrerex.hair.wigdet.YKToast;

import java.io.File;

@Route(path = "/main/hairStyle/check")
public class HairStyleCheckActivity extends YKBaseActivity implements HairStyleCheckPresenter
        .ImageCheckUI {
    @BindView(R.id.icv_check_animator)
    ImageCheckAnimatorView mImageCheckAnimatorView;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set by ARouter.getInstance().inject in initView; addEvent and uploadFile treat it as a file
     * path.
     */
    @Autowired(name = "imageUrl")
    public String imageUrl;
    private DialogUtil.OnDialogListener mOnDialogListener = new DialogUtil.OnDialogListener() {
        @Override
        public void onClickItemListerer(View pView) {
            if (pView.getId() == R.id.tv_next) {
                ARouter.getInstance().build("/main/hairStyle/result")
                        .navigation();
            } else if (pView.getId() == R.id.tv_reset) {
                ARouter.getInstance().build("/main/hairStyle/index2")
                        .navigation();
                finish();
            }
        }
    };
    /**
     * Shared by every dialog opened from hairCheckSytleFail. tv_next opens the result route and
     * leaves this screen open; btn_reset_take opens the index2 route and closes this screen.
     */
    ResetTakeFragment.OnDialogListener dialogListener = new ResetTakeFragment.OnDialogListener() {
        @Override
        public void onClickItemListerer(View pView) {
            if (pView.getId() == R.id.tv_next) {
                ARouter.getInstance().build("/main/hairStyle/result")
                        .navigation();
            } else if (pView.getId() == R.id.btn_reset_take) {
                ARouter.getInstance().build("/main/hairStyle/index2")
                        .navigation();
                finish();
            }
        }
    };

    @Override
    protected IBaseUI getBaseUI() {
        // The base class gets its UI callbacks through getImageCheckUI, which returns this
        // activity.
        return getImageCheckUI();
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        mTopBar.setTitle("照片检测");
        mTopBar.setVisibility(View.GONE);
        // Injection runs here so that imageUrl is set before addEvent uses it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void addEvent() {
        LogUtils.d("HairStyleCheckActivity", imageUrl);
        try {
            // With a null or empty path nothing is decoded or uploaded; only the back button is
            // wired.
            if (!TextUtils.isEmpty(imageUrl)) {
                // decodeFile returns null for a file it cannot decode, which leaves the image view
                // empty, but the upload still runs.
                Bitmap bm = BitmapFactory.decodeFile(imageUrl);
                imgPhoto.setImageBitmap(bm);
                uploadFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hiar_style_check;
    }

    protected HairStyleCheckPresenter.ImageCheckUI getImageCheckUI() {
        return this;
    }

    private void uploadFile() {
        // Uses the same path as the decoded preview; the presenter receives it as a File.
        File file = new File(imageUrl);
        ((HairStyleCheckPresenter) getPresenter()).faceAnalyze(file);
    }

    @Override
    public void hairCheckSytleSuccess(JsonObject pJsonObject) {
        // The check animation is stopped and hidden on both the success and the failure path.
        mImageCheckAnimatorView.stopAnimatorView();
        mImageCheckAnimatorView.setVisibility(View.GONE);

        // The raw JSON text is stored together with the image path in the recent-image record.
        final RecentImageItem lRecentImageItem = new RecentImageItem(imageUrl, pJsonObject.toString());
        // Saving runs on the application executor so the main thread is not blocked; the
        // navigation below does not wait for it.
        YKApplication.getInstance().getExecutor().execute(() -> {
            YUserManager.getInstance().saveRecentImage(lRecentImageItem);
        });

        final HairStyleIAnalyseItem lHairStyleIAnalyseItem = JsonUtils.fromJson(pJsonObject.toString(),
                HairStyleIAnalyseItem.class);

        // The parsed item goes as a Serializable extra under "iAnalyseItem", and the path goes
        // under "imageUrl".
        ARouter.getInstance()
                .build("/main/hairStyle/result")
                .withSerializable("iAnalyseItem", lHairStyleIAnalyseItem)
                .withString("imageUrl", imageUrl)
                .navigation();
        // Finishing removes the check screen from the back stack, so pressing back on the result
        // screen does not return here.
        finish();
    }

    @Override
    public void hairCheckSytleFail(int pCode, String pMsg) {
        mImageCheckAnimatorView.stopAnimatorView();
        mImageCheckAnimatorView.setVisibility(View.GONE);
        // Codes 20001 and 20002 open the same dialog, while 20003, 10001 and 20004 each open a
        // different ResetTakeFragment variant.
        if (pCode == 20002) {
            ResetTakeFragment lResetTakeFragment = new ResetTakeFragment();
            lResetTakeFragment.setmDialogListener(dialogListener);
            lResetTakeFragment.showNotWuguanDialog(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
        } else if (pCode == 20001) {
            ResetTakeFragment lResetTakeFragment = new ResetTakeFragment();
            lResetTakeFragment.setmDialogListener(dialogListener);
            lResetTakeFragment.showNotWuguanDialog(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
        } else if (pCode == 20003) {
            ResetTakeFragment lResetTakeFragment = new ResetTakeFragment();
            lResetTakeFragment.setmDialogListener(dialogListener);
            lResetTakeFragment.showNotZitai(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
        } else if (pCode == 10001) {
            ResetTakeFragment lResetTakeFragment = new ResetTakeFragment();
            lResetTakeFragment.setmDialogListener(dialogListener);
            lResetTakeFragment.showGuanxian(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
        } else if (pCode == 20004) {
            ResetTakeFragment lResetTakeFragment = new ResetTakeFragment();
            lResetTakeFragment.setmDialogListener(dialogListener);
            lResetTakeFragment.showGuanxianbjy(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
        } else {
            // Any other code, including unknown ones, falls back to a toast showing pMsg.
            YKToast.defaultMakeText(this, pMsg).show();
        }

    }
}

/*
 * Shows the user's photo with a new hair style or hair colour applied, and lets the user switch
 * tabs, toggle sex, favourite, share, download, preview and retake. The imageUrl and iAnalyseItem
 * extras are read in initView and must be present. The analyse item's image id feeds every swap,
 * colour and fallback favourite call. Clicks go through onViewClicked to the presenter, which
 * answers through the ChangeHairUI callbacks. swapFaceSuccess stores the latest result in
 * mChangeResultItem, and share, download, favourite, preview and login then use it instead of the
 * original photo. EventBus is registered in addEvent and unregistered in onDestroy.
 */
package com.obrerex.hair.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.ui.activity.HairStyleCheckActivity;
import com.obrerex.hair.hair.ui.fragment.HairColorDIYFragment;
import com.obrerex.hair.hair.ui.fragment.ReTakeFragment;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.presenter.HairStyleChangePresenter;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.share.helper.DownloadHelper;
import com.obrerex.hair.share.model.YBusEvent;
import com.obrerex.hair.share.model.YSexEvent;
import com.obrerex.hair.share.model.YShareEvent;
import com.obrerex.hair.wechat.WeChatCode;
import com.obrerex.hair.wigdet.YKToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter can open this screen at this path as well as startActivityForTarget, but initView still
 * needs both the imageUrl and iAnalyseItem extras.
 */
@Route(path = "/main/hairStyle/change")
public class HairStyleChangeActivity extends HairChangeActivity<HairStyleChangePresenter, HairStyleChangePresenter.ChangeHairUI> implements HairStyleChangePresenter.ChangeHairUI {

    @BindView(R.id.tab_change)
    XTabLayout mchangeTabLayout;

    @BindView(R.id.btn_share)
    ImageView mBtnShare;
    @BindView(R.id.btn_camera)
    ImageView mBtnCameraSwitch;
    @BindView(R.id.img_user_photo)
    public AppCompatImageView mIvUserPhoto;             //照片区域
    @BindView(R.id.btn_change)
    AppCompatImageView mBtnChange;

    @BindView(R.id.iv_male)
    AppCompatImageView mIvMale;

    @BindView(R.id.btn_fav)
    public ImageView mBtnFav;

    @BindView(R.id.btn_download)
    ImageView mBtnDownload;

    /**
     * Reset to null each time a swap succeeds.
     */
    public HairImageItem selectedHairImageItem;
    String imageUrl;


    /***
     * 换发型还是换发色状态
     */
    private int position = 1;
    /**
     * 当前照片是否已收藏的状态
     */
    public boolean isFavState = false;

    /**
     * 客户端选中的性别
     */
    public static int sexSelected = 1;
    /**
     * Comes from the intent. Its image id is the source image for swapFace and swapColor, and the
     * favourite id before any swap result exists. Its sex, when 1 or 2, seeds sexSelected.
     */
    public HairStyleIAnalyseItem hairStyleIAnalyseItem;

    /**
     * URL of the last successful swap image; shareAction copies it onto the result item as the
     * share image.
     */
    public String mSwapImageUrl;


    @Override
    public int getLayout() {
        return R.layout.activity_hair_style_change;
    }

    @Override
    protected IBaseUI getBaseUI() {
        // The activity implements ChangeHairUI itself, so the presenter's callbacks arrive at the
        // methods at the end of this class.
        return getChangeHairUI();
    }


    @Override
    public void initInjector() {
        // Each call builds a new component and injects this activity, which is how the presenter
        // behind getPresenter is supplied.
        DaggerMainComponent
                .builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Both extras are read without null checks, so starting the screen without extras fails
        // here; startActivityForTarget always puts both.
        imageUrl = getIntent().getExtras().getString("imageUrl");
        hairStyleIAnalyseItem = (HairStyleIAnalyseItem) getIntent().getExtras().getSerializable("iAnalyseItem");
        mTopBar.setTitle("发型推荐");
        // The right text shows the integral balance; a gold icon is drawn after it with 6dp of
        // padding.
        mTopBar.getRightTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.ic_gold_small), null);
        mTopBar.getRightTextView().setCompoundDrawablePadding(PixelUtils.dp2px(this, 6));

        // Tab 0 is hair style and tab 1 is hair colour; clickBottomTab and the position field both
        // depend on this order.
        mchangeTabLayout.addTab(mchangeTabLayout.newTab().setText("换发型"), true);
        mchangeTabLayout.addTab(mchangeTabLayout.newTab().setText("染发"), false);
        // The tab listener is attached later in addEvent, so this selection triggers no callback.
        mchangeTabLayout.getTabAt(0).select();
        mTopBar.getRightTextView().setOnClickListener(view -> ARouter.getInstance()
                .build("/main/account/charge")
                .navigation(HairStyleChangeActivity.this));
    }

    @Override
    public void addEvent() {

        //注册消息总线
        EventBus.getDefault().register(this);

        // The original photo stays on screen until a successful swap replaces it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.loadImageView(this, imageUrl, mIvUserPhoto
                    , null);
        }

        // The tab listener is not set yet, so the tab 0 state is applied directly.
        clickBottomTab(0);

        mchangeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                clickBottomTab(tab.getPosition());
                // position is tab index plus one: tab 0 gives 1 (style) and tab 1 gives 2
                // (colour). The change button tests position == 1.
                position = tab.getPosition() + 1;
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Any other sex value leaves sexSelected unchanged. Because it is static, it may still
        // hold a value from an earlier instance of this screen.
        if (hairStyleIAnalyseItem.getSex() == 1) {
            mIvMale.setImageResource(R.mipmap.bg_male);
            sexSelected = hairStyleIAnalyseItem.getSex();
        } else if (hairStyleIAnalyseItem.getSex() == 2) {
            mIvMale.setImageResource(R.mipmap.bg_female);
            sexSelected = hairStyleIAnalyseItem.getSex();
        }

        // Flips between 1 and 2, swaps the icon and posts the new sex as a string in a YSexEvent;
        // any other value does nothing.
        mIvMale.setOnClickListener(view -> {
            if (sexSelected == 1) {
                mIvMale.setImageResource(R.mipmap.bg_female);
                sexSelected = 2;
                EventBus.getDefault().post(new YSexEvent("2", true));
            } else if (sexSelected == 2) {
                mIvMale.setImageResource(R.mipmap.bg_male);
                sexSelected = 1;
                EventBus.getDefault().post(new YSexEvent("1", true));
            }
        });

        // Starts a hair-style swap with an empty overlay id and the current sex as soon as the
        // screen opens.
        swapFace("");
    }


    @OnClick({R.id.tv_recommend, R.id.btn_share, R.id.btn_camera, R.id.btn_change, R.id.btn_fav, R.id.btn_download, R.id.img_user_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //再次照相
            case R.id.btn_camera:
                jumpHairStyleIndex();
                break;
            //底部转换
            case R.id.btn_change:
                // An empty integral string opens the charge dialog instead. Any non-empty value,
                // even "0", goes on to the presenter, which picks style or colour from position.
                if (!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())) {
                    if (position == 1) {
                        swapFace("");
                    } else {
                        swapColor("");
                    }
                } else {
                    moneyTipAction();
                }

                break;
            //分享
            case R.id.btn_share:
                shareAction();
                break;
            //下载
            case R.id.btn_download:
                downloadImage();
                break;
            //收藏事件
            case R.id.btn_fav:
                favAction();
                break;
            case R.id.img_user_photo:
                // Previews the latest swap result if there is one, otherwise the original photo.
                ImageViewActivity.startTargetActivity(this,mChangeResultItem!=null?mChangeResultItem.getImageUrl():imageUrl);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on each return to the screen; an empty stored value keeps the
        // current top-bar text.
        if (!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())) {
            mTopBar.setRightText(YUserManager.getInstance().getMUserModel().getIntegral());
        }

    }

    private void moneyTipAction() {
        ChargeFragment chargeFragment = new ChargeFragment();
        chargeFragment.show(getSupportFragmentManager(), ChargeFragment.class.getSimpleName());
    }

    /**
     * 当点击底部tab键时对应的处理
     */
    private void clickBottomTab(int index) {
        // Index 0 shows the sex toggle and change button and loads the style choices. Index 1
        // hides both and loads the colour DIY panel. Any other index does nothing.
        if (index == 0) {
            mIvMale.setVisibility(View.VISIBLE);
            mBtnChange.setVisibility(View.VISIBLE);
            mBtnChange.setImageResource(R.mipmap.ic_hair_style_change);
            getPresenter().goHairStyleTop();
        } else if (index == 1) {
            mIvMale.setVisibility(View.GONE);
            mBtnChange.setVisibility(View.GONE);
            getPresenter().goHairColorDIY();
        }
    }


    private void shareAction() {
        // Before any swap succeeds, the original imageUrl is shared with experience 0.
        if(mChangeResultItem!=null){
        mChangeResultItem.setShareImageUrl(mSwapImageUrl);
        }
        ARouter.getInstance()
                .build("/main/share/index")
                .withString("flag", "1")
                .withInt("experience", mChangeResultItem == null ? 0 : mChangeResultItem.getExperience())
                .withString("imageUrl", mChangeResultItem == null ? imageUrl : mChangeResultItem.getShareImageUrl())
                .navigation(HairStyleChangeActivity.this);
    }

    /**
     * 弹出重拍对话框
     */
    private void jumpHairStyleIndex() {
        // Choosing an item in the retake dialog opens the hair-style index page through
        // mOnDialogListener.
        ReTakeFragment reTakeFragment = new ReTakeFragment();
        reTakeFragment.setmDialogListener(mOnDialogListener);
        reTakeFragment.showFragment(getSupportFragmentManager(), HairStyleCheckActivity.class.getName());
    }


    /**
     * 中间区域自动转换相关
     */
    private void swapFace(String overlayId) {
        // Reads sexSelected at call time, so a sex toggle affects the next swap.
        getPresenter().swapFace(
                hairStyleIAnalyseItem.getImageId(),
                overlayId,
                sexSelected);
    }

    private void swapColor(String colorOption) {
        getPresenter().hairColorChange(
                hairStyleIAnalyseItem.getImageId(),
                colorOption);
    }


    private void favAction() {
        // The id comes from the latest swap result, falling back to the analysed photo. isFavState
        // decides between add and cancel, and addFavoritSuccess and cancelFavOK flip it back.
        // Users who are not logged in get the login dialog instead.
        if (YUserManager.getInstance().isLogin()) {
            if (!isFavState) {       //是否是收藏态
                getPresenter().addFavorit(mChangeResultItem != null ?
                        mChangeResultItem.getImageId() : hairStyleIAnalyseItem.getImageId());
            } else {
                getPresenter().cancelFav(mChangeResultItem != null ?
                        mChangeResultItem.getImageId() : hairStyleIAnalyseItem.getImageId());
            }
        } else {
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.show(getSupportFragmentManager(),
                    HairStyleChangeActivity.class.getSimpleName());
        }
    }

    private ReTakeFragment.OnDialogListener mOnDialogListener = new ReTakeFragment.OnDialogListener() {
        @Override
        public void onClickItemListerer(View view) {
            ARouter.getInstance()
                    .build("/main/hairStyle/index2")
                    .navigation(HairStyleChangeActivity.this);
        }
    };

    /**
     * The bundle keys must match the ones initView reads.
     */
    public static void startActivityForTarget(Activity activity, String imageUrl, HairStyleIAnalyseItem hairStyleIAnalyseItem) {
        Intent target = new Intent(activity, HairStyleChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("iAnalyseItem", hairStyleIAnalyseItem);
        bundle.putString("imageUrl", imageUrl);
        target.putExtras(bundle);
        activity.startActivity(target);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in addEvent; without it the bus keeps delivering to, and
        // holding, the destroyed activity.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onWeixinLogin(WeChatCode weChatCode) {
        // Sends the login code with the current result's image id, or an empty id if no swap has
        // succeeded yet.
        if (mChangeResultItem == null) {
            getPresenter().loadUserInfo(weChatCode.getCode(), "");
        } else {
            getPresenter().loadUserInfo(weChatCode.getCode(), mChangeResultItem.getImageId());
        }
    }

    @Subscribe
    public void downloadNotifyEvent(YBusEvent yBusEvent) {
        // Only type "1" is handled: it closes the progress dialog that downloadImage opened. Other
        // types, such as the "100003" posted by swapFaceSuccess, are ignored here.
        if (yBusEvent.eventType.equals("1")) {
            dismissProgressDialog();
            YKToast.defaultMakeText(this, "图片保存成功").show();
        }

    }

    @Subscribe
    public void updateIntegral(String integral) {
        if (!TextUtils.isEmpty(integral)) {
            // An empty top bar counts from 0. Otherwise both the current top-bar text and the new
            // value must parse as plain integers, or Integer.valueOf throws. The stored balance is
            // updated only after the animation starts.
            getPresenter().startHolder(Integer.valueOf(
                    TextUtils.isEmpty(mTopBar.getRightTextView().getText()) ? "0" : mTopBar.getRightTextView().getText().toString()),
                    Integer.valueOf(integral), mTopBar.getRightTextView());
            YUserManager.getInstance().getMUserModel().setIntegral(integral);
        }
    }

    @Subscribe
    public void shareEvent(YShareEvent yShareEvent) {
        // performClick goes through the share button's click listener, so it behaves like a tap on
        // it.
        if (yShareEvent.getShareEvent() == 1) {
            mBtnShare.performClick();
        }

    }


    /****
     ***********************Presenter相关回调接口
     *************************************************************************************************
     */


    protected HairStyleChangePresenter.ChangeHairUI getChangeHairUI() {
        return this;
    }


    @Override
    public void updateUserState(UserModel userModel) {
        // Makes the balance visible, which it may not be before a user model arrives.
        mTopBar.getRightTextView().setVisibility(View.VISIBLE);
        mTopBar.getRightTextView().setText(userModel.getIntegral());
    }


    @Override
    public void swapFaceSuccess(ChangeResultItem changeResultItem) {
        // Results that are null or have no image URL are ignored, so the previous result,
        // favourite state and balance stay as they were. Otherwise the image id is also written to
        // the static HairColorDIYFragment.mImageId. The balance from the result replaces both the
        // top-bar text and the stored user balance before the YBusEvent is posted.
        if (changeResultItem != null) {
            if (!TextUtils.isEmpty(changeResultItem.getImageUrl())) {
                HairColorDIYFragment.mImageId = changeResultItem.getImageId();
                mSwapImageUrl = changeResultItem.getImageUrl();
                selectedHairImageItem = null;
                this.isFavState = changeResultItem.collected;
                if (isFavState) {
                    mBtnFav.setImageResource(R.mipmap.ic_fav_yes);
                } else {
                    mBtnFav.setImageResource(R.mipmap.ic_fav);
                }

                mChangeResultItem = changeResultItem;

                // 这里更换图像
                ImageLoaderUtil.loadImageView(this, mChangeResultItem.getImageUrl(),
                        mIvUserPhoto, null);
                mTopBar.setRightText(mChangeResultItem.getIntegral());
                YUserManager.getInstance().getMUserModel().setIntegral(mChangeResultItem.getIntegral());
                EventBus.getDefault().post(new YBusEvent("100003"));
            }

        }
    }

    @Override
    public void swapFail(int errorCode, String errorMsg) {
        // Only error code 20101 gets a response, the charge dialog; every other failure is ignored
        // by this method.
        if (errorCode == 20101) {
            moneyTipAction();
        }
    }


    @Override
    public void addFavoritSuccess() {
        // Callback after the presenter's addFavorit succeeds; keeps isFavState and the icon in
        // step so the next tap cancels.
        isFavState = true;
        mBtnFav.setImageResource(R.mipmap.ic_fav_yes);
        YKToast.defaultMakeText(this, "已收藏").show();
    }

    @Override
    public void cancelFavOK() {
        isFavState = false;
        mBtnFav.setImageResource(R.mipmap.ic_fav);
        YKToast.defaultMakeText(this, "已取消").show();
    }


    public void downloadImage() {
        // Only a swap result can be downloaded. The progress dialog shown here is closed when
        // downloadNotifyEvent receives a YBusEvent of type "1".
        if (mChangeResultItem != null) {
            showProgressDialog("", getString(R.string.http_loading));
            DownloadHelper.downloadFile(this, mChangeResultItem.getImageUrl());
        } else {
            ToastUtils.showToast("下载异常");
        }
    }

}

/*
 * Shows the user's photo, asks the presenter to recolor the hair in it, and then displays the
 * result with buttons to save, share, favorite, retry or pick another photo. The source photo path
 * arrives as an ARouter extra. The presenter answers through the HairColorChangeUI callbacks, and
 * changeColorSuccess stores the returned item in mChangeResultItem. Download, share, favorite and
 * the photo tap all read that item, and most fall back to the original imageUrl or refuse to act
 * while it is null. EventBus subscribers keep the coin balance in the top bar in step with the
 * cached user model, and also react to login and download notices.
 */
package com.obrerex.hair.main.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.base.widget.RoundImage2View;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.ui.fragment.ReTakeFragment;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.presenter.HairColorChangePresenter;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.share.helper.DownloadHelper;
import com.obrerex.hair.share.model.YBusEvent;
import com.obrerex.hair.wechat.WeChatCode;
import com.obrerex.hair.wigdet.YKToast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route path other screens use to open this activity; the "imageUrl" extra sent with it fills
 * imageUrl.
 */
@Route(path = "/main/hairColor/change")
public class HairColorChangeActivity extends HairChangeActivity<HairColorChangePresenter, HairColorChangePresenter.HairColorChangeUI> implements HairColorChangePresenter.HairColorChangeUI {

    @BindView(R.id.tab_change)
    XTabLayout mchangeTabLayout;
    @BindView(R.id.btn_download)
    ImageView btnDownload;
    @BindView(R.id.btn_camera)
    ImageView mBtnCameraSwitch;
    @BindView(R.id.iv_photo)
    public RoundImage2View mIvUserPhoto;
    @BindView(R.id.btn_share)
    ImageView mBtnShare;
    @BindView(R.id.btn_haircolor_change)
    ImageView mBtnHairColorChange;
    @BindView(R.id.btn_fav)
    ImageView mBtnFav;

    /**
     * Source photo path: it is loaded into the photo view, wrapped in a File for the change
     * request, and used by share and the photo tap until a result exists.
     */
    @Autowired(name = "imageUrl")
    public String imageUrl;

    /*
    添加收藏标识，false，未添加收藏，true：已经收藏
     */
    public boolean isFavState = false;


    @Override
    protected IBaseUI getBaseUI() {
        // Returns this activity through getHairColorChangeUI, so the base class talks to the same
        // view the presenter calls back.
        return getHairColorChangeUI();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hair_color_change;
    }

    @Override
    public void initInjector() {
        // Dagger fills the presenter here, and getPresenter depends on this having run.
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    public void initView() {

        // Must come first, because the imageUrl check below reads the field this fills.
        ARouter.getInstance().inject(this);
        mIvUserPhoto.setFlag(2);
        mTopBar.setTitle("染发推荐");
        // The right-hand top bar text holds the coin balance; updateIntegral parses it back as an
        // integer, so it must stay numeric.
        mTopBar.getRightTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_gold_small),null);
        mTopBar.getRightTextView().setCompoundDrawablePadding(PixelUtils.dp2px(this,6));
        mchangeTabLayout.addTab(mchangeTabLayout.newTab().setText("推荐发色"));
        mchangeTabLayout.addTab(mchangeTabLayout.newTab().setText("DIY发色"));
        // A null or empty URL shows no photo and records nothing as the recent hair color image.
        if(!TextUtils.isEmpty(imageUrl)){
            ImageLoaderUtil.loadImageView(this, imageUrl, mIvUserPhoto, null);
            YUserManager.getInstance().saveRecentHairColorImage(imageUrl);
        }


        HairColorChangeActivity activity = this;
        mTopBar.getRightTextView().setOnClickListener(v -> {
            ARouter.getInstance().build("/main/account/charge").navigation(activity);
        });
        mIvUserPhoto.setOnClickListener(v -> {
            // Before any result, the tap opens the original photo; after changeColorSuccess it
            // opens the recolored one.
            ImageViewActivity.startTargetActivity(activity,mChangeResultItem!=null?mChangeResultItem.getImageUrl(): imageUrl);
        });
    }

    @Override
    public void addEvent() {
        // Pairs with the unregister in onDestroy; registering also hands any earlier sticky
        // LoginEvent to loginAfterEvent at once.
        EventBus.getDefault().register(this);
        for (int i = 0; i < mchangeTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = mchangeTabLayout.getTabAt(i);
        }
        // Loads the recommended colors for the default first tab directly, before the listener
        // below is attached.
        clickBottomTab(0);
        mchangeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                clickBottomTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Starts the first recolor as soon as the screen is wired up, the same call the redo
        // button makes.
        hairColorChangeAction();
    }

    private void clickBottomTab(int position) {
        // Positions other than 0 and 1 do nothing.
        if (position == 0) {
            getPresenter().goHairColorTop();
        } else if (position == 1) {
            getPresenter().goHairColorDIY();
        }
    }

    @OnClick({R.id.btn_camera, R.id.btn_share, R.id.btn_haircolor_change, R.id.btn_fav, R.id.btn_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存图片
            case R.id.btn_download:
                downloadImage();
                break;
            //重新选择
            case R.id.btn_camera:
                jumpHairStyleIndex();
                break;
            //重新发色
            case R.id.btn_haircolor_change:
                hairColorChangeAction();
                break;
            //收藏或取消收藏
            case R.id.btn_fav:
                favoritAction();
                break;
            //分享
            case R.id.btn_share:
                shareAction();
                break;
        }
    }

    public void downloadImage() {
        // With no result there is nothing to save. The progress dialog shown here is closed by
        // downloadNotifyEvent when a YBusEvent of type "1" arrives.
        if (mChangeResultItem != null) {
            getHairColorChangeUI().showProgressDialog("", getString(R.string.http_loading));
            DownloadHelper.downloadFile(this, mChangeResultItem.getImageUrl());
        }else{
            ToastUtils.showToast("下载异常");
        }
    }


    /**
     * Choosing an item in the retake dialog opens the hair color index screen; this activity stays
     * on the back stack.
     */
    private ReTakeFragment.OnDialogListener mOnDialogListener =  new ReTakeFragment.OnDialogListener() {
        @Override
        public void onClickItemListerer(View view) {
                //跳转到发色首页
                ARouter.getInstance().build("/main/hairColor/index2").navigation(HairColorChangeActivity.this);
        }
    };


    /*
    重新选择，弹出重拍对话框
     */
    private void jumpHairStyleIndex(){
        // A new dialog is built on every tap and tagged with this class name.
        ReTakeFragment mReTakeFragment = new ReTakeFragment();
        mReTakeFragment.setmDialogListener(mOnDialogListener);
        mReTakeFragment.showFragment(getSupportFragmentManager(),HairColorChangeActivity.class.getName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity, matching the register in addEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * onStop()方法在程序进入到后台时也会执行
     **/
    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("====onStop====");
    }


    /**
     * 分享功能
     */
    private void shareAction(){
        // Before any result, the share screen gets experience 0 and the original photo; afterwards
        // it gets the result's experience and image.
        ARouter.getInstance().build("/main/share/index").withString("flag","2")
                .withInt("experience",mChangeResultItem==null?0:mChangeResultItem.getExperience())
                .withString("imageUrl",mChangeResultItem==null? imageUrl :mChangeResultItem.getImageUrl()).navigation(this);
    }


    private void hairColorChangeAction(){
        // With an empty path no request is sent, so nothing changes on screen.
        if(!TextUtils.isEmpty(imageUrl)){
            File file = new File(imageUrl);
            getPresenter().hairColorChange(file,null,null);
        }
    }


    /**
     * 收藏操作
     */
    private void favoritAction(){
        // If not logged in, the login dialog opens. If logged in with a result, the favorite
        // toggles by image id according to isFavState. If logged in with no result, a balance of
        // "5" shows the failure toast, while "0" or an empty balance opens the charge dialog.
        if(YUserManager.getInstance().isLogin()){
            if(mChangeResultItem!=null){
                if(!isFavState) {
                    getPresenter().addFavorit(mChangeResultItem.getImageId());
                }else if(isFavState){
                    getPresenter().cancelFav(mChangeResultItem.getImageId());
                }
            }else{
                // Integer.valueOf throws NumberFormatException if integral is not a number.
                if(!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())
                        && Integer.valueOf(YUserManager.getInstance().getMUserModel().getIntegral())>0){
                    ToastUtils.showToast("收藏失败");
                }else{
                    moneyTipAction();
                }
            }
        }else{
            new LoginFragment().show(getSupportFragmentManager(), HairStyleChangeActivity.class.getSimpleName());
        }
    }


    public void moneyTipAction(){
        // Also reached from changeColorFail when the status is 20101.
        new ChargeFragment().show(getSupportFragmentManager(),ChargeFragment.class.getSimpleName());
    }


    @Subscribe
    public void onWeixinLogin(WeChatCode weChatCode) {
        // Sends the WeChat code with the current result's image id, or an empty string before any
        // result.
        getPresenter().loadUserInfo(weChatCode.getCode(),mChangeResultItem==null?"":mChangeResultItem.getImageId());
    }


    /**
     * Any String posted on the bus arrives here: the new balance. Both the top bar text and
     * integral must parse as integers.
     */
    @Subscribe
    public void updateIntegral(String integral){
        // For example, with the top bar showing "120" and "100" posted, startHolder receives 120,
        // 100 and the balance view. The cached model then stores "100" only if both parses
        // succeed.
        if(!TextUtils.isEmpty(integral)) {
            getPresenter().startHolder(Integer.valueOf(mTopBar.getRightTextView().getText().toString()), Integer.valueOf(integral), mTopBar.getRightTextView());
            YUserManager.getInstance().getMUserModel().setIntegral(integral);
        }
    }

    @Override
    public void changeColorSuccess(ChangeResultItem mChangeResultItem) {
        // A result without an image URL is ignored, and any earlier result is kept.
        if(mChangeResultItem!=null&&!TextUtils.isEmpty(mChangeResultItem.getImageUrl())){
            this.mChangeResultItem = mChangeResultItem;
            ImageLoaderUtil.loadImageView(this,mChangeResultItem.getImageUrl(),mIvUserPhoto, new ImageLoaderUtil.ImageLoaderListener() {
                @Override
                public void onImageLoaderListener(Bitmap bitmap) {
                    // The progress dialog closes only after the new image has loaded.
                    dismissProgressDialog();
                }
            });

            // The balance returned with the result replaces both the top bar text and the cached
            // value.
            mTopBar.setRightText(this.mChangeResultItem.getIntegral());
            YUserManager.getInstance().getMUserModel().setIntegral(this.mChangeResultItem.getIntegral());
            //粘性事件
            YBusEvent event = new YBusEvent("100002");
            event.setValue(mChangeResultItem.getColorId());
            EventBus.getDefault().postSticky(event);
        }
    }

    @Override
    public void addFavSuccess() {
        // The flag flips only after the server confirms, so the next tap on the favorite button
        // sends cancelFav.
        isFavState = true;
        mBtnFav.setImageResource(R.mipmap.ic_fav_yes);
        //显示收藏成功
        YKToast.defaultMakeText(this,"已收藏").show();
    }

    @Override
    public void cancelFavOK() {
        isFavState = false;
        mBtnFav.setImageResource(R.mipmap.ic_fav);
        //显示取消收藏
        YKToast.defaultMakeText(this,"已取消").show();
    }

    @Override
    public void changeColorFail(int status,String message) {
        // Only status 20101 is handled, by opening the charge dialog; other failures show nothing
        // here.
        if(status == 20101){
            moneyTipAction();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the screen and shows "0" when none is cached,
        // which keeps the text parseable for updateIntegral.
        if(!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())){
            mTopBar.setRightText(YUserManager.getInstance().getMUserModel().getIntegral());
        }else{
            mTopBar.setRightText("0");
        }

    }


    /**
     * 保存图片的通知
     */
    @Subscribe
    public void downloadNotifyEvent(YBusEvent event){
        // Only type "1" is handled; it closes the dialog that downloadImage opened.
        if(event.eventType.equals("1")){
            dismissProgressDialog();
            YKToast.defaultMakeText(this,"图片保存成功").show();
        }


    }


    /**
     * 登录成功之后刷新一下钱包，粘性事件接收
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginAfterEvent(LoginEvent loginEvent){
        // Runs on the main thread. Only a type "1" login event copies the cached balance into the
        // top bar.
        if(loginEvent!=null && loginEvent.getType().equals("1")){
            mTopBar.getRightTextView().setText(YUserManager.getInstance().getMUserModel().getIntegral());
        }
    }

    /**
     * Handed to the base class through getBaseUI as the view the presenter reports to.
     */
    protected HairColorChangePresenter.HairColorChangeUI getHairColorChangeUI(){
        return this;
    }
}

/*
 * Share screen opened through the @Route path: it shows the routed image, a caption picked by
 * styleFlag, an optional experience count and a QR code for the configured share URL, all inside
 * mSharePage. Tapping a grid item captures mSharePage as an image and sends it to the target
 * picked by the item's type code, or saves it for type 5. Share results come back through
 * onActivityResult and the Weibo callbacks, which show toasts, while the SharePresenter reply is
 * handled by BaseShareActivity.
 */
package com.obrerex.hair.share.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.base.widget.RoundImage2View;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.share.manager.QQShareManager;
import com.obrerex.hair.share.manager.ShareManager;
import com.obrerex.hair.share.manager.WeiboShareManager;
import com.obrerex.hair.share.model.ShareItem;
import com.obrerex.hair.share.presenter.SharePresenter;
import com.obrerex.hair.share.util.ScreenUtil;
import com.obrerex.hair.util.EncodingUtils;
import com.obrerex.hair.wigdet.YKToast;

@Route(path = "/main/share/index")
public class ShareActivity extends BaseShareActivity implements WbShareCallback ,SharePresenter.ShareUI{


    /**
     * Style code from the route extra "flag"; "1" and "2" pick captions in addEvent, and the value
     * is parsed as an int for both photo views.
     */
    @Autowired(name = "flag")
    String styleFlag = "1";

    @BindView(R.id.iv_photo)
    public RoundImage2View mIvPhoto;
    @Autowired(name = "imageUrl")
    String imageUrl;
    /**
     * Shown in mTvCount only when greater than zero.
     */
    @Autowired(name = "experience")
    int experience;

    @BindView(R.id.tv_count)
    AppCompatTextView mTvCount;


    @BindView(R.id.cv_photo)
    CardView mCardView;

    @BindView(R.id.share_page)
    RelativeLayout mSharePage;

    @BindView(R.id.iv_qr_share)
    ImageView mIvQrShare;

    @BindView(R.id.iv_photo_share)
    RoundImage2View mSharePhoto;
    @BindView(R.id.tv_solo_share)
    AppCompatTextView tv_solo_share;
    @BindView(R.id.tv_solo)
    AppCompatTextView tv_solo;
    /**
     * Path from the latest screen capture, replaced on every grid tap.
     */
    String shareImagePath = "";

    @Override
    protected IBaseUI getBaseUI(){
        // getShareUI returns this activity unless a subclass overrides it.
        return getShareUI();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Sets the listener on mShareAdapter, so BaseShareActivity.initView must already have created
     * the adapter or the call fails on null.
     */
    @Override
    public void addEvent() {

        //注册微博分享
        WeiboShareManager.getInstance().reigiterApp(this);

        // Restores the default when the extra was absent or empty, so the parse below never gets
        // null or empty text.
        if (TextUtils.isEmpty(styleFlag)) {
            styleFlag = "1";
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric flag such as "a".
        mSharePhoto.setFlag(Integer.valueOf(styleFlag));
        mIvPhoto.setFlag(Integer.valueOf(styleFlag));
        // With no image URL both photo views keep what the layout gives them.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.loadImageView(this, imageUrl, mIvPhoto, null);
            ImageLoaderUtil.loadImageView(this, imageUrl, mSharePhoto, null);
        }
        // Values other than "1" and "2" leave both captions as the layout sets them.
        if (styleFlag.equals("1")){
            tv_solo_share.setText("我换了一款新的发型，你看看适合我么？");
            tv_solo.setText("我换了一款新的发型，你看看适合我么？");
        }
        if (styleFlag.equals("2")){
            tv_solo_share.setText("换个这个酷酷的发色，我就这条gai上最靓的仔。");
            tv_solo.setText("换个这个酷酷的发色，我就这条gai上最靓的仔。");
        }

        // Example: experience 12 is formatted into txt_user_person_amount; 0 or less hides the
        // count, and INVISIBLE keeps its space in the layout.
        if (experience > 0) {
            String formatStr = String.format(getString(R.string.txt_user_person_amount),
                    experience);
            mTvCount.setText(formatStr+"");
        } else {
            mTvCount.setVisibility(View.INVISIBLE);
        }

        String url = AppConfigManager.getInstance().getSuggestion().getShareUrl();
        // Falls back to a fixed URL when the configured one is empty; the code is drawn 83dp
        // square, converted to pixels for this screen.
        Bitmap mBitmap = EncodingUtils.createQRCode(TextUtils.isEmpty(url) ? "https://www.share.example" : url, PixelUtils.dp2px(this, 83), PixelUtils.dp2px(this, 83), null);
        mIvQrShare.setImageBitmap(mBitmap);

        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mShareList, the same list the adapter shows, so taps line up
                // with grid items.
                ShareItem shareItem = (ShareItem) mShareList.get(position);
                // The capture runs on every tap, including download and the cases that only toast
                // about a missing app.
                shareImagePath = ScreenUtil.getViewBp(mSharePage);
                // Types 0 and 1 report the share to the server through shareAction before passing
                // the image and type to shareImageToWxExt; the server reply later feeds the reward
                // toast in BaseShareActivity.
                if (shareItem.getType() == 1 || shareItem.getType() == 0) {
                    ((SharePresenter) getPresenter()).shareAction(shareItem.getType()+"");
                    ShareManager.getInstance().shareImageToWxExt(shareImagePath,shareItem.getType());
                } else if (shareItem.getType() == 2) {
                    // When isInstallApplication returns false for the QQ package, only a toast is
                    // shown and nothing is shared.
                    if(!PackageUtils.isInstallApplication(ShareActivity.this,"com.tencent.mobileqq")){
                        YKToast.defaultMakeText(ShareActivity.this,"还未安装QQ客户端").show();
                    }else{
                        QQShareManager.getInstance().shareToQQImage(ShareActivity.this, shareImagePath, qqListener);
                    }
                } else if (shareItem.getType() == 3) {
                    // Type 3 checks the same QQ package as type 2 but sends the image to
                    // shareToQQZoneImg.
                    if(!PackageUtils.isInstallApplication(ShareActivity.this,"com.tencent.mobileqq")){
                        YKToast.defaultMakeText(ShareActivity.this,"还未安装QQ客户端").show();
                    }else{
                        QQShareManager.getInstance().shareToQQZoneImg(ShareActivity.this, shareImagePath, qqListener);
                    }
                } else if (shareItem.getType() == 5) {//下载
                    // The dialog is dismissed only inside onDownloadComplete, so it stays up until
                    // that callback fires.
                    getShareUI().showProgressDialog("", getString(R.string.http_loading));
                    ScreenUtil.getViewBpDownload(ShareActivity.this,mSharePage, new ScreenUtil.DownloadCompleteListener() {
                        @Override
                        public void onDownloadComplete() {
                            dismissProgressDialog();
                            YKToast.defaultMakeText(ShareActivity.this,"图片保存成功").show();
                        }
                    });

                } else if (shareItem.getType() == 4) {//微博分享

                    // Types 2, 3 and 4 never call shareAction, so they produce no server reply and
                    // no reward toast.
                    if(!PackageUtils.isInstallApplication(ShareActivity.this,"com.sina.weibo")){
                        YKToast.defaultMakeText(ShareActivity.this,"还未安装微博客户端").show();
                    }else{
                        WeiboShareManager.getInstance().shareImageContent(shareImagePath);
                    }
                }
            }
        });
    }

    @Override
    public void initInjector() {
        // Builds a new component with a fresh MainModule on each call and injects this activity
        // from it.
        DaggerMainComponent
                .builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super forwards the result to the Tencent handlers first; the same data then goes to the
        // Weibo handler, which reports through the onWbShare callbacks on this activity.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("ShareActivity", "requestCode==" + requestCode + "==resultCode==" + resultCode);
        WeiboShareManager.getInstance().shareHandler.doResultIntent(data, this);
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this,
                "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this,
                "分享失败", Toast.LENGTH_LONG).show();
    }
    /**
     * getBaseUI and the download progress dialog both go through this, so an override changes
     * both.
     */
    protected SharePresenter.ShareUI getShareUI() {
        return this;
    }
}

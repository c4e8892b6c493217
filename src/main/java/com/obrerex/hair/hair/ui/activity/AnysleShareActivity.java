/*
 * Shows a face-analysis result as a shareable card and shares a snapshot of that card. addEvent
 * injects the routed extras and registers with WeiboShareManager. When an image URL was passed, it
 * then crops the photo file, writes the age, face shape and beauty values into both the plain and
 * the _share_ views, and draws a QR code. Each tap on a share item captures mSharePage as an image
 * path and dispatches on the item's type, and Weibo outcomes come back as toasts through the
 * WbShareCallback methods.
 */
package com.obrerex.hair.hair.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.presenter.AnysleSharePresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.share.manager.QQShareManager;
import com.obrerex.hair.share.manager.ShareManager;
import com.obrerex.hair.share.manager.WeiboShareManager;
import com.obrerex.hair.share.model.ShareItem;
import com.obrerex.hair.share.ui.BaseShareActivity;
import com.obrerex.hair.share.util.ScreenUtil;
import com.obrerex.hair.util.EncodingUtils;
import com.obrerex.hair.wigdet.AnaylseImageView;
import com.obrerex.hair.wigdet.YKToast;

@Route(path = "/main/hair/share")
public class AnysleShareActivity
        extends BaseShareActivity
        implements WbShareCallback,
        AnysleSharePresenter.AnysleShareUI {

    @BindView(R.id.share_page)
    RelativeLayout mSharePage;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.rv_share)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_photo)
    public AnaylseImageView mIvPhoto;
    @BindView(R.id.iv_qr_share)
    ImageView mIvQrShare;
    @BindView(R.id.iv_photo_share)
    public AppCompatImageView mIvPhotoShare;
    /**
     * These fields are filled by AnysleShareActivity$$ARouter$$Autowired, not by ButterKnife, and
     * they stay null or 0 until addEvent runs ARouter inject.
     */
    @Autowired(name = "imageUrl")
    String imageUrl;
    /**
     * cropTop and cropBottom are the top and bottom pixel rows of the band kept from the photo.
     * Bitmap.createBitmap needs cropBottom greater than cropTop and within the bitmap height; for
     * example, 200 and 800 keep 600 rows.
     */
    @Autowired(name = "y1")
    int cropTop;
    @Autowired(name = "y2")
    int cropBottom;
    @Autowired(name = "iAnalyseItem")
    HairStyleIAnalyseItem analyseItem;
    @Autowired(name = "ppth")
    String photoPath;


    @BindView(R.id.tv_vaule_1)
    TextView tvVaule1;
    @BindView(R.id.tv_vaule_2)
    TextView tvVaule2;
    @BindView(R.id.tv_vaule_3)
    TextView tvVaule3;
    @BindView(R.id.tv_vaule_share_1)
    TextView tvVauleShare1;
    @BindView(R.id.tv_vaule_share_2)
    TextView tvVauleShare2;
    @BindView(R.id.tv_vaule_share_3)
    TextView tvVauleShare3;


    /**
     * Holds the path returned by the latest ScreenUtil.getViewBp capture, which is refreshed on
     * every share tap.
     */
    String sharePath = "";

    /**
     * Routes through getShareUI so that a subclass overriding that hook changes the UI the base
     * class sees.
     */
    @Override
    protected IBaseUI getUI() {
        return getShareUI();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_anysle_share;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void addEvent() {

        // Injection has to come first, because every routed field read below is unset until it
        // runs.
        ARouter.getInstance().inject(this);

        WeiboShareManager.getInstance().reigiterApp(this);

        LogUtils.d("ppth", photoPath);
        // The whole block depends on imageUrl being non-empty, though the pixels are read from
        // photoPath. When imageUrl is empty, the views keep their layout defaults and no QR code
        // is drawn.
        if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            // The screen size is only logged; the crop uses the bitmap's own width.
            int height = PixelUtils.getScreenHeight(this);
            int width = PixelUtils.getScreenWidth(this);
            // keep only the band between the two vertical offsets
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, cropTop, bitmap.getWidth(), cropBottom - cropTop);
            LogUtils.d("AnysleShareActity", "screenWidth==" + width + "=screenHeight=" + height);
            mIvPhoto.setImageBitmap(croppedBitmap);
            mIvPhotoShare.setImageBitmap(croppedBitmap);
            tvVaule2.setText("" + analyseItem.getAge());
            tvVauleShare2.setText("" + analyseItem.getAge());
            tvVaule1.setText(analyseItem.getWuguan().getFace_shape());
            tvVauleShare1.setText(analyseItem.getWuguan().getFace_shape());
            tvVauleShare3.setText("" + analyseItem.getWuguan().getBeauty());
            tvVaule3.setText(analyseItem.getWuguan().getBeauty() + "");
            String shareUrl = AppConfigManager.getInstance().getSuggestion().getShareUrl();
            // Falls back to a fixed address when the configured share URL is null or empty.
            String spushUri = TextUtils.isEmpty(shareUrl) ? "https://www.hairstyle.example" : shareUrl;
            // The QR code is 100 dp square, converted to pixels by PixelUtils.dp2px.
            Bitmap qrCode = EncodingUtils.
                    createQRCode(spushUri,
                            PixelUtils.dp2px(this, 100.0F),
                            PixelUtils.dp2px(this, 100.0F),
                            null);
            mIvQrShare.setImageBitmap(qrCode);
        }
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem item = (ShareItem) mShareList.get(position);
                // The card is captured before dispatching, so types 0 to 4 all share the same
                // fresh path. Type 5 takes its own capture through getViewBpDownload.
                sharePath = ScreenUtil.getViewBp(mSharePage);
                // Types 0 and 1 both go to shareImageToWxExt with the type passed through. They
                // also report the choice to the presenter's shareAction as text, such as "1".
                if (item.getType() == 1 || item.getType() == 0) {
                    ((AnysleSharePresenter) getPresenter()).shareAction(item.getType() + "");
                    ShareManager.getInstance().shareImageToWxExt(sharePath, item.getType());
                } else if (item.getType() == 2) {
                    // A false result from isInstallApplication shows the not-installed toast and
                    // skips sharing.
                    if (!PackageUtils.isInstallApplication(AnysleShareActivity.this, "com.tencent.mobileqq")) {
                        YKToast.defaultMakeText(AnysleShareActivity.this, "还未安装QQ客户端").show();
                    } else {
                        QQShareManager.getInstance().shareToQQImage(AnysleShareActivity.this, sharePath, qqListener);
                    }
                } else if (item.getType() == 3) {
                    if (!PackageUtils.isInstallApplication(AnysleShareActivity.this, "com.tencent.mobileqq")) {
                        YKToast.defaultMakeText(AnysleShareActivity.this, "还未安装QQ客户端").show();
                    } else {
                        QQShareManager.getInstance().shareToQQZoneImg(AnysleShareActivity.this, sharePath, qqListener);
                    }
                } else if (item.getType() == 5) {
                    // Type 5 saves the captured card instead of sharing it, and the toast appears
                    // only once the download listener fires.
                    ScreenUtil.getViewBpDownload(AnysleShareActivity.this, mSharePage, new ScreenUtil.DownloadCompleteListener() {
                        @Override
                        public void onDownloadComplete() {

                            YKToast.defaultMakeText(AnysleShareActivity.this, "图片保存成功").show();
                        }
                    });
                } else if (item.getType() == 4) {
                    if (!PackageUtils.isInstallApplication(AnysleShareActivity.this, "com.sina.weibo")) {
                        YKToast.defaultMakeText(AnysleShareActivity.this, "还未安装微博客户端").show();
                    } else {
                        WeiboShareManager.getInstance().shareImageContent(sharePath);
                    }

                }
            }
        });
    }

    @Override
    public void initInjector() {
        DaggerMainComponent
                .builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }


    /**
     * Each Weibo share outcome shows a long toast.
     */
    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
    }

    protected AnysleSharePresenter.AnysleShareUI getShareUI() {
        return this;
    }

}

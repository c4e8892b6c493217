/*
 * Shows a face analysis result over a blurred copy of the user's photo, and offers moving on to
 * the analysis screen or sharing. initView injects the routed extras, so code that reads imageUrl
 * and mAnalyseItem must run after it. Sharing sends the string ScreenUtil returns for the top
 * layout, together with the values from getmY1 and getmY2 as y1 and y2, to the share screen.
 */
package com.obrerex.hair.hair.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.main.ui.activity.YKSimpleActivity;
import com.obrerex.hair.share.util.ScreenUtil;
import com.obrerex.hair.util.BlurUtil;
import com.obrerex.hair.wigdet.AnalyseView3;

@Route(path = "/main/hairStyle/result")
public class HairStyleResultActivity extends YKSimpleActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_next)
    AppCompatTextView mTvNext;
    @BindView(R.id.iv_root)
    ImageView mIvRoot;
    @BindView(R.id.iv_analyse_view)
    AnalyseView3 mAnalyseView;

    @BindView(R.id.layout_index_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.layout_index_bot)
    RelativeLayout mLayoutBot;

    @BindView(R.id.tv_value_1)
    TextView tvValue1;
    @BindView(R.id.tv_value_2)
    TextView tvValue2;
    @BindView(R.id.tv_value_3)
    TextView tvValue3;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Filled from the "iAnalyseItem" extra during ARouter injection; addEvent dereferences it
     * whenever imageUrl is non-empty.
     */
    @Autowired(name = "iAnalyseItem")
    HairStyleIAnalyseItem mAnalyseItem;
    @Autowired(name = "imageUrl")
    public String imageUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_hair_style_result;
    }

    @Override
    public void initView() {
        // Injection fills mAnalyseItem and imageUrl, which the rest of the screen reads.
        ARouter.getInstance().inject(this);
        mTopBar.setVisibility(View.GONE);
    }

    @Override
    public void addEvent() {
        LogUtils.d("HairStyleResultActivity:", imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The file is decoded twice: one bitmap goes unchanged to the analysis view, and the
            // other is scaled and blurred for the background.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            Bitmap bitmapBg = BitmapFactory.decodeFile(imageUrl);
            // Scale the background to cover the screen, then blur it
            float scaleX = PixelUtils.getScreenWidth(this)*1.3f/bitmapBg.getWidth();
            float scaleY = PixelUtils.getScreenHeight(this)*1.3f/bitmapBg.getHeight();
            // Taking the larger factor makes both sides at least 1.3 times the screen, so the
            // image covers it with margin. Example: a 1080x1920 screen and a 1000x1000 photo give
            // scaleX 1.404 and scaleY 2.496, so scale is 2.496 and the result is about 2496x2496.
            float scale = Math.max(scaleX,scaleY);
            Matrix matrix = new Matrix();
            matrix.setScale(scale,scale);
            bitmapBg = Bitmap.createBitmap(bitmapBg,0,0,bitmapBg.getWidth(),bitmapBg.getHeight(),matrix,true);
            bitmapBg = BlurUtil.rsBlur(this,bitmapBg,25);
            mIvRoot.setImageBitmap(bitmapBg);
            mAnalyseView.setiAnalyseItem(mAnalyseItem, bitmap);

            tvValue1.setText(mAnalyseItem.getWuguan().getFace_shape());
            // Numbers are appended to an empty string so setText gets text rather than an int,
            // which TextView would treat as a string resource id.
            tvValue2.setText(mAnalyseItem.getAge() + "");
            tvValue3.setText(mAnalyseItem.getWuguan().getBeauty() + "");

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                actionShare();
                break;
            case R.id.tv_next:
                // Passes the same item and path on, so the analysis screen starts from this
                // result.
                ARouter.getInstance().build("/main/hairStyle/analysis")
                        .withSerializable("iAnalyseItem",mAnalyseItem)
                        .withString("imageUrl",imageUrl)
                        .navigation();
                break;
        }
    }

    private void actionShare() {
        // The string returned for mLayoutTop is sent to the share screen as "ppth".
        String viewBp = ScreenUtil.getViewBp(mLayoutTop);
        LogUtils.d("ppth",mAnalyseView.getmY1()+"==ppth=="+mAnalyseView.getmY2());
        ARouter.getInstance().build("/main/hair/share")
                .withString("imageUrl", imageUrl)
                .withString("ppth", viewBp)
                .withInt("y1", mAnalyseView.getmY1())
                .withInt("y2", mAnalyseView.getmY2())
                .withSerializable("iAnalyseItem", mAnalyseItem)
                .navigation(this);
    }
}

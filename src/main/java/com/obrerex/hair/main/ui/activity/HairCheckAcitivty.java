/*
 * ARouter screen at /main/hairCheck that hides the top bar, decodes a photo from a fixed storage
 * path, merges it with a bitmap from BitmapUtil and shows the result in imageView. addEvent relies
 * on initView having already decoded mImageBtp, because it merges that field.
 */
package com.obrerex.hair.main.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrerex.hair.R;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.util.BitmapUtil;
import com.obrerex.hair.wigdet.AnalyseCircleView;

@Route(path = "/main/hairCheck")
public class HairCheckAcitivty extends YKSimpleActivity {

    /**
     * Static, so a value set elsewhere outlives any single instance of this screen.
     */
    public static HairStyleIAnalyseItem iAnalyseItem;

    /**
     * These views are assigned by HairCheckAcitivty_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_circle)
    AnalyseCircleView circleView;

    @BindView(R.id.iv_circle_img)
    AppCompatImageView circleViewImg;

    @BindView(R.id.iv_circle_img_2)
    AppCompatImageView circleViewImg2;

    @BindView(R.id.iv_circle_img_3)
    AppCompatImageView circleViewImg3;

    @BindView(R.id.iv_image)
    AppCompatImageView imageView;

    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;

    private String imageUrl = "/storage/emulated/0/DCIM/Camera/timg.jpeg";
    private Bitmap mImageBtp;


    @Override
    public void initView() {
        //隐藏头部导航
        mTopBar.setVisibility(View.GONE);
        // decodeFile returns null when the file is missing or cannot be decoded, and that null is
        // then passed to mergeBitmap.
        mImageBtp = BitmapFactory.decodeFile(imageUrl);
    }


    @Override
    public void addEvent() {
        Bitmap mBtpHair = BitmapUtil.getBitmap(this);

        Bitmap bitmap = BitmapUtil.mergeBitmap(mImageBtp, mBtpHair);

        imageView.setImageBitmap(bitmap);
    }


    public void startHolder() {
        // Counts from 10000 to 20000 over 1000 ms, writing each animated integer into tv_amount as
        // text.
        ValueAnimator animator = ValueAnimator.ofInt(10000, 20000);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv_amount.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_hair_check_acitivty;
    }
}

/*
 * Full-screen preview of a single image URL passed as the imageUrl extra, with the top bar hidden.
 * When the loader returns a bitmap, it is scaled uniformly to fit within the screen and shown.
 * Tapping the image closes the screen.
 */
package com.obrerex.hair.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.util.PixelUtils;

/**
 * 图片预览页
 */
public class ImageViewActivity extends YKSimpleActivity{

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    private String imageUrl;

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
        // A missing extra gives null, and addEvent then skips loading.
        imageUrl=getIntent().getStringExtra("imageUrl");
    }

    @Override
    public void addEvent() {
        if(!TextUtils.isEmpty(imageUrl)){
            ImageLoaderUtil.loadImageView(this, imageUrl, ivPhoto
                    , new ImageLoaderUtil.ImageLoaderListener() {
                @Override
                public void onImageLoaderListener(Bitmap resource) {
                    int screenWith=PixelUtils.getScreenWidth(ImageViewActivity.this);
                    int screenHeight=PixelUtils.getScreenHeight(ImageViewActivity.this);
                    // Both axes use the smaller factor, so the aspect ratio is kept and the whole
                    // image fits. For example, a 1080x1920 screen and a 540x1280 bitmap give
                    // factors 2.0 and 1.5; both become 1.5, and the result is 810x1920. Factors
                    // above 1 enlarge small images.
                    float scaleWidth=(float) screenWith/resource.getWidth();
                    float scaleHeight=(float)screenHeight/resource.getHeight();
                    scaleHeight=Math.min(scaleWidth,scaleHeight);
                    scaleWidth=Math.min(scaleWidth,scaleHeight);
                    // 缩放图片动作
                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleWidth, scaleHeight);
                    Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0,resource.getWidth(),resource.getHeight(), matrix, true);
                    ivPhoto.setImageBitmap(bitmap);
                }
            });
        }
        // Closes the preview on tap, whether or not the image has loaded.
        ivPhoto.setOnClickListener(view -> finish());
    }

    /**
     * The extra key must match the one initView reads.
     */
    public static void startTargetActivity(Activity activity,String imageUrl){
        Intent target=new Intent(activity,ImageViewActivity.class);
        target.putExtra("imageUrl",imageUrl);
        activity.startActivity(target);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_view;
    }
}

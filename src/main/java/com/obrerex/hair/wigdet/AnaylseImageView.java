/*
 * Image view that redraws its drawable scaled to fit inside the view with its aspect ratio kept,
 * centred horizontally and pinned to the top edge. onDraw turns the drawable into a bitmap through
 * drawableToBitamp, computes one uniform scale factor, builds a scaled copy and draws it.
 * onMeasure takes the width straight from the parent's spec and gets the height from
 * measureHeight, where an AT_MOST spec yields a fixed dp height that shrinks on short screens.
 */
package com.obrerex.hair.wigdet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.obrerex.hair.base.core.BaseCoreApplication;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;

public class AnaylseImageView extends AppCompatImageView {

    private Context mContext;
    /**
     * Reused on every draw; setScale replaces any earlier scale, so no reset is needed between
     * frames.
     */
    private Matrix mMatrix;
    private Paint mPaint;

    public AnaylseImageView(Context context) {
        this(context,null);
    }

    public AnaylseImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnaylseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // With no drawable there is nothing to draw, and returning here also keeps
        // drawableToBitamp from receiving null.
        if(getDrawable() == null){
            return;
        }
        
        Bitmap bitmap = drawableToBitamp(getDrawable());
        LogUtils.d("AnaylseImageView","imageVIew 高度：" + getHeight());
        LogUtils.d("AnaylseImageView","bitmap 高度：" + bitmap.getHeight() + "宽度：" + bitmap.getWidth());

        float scale = 1f;
        // Scale is the smaller of the two axis ratios, so both sides fit. Example: a 1080x1200
        // view and a 2160x1800 bitmap give min(0.5, 0.667) = 0.5, which yields 1080x900.
        if(bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()){
            scale = Math.min(getWidth()*1.0f / bitmap.getWidth(),getHeight()*1.0f/bitmap.getHeight());
        }

        mMatrix.setScale(scale,scale);
        LogUtils.d("AnaylseImageView","scale:" + scale);
        // A new scaled bitmap is built on each draw; the false filter flag means no bilinear
        // filtering while scaling.
        Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),mMatrix, false);
        LogUtils.d("AnaylseImageView","width==" + mBitmap.getWidth() + "=height=" + mBitmap.getHeight());



        // The left offset is integer half of the spare width, and the top is always 0, so any
        // spare height stays below the image. In the example above the offset is (1080 - 1080) / 2
        // = 0.
        canvas.drawBitmap(mBitmap,(getWidth() - mBitmap.getWidth())/2,0,mPaint);

    }

    /**
     * Drawable转Bitmap
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, with no copy drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables that report no intrinsic size are rendered at the view's current size; if both
        // that size and the intrinsic size are zero, Bitmap.createBitmap throws
        // IllegalArgumentException.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and setMeasuredDimension then replaces its result with the
        // two values below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidthSize = measureWidth(widthMeasureSpec);
        int mHeightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(mWidthSize,mHeightSize);
    }

    /**
     * 测量宽度
     */
    private int measureWidth(int measureSpec) {
        // The mode is ignored here, so under an UNSPECIFIED spec the width is whatever size that
        // spec carries.
        int width = MeasureSpec.getSize(measureSpec);
        return width;
    }

    /**
     * 测量高度
     */
    private int measureHeight(int measureSpec){
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        // AT_MOST ignores the parent's limit: the height starts at 400 dp and loses one dp for
        // each dp the screen is shorter than 667. Example: a 600 dp screen gives 400 - 67 = 333
        // dp, which is then converted to pixels.
        if(mode == MeasureSpec.AT_MOST){
            int defaultHeight = 400;
            int screenHeight = PixelUtils.getScreenHeightDp(BaseCoreApplication.getInstance());
            if(screenHeight < 667){
                defaultHeight = defaultHeight - (667 - screenHeight);
            }
            result = PixelUtils.dp2px(BaseCoreApplication.getInstance(),defaultHeight);
        }else if(mode == MeasureSpec.EXACTLY){
            result = size;
        }else{
             result = size;
        }

        return result;
    }
}

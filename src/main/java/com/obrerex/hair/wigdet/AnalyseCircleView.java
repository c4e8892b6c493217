/*
 * Draws a bitmap at its natural size in the view's top-left corner and marks the first sixteen
 * landmark points of an analysis item on top of it as small white dots. setData supplies both the
 * item and the bitmap. onDraw adds nothing of its own until both are set. The points are drawn in
 * the bitmap's own pixel coordinates, with no scaling.
 */
package com.obrerex.hair.wigdet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

/**
 * 输出用图片和点的View
 */

public class AnalyseCircleView extends ImageView {
    private Context mContext;
    private Paint mPaintImage,mPaintCircle;

    private HairStyleIAnalyseItem iAnalyseItem;

    private Bitmap mOriginBmp;

    public AnalyseCircleView(Context context) {
        this(context,null);
    }

    public AnalyseCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public AnalyseCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        mPaintImage=new Paint();
        mPaintImage.setAntiAlias(true);

        mPaintCircle=new Paint();
        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // super.onDraw has already drawn any drawable set through ImageView; the bitmap and dots
        // are added only after setData has given both a non-null item and a non-null bitmap.
        if (iAnalyseItem == null || mOriginBmp == null){
            return;
        }

        onDrawImageView(canvas);
        drawFaceStyle(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void onDrawImageView(Canvas canvas) {
        LogUtils.d("==onDrawImageView==");
        // Drawn at offset 0,0 with no matrix, so bitmap pixel coordinates equal view coordinates,
        // which is what lets drawFaceStyle use raw landmark values.
        canvas.drawBitmap(mOriginBmp, 0, 0, mPaintImage);
    }


    /**
     * Replaces both the item and the bitmap; passing either as null turns the custom drawing off
     * at the next onDraw.
     */
    public void setData(HairStyleIAnalyseItem iAnalyseItem, Bitmap originBmp) {
        this.iAnalyseItem = iAnalyseItem;
        this.mOriginBmp = originBmp;
        requestLayout();
    }
    /**
     * 生成点的函数
     */
    private void drawFaceStyle(Canvas canvas) {

        // Reads indexes 0 to 15, so a non-empty landmark list must hold at least 16 points; each
        // point is an int array with x at [0] and y at [1].
        if (iAnalyseItem.getLandmarks() != null && iAnalyseItem.getLandmarks().size() > 0) {
            //绘制脸的轮廓
            for (int i = 0; i < 16; i++) {
                int[] xyPoint= iAnalyseItem.getLandmarks().get(i);
                canvas.drawCircle(xyPoint[0], xyPoint[1], PixelUtils.dp2px(YKApplication.getInstance(),2), mPaintCircle);
            }
        }

    }
}

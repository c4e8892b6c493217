/*
 * Draws one open ring, 300 degrees of a circle with a 150dp radius centered in the view, whose
 * stroke fades from pink to light blue along its length. onMeasure fixes the ring's rectangle, and
 * each onDraw builds a rotated sweep gradient for the stroke.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.obrerex.hair.base.util.PixelUtils;

/**
 * 渐变色，中间空的圆环
 */
public class GradientRingView extends View {

    private Paint mArcPaint;
    private int mCenterPointX;
    private int mCenterPointY;
    private RectF mArcRectF;
    private int mArcRadius;

    public GradientRingView(Context context) {
        super(context);
        initPaint();
    }

    public GradientRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public GradientRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(PixelUtils.dp2px(getContext(),10));
        mArcPaint.setColor(Color.parseColor("#EA80FC"));
        mArcRadius = PixelUtils.dp2px(getContext(),150);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The ring is centered in the measured size, and onDraw relies on this rectangle already
        // existing.
        mCenterPointX = mWidth / 2;
        mCenterPointY = mHeight / 2;
        mArcRectF = new RectF(mCenterPointX - mArcRadius,
                mCenterPointY - mArcRadius,
                mCenterPointX + mArcRadius,
                mCenterPointY + mArcRadius);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置弧形的渐变色
        SweepGradient sweepGradient = new SweepGradient(canvas.getWidth()/2,canvas.getHeight()/2,
                new int[]{
                        Color.parseColor("#EA80FC"),
                        Color.parseColor("#80D8FF"),
                },new float[]{0,0.8163333f});
        //对角度进行偏转
        Matrix matrix = new Matrix();
        // A SweepGradient begins at 0 degrees, so rotating it by 65 lines the pink start up with
        // the arc's start at 65; the blue stop at 0.8163333 of a turn lands about 294 degrees
        // later, just before the arc's 300 degree end.
        matrix.setRotate(65,canvas.getWidth()/2,canvas.getHeight()/2);
        sweepGradient.setLocalMatrix(matrix);
        mArcPaint.setShader(sweepGradient);
        // The shader replaces the plain color set in initPaint.
        canvas.drawArc(mArcRectF,65,300,false,mArcPaint);
    }

}

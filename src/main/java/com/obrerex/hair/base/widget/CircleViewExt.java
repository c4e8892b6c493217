/*
 * Draws a filled circle sized to the view over a darker translucent circle built from a radial
 * gradient. onMeasure derives the center and radius from the measure spec, initData sets a red
 * default fill, and setColorValue changes the fill and queues a redraw.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CircleViewExt extends View {
    // 圆心x坐标
    private int mCircleCenterX;
    // 圆心y坐标
    private int mCircleCenterY;
    // 圆的半径
    private int mCircleRadius;
    // 画笔
    private Paint mPaint;
    public CircleViewExt(Context context) {
        this(context, null);
    }

    public CircleViewExt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new paint and shader are built on each draw, so they always match the center and
        // radius from the last measure.
        Paint mbackPaint = new Paint();
        mbackPaint.setAntiAlias(true);
        //实例化一个着色器，设置 颜色渐变
        Shader mRadialGradientC = new RadialGradient(
                mCircleCenterX,// 中心点X坐标
                mCircleCenterY,// 中心点Y坐标
                mCircleRadius + 10,// 半径
                new int[]{Color.argb(100, 0, 0, 0), Color.argb(0, 255, 255, 255)},
                new float[]{0.9f,
                        1.0f},
                Shader.TileMode.MIRROR);// 填充模式
        // The gradient reaches 10 px past the circle and fades between 0.9 and 1.0 of that length:
        // for radius 50 the fade runs from 54 to 60 px, outside the 50 px circle, so the back
        // circle gets the first color throughout.
        mbackPaint.setShader(mRadialGradientC);
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius,mbackPaint);
        // The fill circle has the same radius as the back circle, so an opaque fill hides the back
        // circle completely.
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius,mPaint);
    }

    @Override
    protected void
    onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取测量规格
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 初始化 mCircleRadius
        mCircleRadius = Math.min(width, height) / 2;
        // 初始化圆心x坐标
        mCircleCenterX = width / 2;
        // 初始化圆心y坐标
        mCircleCenterY = height / 2;
    }
    private int colorValue;
    private void initData() {
        colorValue = Color.parseColor("#ff0000");
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(colorValue);
    }
    /**
     * color is an ARGB int applied straight to the paint. No string parsing happens here.
     */
    public void setColorValue(int color) {
        colorValue = color;
        mPaint.setColor(colorValue);
        postInvalidate();
    }
    public int getColorValue() {
        return colorValue;
    }
}

/*
 * Draws a filled circle sized to the view, with a black circle of the same size painted underneath
 * so that a translucent fill color shows over black. onMeasure derives the center and radius,
 * initData sets a white default fill, and setColorValue swaps the fill color and queues a redraw.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    // 圆心x坐标
    private int mCircleCenterX;
    // 圆心y坐标
    private int mCircleCenterY;
    // 圆的半径
    private int mCircleRadius;
    // 画笔
    private Paint mPaint;
    private Paint mBlackPaint;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black circle goes first, so any alpha in the fill lets it show through; an opaque
        // fill covers it fully.
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius,mBlackPaint);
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
    /**
     * Holds whatever setColorValue last received, or white from initData; it is never read back
     * from the paint.
     */
    private int colorValue;
    private String colorHex;
    private void initData() {
        // The default fill is white. colorHex stays null until setColorValue is called.
        colorValue = Color.parseColor("#ffffff");
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mBlackPaint = new Paint();
        mBlackPaint.setAntiAlias(true);
        // Both paints fill with antialiasing, but only the fill paint's color ever changes after
        // this.
        mBlackPaint.setStyle(Paint.Style.FILL);
        mBlackPaint.setColor(Color.parseColor("#000000"));

        mPaint.setColor(colorValue);
    }

    /**
     * Only hexColor sets the paint. color is stored for getColorValue alone.
     * Color.parseColor throws IllegalArgumentException on an unparseable string. postInvalidate
     * may be called from any thread.
     */
    public void setColorValue(int color,String hexColor) {
        colorValue = color;
        colorHex = hexColor;
        mPaint.setColor(Color.parseColor(hexColor));
        postInvalidate();
    }

    public int getColorValue() {
        return colorValue;
    }

    public String getColorHex() {
        return colorHex;
    }
}

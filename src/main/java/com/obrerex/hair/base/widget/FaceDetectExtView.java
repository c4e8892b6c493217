/*
 * Draws a faint full ring, short accent arcs on it and two longer arcs on a larger ring, with one
 * inner arc spinning. onMeasure fixes the center, both radii and their bounding boxes, and draw
 * paints everything from those values. The repeating animator writes the start angle through
 * setMInnerCircleStarAngle, which queues a redraw. Nothing spins until startAnimator is called,
 * and detaching cancels the animation.
 */
package com.obrerex.hair.base.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.PixelUtils;

public class FaceDetectExtView extends View {
    private Paint mInnerPaint;
    private Paint mArcPaint;
    private int mCriclePointX;
    private int mCriclePointY;
    private int mOutterCricleRadius;
    private int mInnerCricleRadius;
    // 内圆旋转弧线相对起始角度的偏移
    private int mInnerGapAngle;
    private int mInnerCircleStarAngle;
    private RectF mInnerRectF;
    private RectF mOutterRectF;
    private int mStrokeWidth;
    private   Context mContext;

    private ObjectAnimator mInnerRotateAnimation;
    // 动画集
    private AnimatorSet mInnerRotateAnimatorSet;

    public FaceDetectExtView(Context context) {
        this(context, null);
    }

    public FaceDetectExtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectExtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //偏移角度为圆的1/4
        mInnerGapAngle = 360/4;
        initPaint();
        initView();
        initAimator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //圆心坐标
        mCriclePointX = width / 2;
        mCriclePointY = height / 2;
        //内圆半径为圆心横坐标的0.6倍，外圆半径比内圆大20dp
        mInnerCricleRadius = (int) (mCriclePointX * 0.6);
        mOutterCricleRadius = mInnerCricleRadius + PixelUtils.dp2px(
                mContext, 20);

        // The arcs need these bounding boxes, which exist only after the first measure.
        mInnerRectF = new RectF(mCriclePointX - mInnerCricleRadius,
                mCriclePointY - mInnerCricleRadius, mCriclePointX + mInnerCricleRadius, mCriclePointY +
                mInnerCricleRadius);
        mOutterRectF = new RectF(mCriclePointX - mOutterCricleRadius,
                mCriclePointY - mOutterCricleRadius, mCriclePointX + mOutterCricleRadius, mCriclePointY +
                mOutterCricleRadius);
    }

    private void initPaint() {
        mStrokeWidth = PixelUtils.dp2px(mContext, 3);
        // The ring paint's alpha of 25 out of 255 is set after its color because setColor replaces
        // the alpha channel.
        mInnerPaint = new Paint();
        //抗锯齿
        mInnerPaint.setAntiAlias(true);
        //设置不填充绘图样式
        mInnerPaint.setStyle(Paint.Style.STROKE);
        //设置画笔颜色
        mInnerPaint.setColor(ColorUtil.getColor
                (R.color.color_000000));
        //设置画笔宽度
        mInnerPaint.setStrokeWidth(mStrokeWidth);
        //设置画笔透明度
        mInnerPaint.setAlpha(25);
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setColor(ColorUtil.getColor
                (R.color.colorAccent));
        mArcPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //绘制内圆
        canvas.drawCircle(mCriclePointX, mCriclePointY,
                mInnerCricleRadius, mInnerPaint);
        //内圆扫描不完整圆
        canvas.drawArc(mInnerRectF, -30f, -30f, false, mArcPaint);
        // Angles count in degrees from 3 o'clock and negative sweeps turn counterclockwise, so the
        // fixed arcs span -30 to -60 and -150 to -180, both above the center.
        canvas.drawArc(mInnerRectF, -150f, -30f, false, mArcPaint);
        // The spinning arc starts 90 degrees past the animated angle: at angle 0 it runs from 90
        // back to 60.
        canvas.drawArc(mInnerRectF, mInnerCircleStarAngle +
                mInnerGapAngle, -30f, false, mArcPaint);
        //外圆扫描不完整圆
        canvas.drawArc(mOutterRectF, 120f, -135f, false,
                mArcPaint);
        // The outer arcs run from 120 back to -15 and from -60 back to -195, two opposite 135
        // degree sweeps.
        canvas.drawArc(mOutterRectF, -60f, -135f, false,
                mArcPaint);
    }

    public void initAimator() {
        // The property name maps to setMInnerCircleStarAngle by capitalizing its first letter, so
        // renaming that setter stops the animation. The null checks make repeat calls do nothing.
        if (mInnerRotateAnimation == null) {
            //顺时针旋转 0到360度
            mInnerRotateAnimation = ObjectAnimator.ofInt(this,
                    "mInnerCircleStarAngle", 0, 360);
            mInnerRotateAnimation.setDuration(1500);
            mInnerRotateAnimation.setInterpolator(new LinearInterpolator());
            //无限循环
            mInnerRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (null == mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet = new AnimatorSet();
            // The set holds one endless animator, adding an 800 ms delay before the first 1500 ms
            // turn.
            mInnerRotateAnimatorSet.playSequentially(mInnerRotateAnimation);
            //延迟启动
            mInnerRotateAnimatorSet.setStartDelay(800);
        }
    }

    private void initView() {
    }

    public int getMInnerCircleStarAngle() {
        return mInnerCircleStarAngle;
    }

    public void setMInnerCircleStarAngle(int
                                                 mInnerCircleStarAngle) {

        // Runs on each animator frame; postInvalidate queues the redraw and also works off the
        // main thread.
        this.mInnerCircleStarAngle = mInnerCircleStarAngle;
        postInvalidate();
    }

    public void startAnimator() {
        if (null != mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless turn ends with the view, so it no longer holds the view or redraws it.
        if (null != mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}

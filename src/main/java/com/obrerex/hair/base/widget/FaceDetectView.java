/*
 * Draws a face-scanning overlay onto its own transparent surface: a faint full circle carrying
 * three short arcs, surrounded by a larger ring of two long arcs, with the two sets spinning in
 * opposite directions. The constructor reads the colors, widths and gaps from attributes and
 * builds the paints, and onMeasure fixes the center, radii and arc rectangles. Two ObjectAnimators
 * drive the rotation angles through setters found by name; each setter stores its angle and
 * redraws the whole frame through onToDraw, which locks the surface canvas. The animations start
 * when the surface is created and end when it is destroyed.
 */
package com.obrerex.hair.base.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.PixelUtils;

/**
 * Description:人脸识别自定义View
 *
 */
public class FaceDetectView extends SurfaceView implements Animator.AnimatorListener, SurfaceHolder.Callback {

    private Context mContext;
    /**
     * 画笔
     */
    private Paint mInnerPaint;
    private Paint mInnerArcPaint;
    private Paint mOutterArcPaint;
    private int mStrokeWidth;
    /**
     * x轴中心点
     */
    private int mCriclePointX;
    /**
     * y轴中心点
     */
    private int mCriclePointY;
    /**
     * 小圆半径
     */
    private int mInnerCricleRadius;
    /**
     * 小圆弧及其外切矩形
     */
    private RectF mInnerRectF;
    /**
     * 大圆半径
     */
    private int mOutterCricleRadius;
    /**
     * 大园弧及其外切矩形
     */
    private RectF mOutterRectF;

    /**
     * 小圆的三弧间隙
     */
    private int mInnerGapAngle;
    /**
     * 大圆的两弧间隙
     */
    private int mOutterGapAngle;

    /**
     * 外圈
     */
    private int mOutterArcColor;

    private int mInnerArcWidth;
    private int mOutterArcWidth;
    /**
     * 内圈的颜色
     */
    private int mInnerArcColor;

    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    private ObjectAnimator mInnerRotateAnimation;
    private ObjectAnimator mOutterRotateAnimation;
    private AnimatorSet mInnerRotateAnimatorSet;
    private AnimatorSet mOutterRotateAnimatorSet;
    /**
     * Current rotation offsets in degrees, written by the animator setters and added to every arc
     * start angle in onToDraw; the inner one climbs from 0 to 360, the outer one falls from 360 to
     * 0.
     */
    private int mOutterCircleStarAngle;
    private int mInnerCircleStarAngle;



    public FaceDetectView(Context context) {
        this(context, null);
    }

    public FaceDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Attributes are read before initPaint runs because the arc paints take their colors and
        // stroke widths from these fields; the defaults are gaps of 90 and 45 degrees, white arcs
        // and 8dp widths.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FaceAnimator, defStyleAttr, 0);

        mContext = context;
        mInnerGapAngle = typedArray.getInt(R.styleable.FaceAnimator_inner_circle_gap, 90);
        mOutterGapAngle = typedArray.getInt(R.styleable.FaceAnimator_outter_circle_gap, 45);
        mOutterArcColor = typedArray.getColor(R.styleable.FaceAnimator_outter_arc_color, Color.parseColor("#ffffff"));
        mInnerArcColor = typedArray.getColor(R.styleable.FaceAnimator_inner_arc_color, Color.parseColor("#ffffff"));
        mInnerArcWidth = typedArray.getDimensionPixelSize(R.styleable.FaceAnimator_inner_arc_width, PixelUtils.dp2px(mContext,8));
        mOutterArcWidth = typedArray.getDimensionPixelSize(R.styleable.FaceAnimator_outter_arc_width, PixelUtils.dp2px(mContext,8));
        typedArray.recycle();

        initPaint();

        initView();

        initAimator();


    }

    /**
     * Starting the animations here ties drawing to the surface: every animation frame calls
     * onToDraw, which needs a surface to lock a canvas from.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (null != mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet.start();
        }
        if (null != mOutterRotateAnimatorSet) {
            mOutterRotateAnimatorSet.start();
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * Ending both sets stops the per-frame setter calls once the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (null != mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet.end();
        }
        if (null != mOutterRotateAnimatorSet) {
            mOutterRotateAnimatorSet.end();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The center sits 95dp above the view's midpoint, and the inner radius is 65% of half the
        // width, so a width of 1000 px gives center X 500 and an inner radius of 325 px; the outer
        // radius is 45dp larger.
        mCriclePointX = mWidth / 2;
        mCriclePointY = mHeight / 2- PixelUtils.dp2px(mContext,95);

        /**
         * 内切圆的半径
         */
        mInnerCricleRadius = (int) (mCriclePointX * 0.65);
        mOutterCricleRadius = mInnerCricleRadius + PixelUtils.dp2px(mContext,45);
        /**
         * 计算内切圆的上下左右的位置点
         */
        mInnerRectF = new RectF(mCriclePointX - mInnerCricleRadius, mCriclePointY - mInnerCricleRadius, mCriclePointX + mInnerCricleRadius, mCriclePointY + mInnerCricleRadius);
        /**
         * 计算外接圆的上下左右的位置点
         */
        mOutterRectF = new RectF(mCriclePointX - mOutterCricleRadius, mCriclePointY - mOutterCricleRadius, mCriclePointX + mOutterCricleRadius, mCriclePointY + mOutterCricleRadius);

    }

    private void initPaint() {
        mStrokeWidth = PixelUtils.dp2px(mContext, 3);
        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setStyle(Paint.Style.STROKE);
        mInnerPaint.setColor(ColorUtil.getColor(R.color.color_000000));
        mInnerPaint.setStrokeWidth(mStrokeWidth);
        // An alpha of 25 out of 255 turns the black base circle into a faint track behind the
        // inner arcs.
        mInnerPaint.setAlpha(25);

        mOutterArcPaint = new Paint();
        mOutterArcPaint.setAntiAlias(true);
        mOutterArcPaint.setStyle(Paint.Style.STROKE);
        mOutterArcPaint.setColor(mOutterArcColor);
        mOutterArcPaint.setStrokeWidth(mOutterArcWidth);

        mInnerArcPaint = new Paint();
        mInnerArcPaint.setAntiAlias(true);
        mInnerArcPaint.setStyle(Paint.Style.STROKE);
        mInnerArcPaint.setColor(mInnerArcColor);
        mInnerArcPaint.setStrokeWidth(mInnerArcWidth);

    }

    private void initView() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // A translucent surface placed on top of the window lets whatever lies behind show through
        // wherever the canvas has been cleared.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);
    }

    public void onToDraw() {
        try {
            synchronized (mSurfaceHolder) {
                /**
                 * 使用Canvas画圆
                 */
                mCanvas = mSurfaceHolder.lockCanvas();
                // lockCanvas can return null, for example when no surface exists, and then both
                // drawing and unlocking are skipped.
                if (null != mCanvas) {
                    // CLEAR mode wipes every pixel to transparent whatever color is given, which
                    // erases the previous frame before redrawing.
                    mCanvas.drawColor(Color.parseColor("#55000000"), PorterDuff.Mode.CLEAR);
                    mCanvas.drawCircle(mCriclePointX,
                        mCriclePointY,
                        mInnerCricleRadius,
                        mInnerPaint);
                        //内切圆逆时针，三个弧
                    mCanvas.drawArc(mInnerRectF, mInnerCircleStarAngle + mInnerGapAngle, -30, false, mInnerArcPaint);
                    // Each inner arc sweeps 30 degrees counterclockwise from starts offset by 0,
                    // -120 and -210; with the default 90 degree gap and angle 0, the arcs cover 60
                    // to 90, -60 to -30 and -150 to -120 degrees.
                    mCanvas.drawArc(mInnerRectF, mInnerCircleStarAngle + mInnerGapAngle - 120 , -30, false, mInnerArcPaint);
                    mCanvas.drawArc(mInnerRectF, mInnerCircleStarAngle + mInnerGapAngle - 210 , -30, false, mInnerArcPaint);
                    //外切圆顺时针，两个弧
                    mCanvas.drawArc(mOutterRectF, mOutterCircleStarAngle +mOutterGapAngle + 75 , 120, false, mOutterArcPaint);
                    // The two outer arc starts are 180 degrees apart and each arc sweeps 120
                    // degrees clockwise, which leaves two 60 degree gaps; with the default 45
                    // degree gap and angle 0, they cover 120 to 240 and -60 to 60 degrees.
                    mCanvas.drawArc(mOutterRectF, mOutterCircleStarAngle +mOutterGapAngle - 105, 120, false, mOutterArcPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != mCanvas) {
                // Unlocking in finally posts the frame even if a draw call throws, so the surface
                // does not stay locked.
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }


    public void initAimator() {
        //内切圆旋转动画
        if (null == mInnerRotateAnimation) {
            // ObjectAnimator turns this property name into the setter setMInnerCircleStarAngle by
            // capitalizing its first letter, so renaming either side breaks the rotation; one full
            // turn takes 3000 ms at constant speed and repeats forever.
            mInnerRotateAnimation = ObjectAnimator.ofInt(this, "mInnerCircleStarAngle", new int[]{0, 360});
            mInnerRotateAnimation.setDuration(3000);
            mInnerRotateAnimation.setInterpolator(new LinearInterpolator());
            mInnerRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (null == mInnerRotateAnimatorSet) {
            mInnerRotateAnimatorSet = new AnimatorSet();
            mInnerRotateAnimatorSet.playSequentially(mInnerRotateAnimation);
            // The set holds just this one animator and adds a 500 ms delay before the first turn.
            mInnerRotateAnimatorSet.setStartDelay(500);
        }

        //外切圆旋转动画
        if (null == mOutterRotateAnimation) {
            // Counting from 360 down to 0 turns the outer ring the opposite way from the inner
            // one, at the same speed.
            mOutterRotateAnimation = ObjectAnimator.ofInt(this, "mOutterCircleStarAngle", new int[]{360, 0});
            mOutterRotateAnimation.setDuration(3000);
            mOutterRotateAnimation.setInterpolator(new LinearInterpolator());
            mOutterRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (null == mOutterRotateAnimatorSet) {
            mOutterRotateAnimatorSet = new AnimatorSet();
            mOutterRotateAnimatorSet.playSequentially(mOutterRotateAnimation);
            mOutterRotateAnimatorSet.setStartDelay(500);
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Each animation frame calls this setter and it redraws at once, so the redraw rate follows
     * the animator's updates.
     */
    public void setMInnerCircleStarAngle(int currectValue) {
        mInnerCircleStarAngle = currectValue;
        //重新绘制
        onToDraw();
    }
    public void setMOutterCircleStarAngle(int currectValue) {
        mOutterCircleStarAngle = currectValue;
        //重新绘制
        onToDraw();
    }

}

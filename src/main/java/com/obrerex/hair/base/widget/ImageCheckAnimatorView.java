/*
 * Draws a looping animation of concentric rings, rotating arcs and two moving dots on a
 * translucent SurfaceView that sits above the window. The constructor builds the paints, default
 * angles and three infinite rotation animators. onMeasure derives the center and radii.
 * surfaceCreated starts the animators, and each one writes its angle field through a setter. Only
 * the outer-angle setter repaints: it locks the surface canvas, clears it, recomputes the dot
 * positions and draws every layer, so the inner and ring angles show up on that next frame.
 * surfaceDestroyed ends the animators.
 */
package com.obrerex.hair.base.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.PixelUtils;

public class ImageCheckAnimatorView extends SurfaceView implements SurfaceHolder.Callback {


     /**
      * Taken from getHolder() in initView and used for every lock and unlock of the drawing
      * canvas.
      */
     private  SurfaceHolder mSurfaceHolder;

    private Paint mOutterArcPaint;//外层扇形画笔
    private Paint mCenterPaint;//中心圆点画笔
    private Paint mCirclePaint;//内层空心大圆画笔   外环小圆
    private Paint mArcPaint;//内层扇形画笔
    private Paint mMultiColorPaint;//渐变上层画笔
    private Paint mMultiColorPaint2;//渐变下层画笔
    private Paint mCircleDotPaint;//圆点画笔
    private Paint mPaintRing;//环形画笔
    /**
     * Only valid between lockCanvas and unlockCanvasAndPost in onDrawImageView; the onDraw*
     * helpers draw on it and must only run inside that window.
     */
    private  Canvas mCanvas;

    private int mWidth;
    private int mHeight;
    private int mCenterPointX;//中心点X坐标
    private int mCenterPointY;//中心点Y坐标
    private int mCenterCricleRadius;//中心圆点半径
    private int mInnerCricleRadius;//内层大空心圆半径
    private int mInnerCricleRadius_1;//内层小空心圆半径
    private int mOutterCricleRadius;//外层环形半径

    private RectF mInnerArcRectF;//内扇形矩形
    private RectF mOutterRectF;//外扇形矩形
    private RectF mInnerRingRect;//内环形矩形
    private RectF mMultiArcRectF;//多彩扇形矩形
    /**
     * Angles in degrees, following Canvas.drawArc: 0 is three o'clock and positive runs clockwise.
     * The animators write them by property name, so the setter names must match these names.
     */
    private int startArcInnerAngle, startArcOutterAngle,startArcRingAngle;//内扇形开始角度 外扇形开始角度 环形开始角度





    private int mRingWidth;//环形宽度
    private int mMultiCricleRadius;//渐变色圆半径

    private int startPointX_1,startPointY_1,startPointX_2,startPointY_2;//动点开始坐标
    /**
     * Each dot angle sits 10 degrees before the start of one colored arc.
     */
    private float mStartAngle1,mStartAngle2;//动点开始角度

    private SweepGradient mSweepGradient1;//多彩扇形渐变色
    private SweepGradient mSweepGradient2;//多彩扇形渐变色

    private ObjectAnimator mOutterRotateAnimation;// 外扇形动画
    private ObjectAnimator mInnerRotateAnimation;// 内扇形动画
    private ObjectAnimator mRingRotateAnimation;// 彩色环动画
    private AnimatorSet mOutterRotateAnimatorSet;
    private AnimatorSet mInnerRotateAnimatorSet;
    private AnimatorSet mRingRotateAnimatorSet;

    private Context mContext;

    /**
     * 主要用于在XML视图中使用。调用顺序：1 执行带有两个参数的构造方法
     *
     * @param context
     * @param attrs
     */
    public ImageCheckAnimatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 主要用于在代码进行参数调整。调用顺序：1
     *
     * @param context
     */
    public ImageCheckAnimatorView(Context context) {
        this(context, null);
    }

    /**
     * initPaint must run before the first measure because it sets mRingWidth, which the geometry
     * in onMeasure depends on; initAimator runs last and binds the animators to this view.
     */
    public ImageCheckAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        initView();//初始化view
        initPaint();//初始化画笔
        initData();//初始化默认参数
        initAimator();//初始化动画
    }










    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        if(mOutterRotateAnimatorSet!=null) {
            mOutterRotateAnimatorSet.start();
        }
        if(mInnerRotateAnimatorSet!=null){
            mInnerRotateAnimatorSet.start();
        }
        if(mRingRotateAnimatorSet!=null){
            mRingRotateAnimatorSet.start();
        }
    }

    /**
     * 停止动画方法。
     */
    public  void  stopAnimatorView(){
        if(mOutterRotateAnimatorSet!=null) {
            mOutterRotateAnimatorSet.end();
        }
        if(mInnerRotateAnimatorSet!=null){
            mInnerRotateAnimatorSet.end();
        }
        if(mRingRotateAnimatorSet!=null){
            mRingRotateAnimatorSet.end();
        }
     }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopAnimatorView();
    }

    /**
     * 1.初始化View 设置surface
     */
    private void initView() {

        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // Together with setZOrderOnTop, the translucent format lets pixels cleared each frame show
        // whatever lies beneath the view.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);//置于窗口顶层
        setFocusable(true); //设置view能够获取焦点
        setKeepScreenOn(true); //设置view能够保持屏幕常处于唤醒状态
        setFocusableInTouchMode(true); //设置view能够接收touch事件

    }


    /**
     * 2.初始化画笔
     */
    private void initPaint() {
        // Set here, not in initData, because it is also the ring paint's stroke width; onMeasure
        // uses it for every radius beyond the inner circle.
        mRingWidth  = PixelUtils.dp2px(mContext,25f);
        //画笔色--环
        mPaintRing = new Paint();
        mPaintRing.setAntiAlias(true);
        mPaintRing.setStyle(Paint.Style.STROKE);
        mPaintRing.setColor(Color.parseColor("#FFFFFF"));
        // 255 * 0.1 = 25.5, truncated to 25, which makes the ring a faint white band.
        mPaintRing.setAlpha((int)(255*0.1f));
        mPaintRing.setStrokeWidth(mRingWidth);//设置画笔的宽度

        //外层扇形画笔
        mOutterArcPaint = new Paint();
        mOutterArcPaint.setAntiAlias(true);
        mOutterArcPaint.setStyle(Paint.Style.STROKE);
        mOutterArcPaint.setColor(Color.parseColor("#FFFFFF"));
        // 80 of 255 is about 31% opacity; the thin circles use the same value.
        mOutterArcPaint.setAlpha(80);
        mOutterArcPaint.setStrokeWidth(PixelUtils.dp2px(mContext,2f));//设置画笔的宽度

        //中心圆点画笔
        mCenterPaint = new Paint();
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setStyle(Paint.Style.FILL);
        mCenterPaint.setColor(ColorUtil.getColor(R.color.color_white));

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.parseColor("#FFFFFF"));
        mCirclePaint.setAlpha(80);
        mCirclePaint.setStrokeWidth(PixelUtils.dp2px(mContext,2f));//设置画笔的宽度


        //内层扇形画笔
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setColor(ColorUtil.getColor(R.color.color_white));
        mArcPaint.setStrokeWidth(PixelUtils.dp2px(mContext,2f));//设置画笔的宽度

        //多彩扇形画笔---上层
        mMultiColorPaint= new Paint();
        mMultiColorPaint.setAntiAlias(true);
        mMultiColorPaint.setStyle(Paint.Style.STROKE);
        mMultiColorPaint.setColor(ColorUtil.getColor(R.color.color_white));
        mMultiColorPaint.setStrokeWidth(PixelUtils.dp2px(mContext,10f));//设置画笔的宽度

        //多彩扇形画笔--下层
        mMultiColorPaint2 = new Paint();
        mMultiColorPaint2.setAntiAlias(true);
        mMultiColorPaint2.setStyle(Paint.Style.STROKE);
        mMultiColorPaint2.setColor(ColorUtil.getColor(R.color.color_white));
        mMultiColorPaint2.setStrokeWidth(PixelUtils.dp2px(mContext,10f));//设置画笔的宽度

        //圆点画笔
        mCircleDotPaint = new Paint();
        mCircleDotPaint.setAntiAlias(true);//去除锯齿
        mCircleDotPaint.setStyle(Paint.Style.FILL);
        mCircleDotPaint.setColor(ColorUtil.getColor(R.color.color_white));
        mCircleDotPaint.setStrokeWidth(PixelUtils.dp2px(mContext,2f));//设置画笔的宽度
    }

    /**
     * 3.初始化默认参数
     */
    private void initData() {
        mCenterCricleRadius  = PixelUtils.dp2px(mContext,2.0f);
        this.startArcOutterAngle = 120;
        this.startArcInnerAngle  = 90;
        this.startArcRingAngle = -115;
        // With the defaults these are -125 and 55 degrees, 180 apart like the two colored arcs.
        mStartAngle1 = startArcRingAngle-10;
        mStartAngle2 = startArcRingAngle+180-10;

    }

    /**测量view长宽*/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the raw spec sizes rather than the measured size, so the center is half of whatever
        // the parent offered.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mCenterPointX = mWidth/2;
        mCenterPointY = mHeight/2;
        mInnerCricleRadius  = PixelUtils.dp2px(mContext,100.0f);
        // A stroke is centered on its path, so a path radius of 100dp + 12.5dp with a 25dp stroke
        // paints a band from 100dp to 125dp. The inner edge of that band lies on the inner circle.
        mInnerRingRect = new RectF(mCenterPointX-mInnerCricleRadius-mRingWidth/2, mCenterPointY-mInnerCricleRadius-mRingWidth/2, mCenterPointX+mInnerCricleRadius+mRingWidth/2, mCenterPointY+mInnerCricleRadius+mRingWidth/2);
        mInnerCricleRadius_1  = PixelUtils.dp2px(mContext,16.0f);

        // 125dp, the outer edge of the ring band, which is where the outer arcs are drawn.
        mOutterCricleRadius  = mInnerCricleRadius+mRingWidth;
        mInnerArcRectF = new RectF(mCenterPointX-mInnerCricleRadius, mCenterPointY-mInnerCricleRadius, mCenterPointX+mInnerCricleRadius, mCenterPointY+mInnerCricleRadius) ;
        // The middle of the band (112.5dp, with integer halving of the pixel width). The colored
        // arcs and dots are centered in the ring.
        mMultiCricleRadius= mInnerCricleRadius+mRingWidth/2;
        mMultiArcRectF = new RectF(mCenterPointX-mMultiCricleRadius, mCenterPointY-mMultiCricleRadius, mCenterPointX+mMultiCricleRadius, mCenterPointY+mMultiCricleRadius) ;
        mOutterRectF = new RectF(mCenterPointX-mOutterCricleRadius, mCenterPointY-mOutterCricleRadius, mCenterPointX+mOutterCricleRadius, mCenterPointY+mOutterCricleRadius) ;
    }
    /**
     * 使用三角函数计算出渐变扇形上两个圆的坐标点
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Degrees are converted to radians, and y grows downward, matching drawArc. For -125
        // degrees, cos ≈ -0.574 and sin ≈ -0.819, so the dot lands at about (cx - 0.574r, cy -
        // 0.819r).
        startPointY_1  = (int) (mCenterPointY + (mMultiCricleRadius* Math.sin((mStartAngle1 / 180f) * Math.PI)));
        startPointX_1  = (int) (mCenterPointX + (mMultiCricleRadius* Math.cos((mStartAngle1/ 180f) * Math.PI)));
        startPointY_2  = (int) (mCenterPointY + (mMultiCricleRadius* Math.sin((mStartAngle2 / 180f) * Math.PI)));
        startPointX_2  = (int) (mCenterPointX + (mMultiCricleRadius* Math.cos((mStartAngle2/ 180f) * Math.PI)));//使用三角函数计算坐标
    }
    /**
     * Repeats the onSizeChanged math using the current startArcRingAngle, and runs on every frame
     * so the dots turn with the colored arcs.
     */
    private void calStartPointYX(){
        this.mStartAngle1  = startArcRingAngle-10;
        this.mStartAngle2  = (startArcRingAngle+180)-10;
        startPointY_1  = (int) (mCenterPointY + (mMultiCricleRadius* Math.sin((mStartAngle1 / 180f) * Math.PI)));
        startPointX_1  = (int) (mCenterPointX + (mMultiCricleRadius* Math.cos((mStartAngle1/ 180f) * Math.PI)));
        startPointY_2  = (int) (mCenterPointY + (mMultiCricleRadius* Math.sin((mStartAngle2 / 180f) * Math.PI)));
        startPointX_2  = (int) (mCenterPointX + (mMultiCricleRadius* Math.cos((mStartAngle2/ 180f) * Math.PI)));
    }

    /**5.初始化动画*/
    private void  initAimator(){
        if(mOutterRotateAnimation==null) {
            // Drives setStartArcOutterAngle by reflection with ints from 0 to 360, one full linear
            // turn every 2500 ms, repeated forever.
            mOutterRotateAnimation = ObjectAnimator.ofInt(ImageCheckAnimatorView.this, "startArcOutterAngle", 0, 360);
            mOutterRotateAnimation.setDuration(2500);
            mOutterRotateAnimation.setInterpolator(new LinearInterpolator());//均速效果
            mOutterRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if(mOutterRotateAnimatorSet==null) {
            mOutterRotateAnimatorSet = new AnimatorSet();
            // A single-child set, used here to carry the 500 ms start delay.
            mOutterRotateAnimatorSet.playSequentially(mOutterRotateAnimation);
            mOutterRotateAnimatorSet.setStartDelay(500);
        }
        if(mInnerRotateAnimation==null) {
            mInnerRotateAnimation   = ObjectAnimator.ofInt(ImageCheckAnimatorView.this, "startArcInnerAngle", 0, 360);
            mInnerRotateAnimation.setDuration(2500);
            mInnerRotateAnimation.setInterpolator(new LinearInterpolator());//均速效果
            mInnerRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if(mInnerRotateAnimatorSet==null){
            mInnerRotateAnimatorSet = new AnimatorSet();
            mInnerRotateAnimatorSet.playSequentially(mInnerRotateAnimation);
            mInnerRotateAnimatorSet.setStartDelay(500);
        }
        if(mRingRotateAnimation==null){
            // Same timing as the other two animators, so all three rotate at one turn per 2500 ms.
            mRingRotateAnimation   = ObjectAnimator.ofInt(ImageCheckAnimatorView.this, "startArcRingAngle", 0, 360);
            mRingRotateAnimation.setDuration(2500);
            mRingRotateAnimation.setInterpolator(new LinearInterpolator());//均速效果
            mRingRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if(mRingRotateAnimatorSet==null){
            mRingRotateAnimatorSet = new AnimatorSet();
            mRingRotateAnimatorSet.playSequentially(mRingRotateAnimation);
            mRingRotateAnimatorSet.setStartDelay(500);
        }

         }



    private void onDrawImageView() {
        try {
            // lockCanvas returns null while the surface does not exist, so the frame is skipped.
            mCanvas = mSurfaceHolder.lockCanvas();
            if (mCanvas != null) {
                // CLEAR ignores the given color and makes every pixel transparent, wiping the
                // previous frame.
                mCanvas.drawColor(Color.parseColor("#02000000"), PorterDuff.Mode.CLEAR);
                calStartPointYX();

                // Later draws paint over earlier ones, so the arcs and dots end up above the ring
                // and the circles.
                onDrawRing();//画环型区域
                onDrawCenterCircle();//画中心圆
                onDrawArc();//画扇形区域

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unlocks only after a successful lock; posting is what makes the frame visible.
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    private void onDrawRing() {
        mCanvas.drawArc(mInnerRingRect, 0, 360, false, mPaintRing);
    }

    private void onDrawCenterCircle() {
        mCanvas.drawCircle(mCenterPointX,mCenterPointY,mCenterCricleRadius,mCenterPaint);
        mCanvas.drawCircle(mCenterPointX,mCenterPointY,mInnerCricleRadius_1,mCirclePaint);
        mCanvas.drawCircle(mCenterPointX,mCenterPointY,mInnerCricleRadius,mCirclePaint);
    }

    private void onDrawArc() {
        // A negative sweep runs counterclockwise. At angle 120 the two outer arcs span 120 to -30
        // and -60 to -210, leaving two 30-degree gaps.
        mCanvas.drawArc(mOutterRectF, startArcOutterAngle, -150, false, mOutterArcPaint);
        mCanvas.drawArc(mOutterRectF, startArcOutterAngle - 180, -150, false, mOutterArcPaint);
        // Three 30-degree ticks placed 120 degrees apart on the inner circle.
        mCanvas.drawArc(mInnerArcRectF, startArcInnerAngle, -30, false, mArcPaint);//圆点
        mCanvas.drawArc(mInnerArcRectF, startArcInnerAngle - 120, -30, false, mArcPaint);//圆点
        mCanvas.drawArc(mInnerArcRectF, startArcInnerAngle - 240, -30, false, mArcPaint);//圆点
        // Two 160-degree arcs 180 degrees apart leave two 20-degree gaps. The dot at angle a-10
        // falls in the middle of the gap before arc a, and the dot at a+170 falls in the gap
        // before arc a+180.
        mCanvas.drawArc(mMultiArcRectF, startArcRingAngle, 160, false, mMultiColorPaint);//扇形上层
        mCanvas.drawArc(mMultiArcRectF, startArcRingAngle+180, 160, false, mMultiColorPaint2);//扇形下层
        mCanvas.drawCircle(startPointX_1, startPointY_1, PixelUtils.dp2px(mContext,3f), mCircleDotPaint);//左下动点
        mCanvas.drawCircle(startPointX_2, startPointY_2, PixelUtils.dp2px(mContext,3f), mCircleDotPaint);//右上动点
    }

    /**
     * Only this setter repaints, so changes from setStartArcInnerAngle and setStartArcRingAngle
     * appear on this animator's next frame.
     */
    public void setStartArcOutterAngle(int startArcOutterAngle) {
        this.startArcOutterAngle = startArcOutterAngle;
        onDrawImageView();
    }

    public void setStartArcInnerAngle(int startArcInnerAngle) {
        this.startArcInnerAngle = startArcInnerAngle;
    }

    public void setStartArcRingAngle(int startArcRingAngle){
        this.startArcRingAngle = startArcRingAngle;
    }



}

/*
 * Draws a horizontal slider: a gradient bar with rounded ends and a white circular thumb over a
 * faint circle 1dp larger, and lets the user drag the thumb along it. onMeasure sizes the bar and
 * thumb from the view's height and places the thumb at mProgressPoint times the width. Touch
 * events move mCircleCenterX, update mProgressPoint and report it to the listener, and draw paints
 * the current state. setCurrentColor rebuilds the gradient from one colour and hands the same
 * colours to mColrPickGradient, which getColor queries. mCircleRect and the gradient are first
 * built in onMeasure, so measuring must come before touch handling.
 */
package com.obrerex.hair.base.widget.seek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;

/**
 * 无边框自定义seekbar
 */
public class YKSeekBar2 extends View {

    /**
     * Square around the thumb; touchThumbOnDragging uses it as the hit area for starting a drag,
     * so it is rebuilt whenever the centre moves.
     */
    private RectF mCircleRect;
    private int mHeight;
    private int mWidth;
    private Paint mPaint, mPaintCircle, mPaintOutterCircle;
    private float mCircleCenterX,mCircleCenterY;

    //触摸点
    private float touchStartX = 0, touchStartY = 0;
    private Context mContext;
    LinearGradient linearGradient;
    /**
     * Bar thickness, one third of the view height.
     */
    private int mInnerHeight;
    /**
     * Gradient stop positions, {0, 1} from initPaint; colors holds the matching colours and is
     * replaced by setCurrentColor.
     */
    private float[] pos;

    private int[] colors;
    private String startColor,endColor;

    private ColorPickGradient mColrPickGradient;

    /**
     * Fraction of the width; while dragging it is the finger x over the width, e.g. a finger at
     * 150 on a 600-wide view gives 0.25.
     */
    private float mProgressPoint = 0.5f;//百分比

    private SeekProgressLisenter mSeekProgressLisenter;

    public YKSeekBar2(Context context) {
        super(context);
        mContext = context;
        // initPaint must run in every constructor because onMeasure uses mPaint, colors and pos.
        initPaint();
    }

    public YKSeekBar2(Context context, AttributeSet attrs) {
        // Passes defStyle 0 so both attribute constructors share one initialisation path.
        this(context, attrs, 0);
    }

    public YKSeekBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //画条纹
        canvas.drawLine(mHeight / 2, mHeight / 2, mWidth - mHeight / 2, mHeight / 2, mPaint);

        mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
        // The larger translucent circle is drawn first, so the white thumb covers all of it but a
        // 1dp ring.
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRadius+PixelUtils.dp2px(mContext,1), mPaintOutterCircle);
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRadius, mPaintCircle);
    }

    private int mRadius;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Integer division, e.g. height 60 gives 20, and the gradient below then spans y 20 to 40.
        mInnerHeight = 1 * mHeight / 3;
        linearGradient = new LinearGradient(0, (mHeight - mInnerHeight) / 2, mWidth, mHeight - (mHeight - mInnerHeight) / 2, colors, pos, Shader.TileMode.REPEAT);

        mPaint.setShader(linearGradient);
        mPaint.setStrokeWidth(mInnerHeight);

        // Every measure pass puts the thumb back at the progress, the centre until it is dragged.
        mCircleCenterX = mWidth * mProgressPoint;
        mCircleCenterY = mHeight / 2;
        // Half the height minus 1dp, so the outer ring at radius plus 1dp exactly fills the view
        // height.
        mRadius = mHeight /2 -PixelUtils.dp2px(mContext,1);
        //圆的区域
        mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //中间线条的画笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //中间圆的画笔
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        //外圈圆的画笔
        mPaintOutterCircle = new Paint();
        mPaintOutterCircle.setStyle(Paint.Style.FILL);
        mPaintOutterCircle.setAntiAlias(true);
        mPaintOutterCircle.setColor(Color.parseColor("#10000000"));

        //测试渐变色
        pos = new float[2];
        pos[0] = 0;//多个颜色占的百分比
        pos[1] = 1f;
        colors = new int[2];
        colors[0] = Color.parseColor("#00FF0000");//多个渐变色
        colors[1] = Color.parseColor("#FFFF0000");
        mColrPickGradient = new ColorPickGradient(colors,pos);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                // A drag starts only if the press lands inside the thumb square; otherwise move
                // events are ignored until the next press.
                isThumbOnDragging = touchThumbOnDragging(event);
                if (isThumbOnDragging) {
                    // Snaps the thumb centre to the finger without updating mProgressPoint or
                    // calling the listener.
                    mCircleCenterX = touchStartX;
                    //画圆
                    mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isThumbOnDragging) {
                    float touchMoveX = event.getX();
                    float touchMoveY = event.getY();
                    //限制滑动不超出边界
                    float moveX = touchMoveX - touchStartX;
                    // A move is accepted only if the whole thumb stays within 0..mWidth; e.g.
                    // width 600 and radius 29 allow centres 29 to 571.
                    float centerx = mCircleCenterX + moveX;
                    if(centerx - mRadius >= 0 && centerx + mRadius <= mWidth ){
                        mCircleCenterX = mCircleCenterX + moveX;
                        //画圆
                        mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
                        // touchStartX advances only on accepted moves, so after a rejected move
                        // the next delta is measured from the last accepted point.
                        touchStartX = touchMoveX;
                        touchStartY = touchMoveY;
                        // Progress comes from the finger x, not from the thumb centre.
                        mProgressPoint = touchStartX/mWidth;
                        if(mSeekProgressLisenter != null){
                            mSeekProgressLisenter.onProgressLisenter(mProgressPoint);
                        }
                        postInvalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isThumbOnDragging = false;
                break;
            default:
                break;
        }
        // Returning true consumes every event, including a press outside the thumb, so the view
        // keeps receiving the rest of the gesture.
        return true;
    }
    private boolean isThumbOnDragging;

    //控制系统手指范围
    private boolean touchThumbOnDragging(MotionEvent event) {
        float xPos = event.getX();
        float yPos = event.getY();

        // Strict bounds: a touch on the square's edge, or a centre at exactly 0 or mWidth, does
        // not start a drag.
        if (xPos > mCircleRect.left && xPos < mCircleRect.right && yPos > mCircleRect.top && yPos < mCircleRect.bottom
                && mCircleCenterX >0 && mCircleCenterX <mWidth) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 解析字符串相关属性
     *
     * @param layerColors 多个渐变色
     */
    private void parseStringToLayerColors(String layerColors) {
        // Entries are separated by underscores; an entry Color.parseColor rejects is rethrown as
        // IllegalArgumentException with a prefixed message.
        String[] colorsStrTemp = layerColors.split("_");
        colors = new int[colorsStrTemp.length];
        for (int i = 0; i < colorsStrTemp.length; i++) {
            try {
                colors[i] = Color.parseColor(colorsStrTemp[i]);
                String color = toHexEncoding(colors[i]);
                LogUtils.d("color","i=="+colors[i]+"=hex="+color);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("色值解析失败 | " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 解析字符串相关属性
     *
     * @param layerPosOfColors 多个渐变色占的百分比
     */
    private void parseStringToLayerPos(String layerPosOfColors) {
        // Float.valueOf throws NumberFormatException on any entry that is not a number.
        String[] pos = layerPosOfColors.split("_");
        this.pos = new float[pos.length];
        for (int i = 0; i < pos.length; i++) {
            this.pos[i] = Float.valueOf(pos[i]);
        }
    }


    /**
     * @param color 颜色值
     * @return xxxxxx
     */
    public static String toHexEncoding(int color) {
        // Drops alpha and pads each channel to two lowercase hex digits, e.g. red 255, green 10,
        // blue 0 gives ff0a00.
        String r, g, b;
        StringBuilder sb = new StringBuilder();
        r = Integer.toHexString(Color.red(color));
        g = Integer.toHexString(Color.green(color));
        b = Integer.toHexString(Color.blue(color));
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        sb.append(r);
        sb.append(g);
        sb.append(b);
        return sb.toString();
    }


    public void setCurrentColor(String currentColor) {
        LogUtils.d("currentColor",currentColor);
        // Expects six hex digits without a leading #; alpha 00 and FF make the bar fade from
        // transparent to fully opaque of that colour.
        startColor = "#00"+currentColor;
        endColor = "#FF"+currentColor;
        colors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        // Uses the current mWidth and mHeight; onMeasure later rebuilds the gradient from the same
        // colors field.
        linearGradient = new LinearGradient(0, (mHeight - mInnerHeight) / 2, mWidth, mHeight - (mHeight - mInnerHeight) / 2, colors, pos, Shader.TileMode.REPEAT);
        mColrPickGradient.setmColorArr(colors);
        mPaint.setShader(linearGradient);
        postInvalidate();
    }

    public void setmSeekProgressLisenter(SeekProgressLisenter mSeekProgressLisenter) {
        this.mSeekProgressLisenter = mSeekProgressLisenter;
    }

    /**
     * Passes progress to mColrPickGradient and formats its colour with toHexEncoding.
     */
    public String getColor(float progress){
        return toHexEncoding(mColrPickGradient.getColor(progress));
    }
    public float getmProgressPoint() {
        return mProgressPoint;
    }

    /**
     * Only stores the value: there is no invalidate here, so the thumb moves at the next measure
     * pass.
     */
    public void setmProgressPoint(float mProgressPoint) {
        this.mProgressPoint = mProgressPoint;
    }

    public interface  SeekProgressLisenter{
        public void onProgressLisenter(float progress);
    }

}

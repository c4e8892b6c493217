/*
 * Draws a horizontal colour strip with a round thumb that can be dragged, and turns the thumb's
 * horizontal position into a colour. The colour stops and their positions come from
 * underscore-separated strings, either defaults or styled attributes. Each constructor parses them
 * before initPaint, because initPaint builds the paints and the ColorPickGradient from those
 * arrays. onMeasure sizes the gradient, the stroke and the thumb from the measured size, and draw
 * paints the strip and the thumb at its current centre. Touch handling moves the thumb centre,
 * works out a progress fraction, asks the gradient for a colour, stores it and hands it to the
 * listener.
 */
package com.obrerex.hair.base.widget.seek;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.PixelUtils;

public class YKSeekBar extends View {

    /**
     * Paint for the strip; its shader and stroke width are set only in onMeasure.
     */
    private Paint mPaint;
    /**
     * Parallel to pos; LinearGradient expects both arrays to be the same length.
     */
    private int[] colors;
    private float[] pos;
    LinearGradient linearGradient;

    private Paint mPaintCircle;
    private Paint mPaintOutterCircle;

    /**
     * The thumb centre; X follows the drag, while Y stays at half the height.
     */
    private float mCircleCenterX;
    private float mCircleCenterY;
    private int mRadius;
    /**
     * The thumb's bounding box, used for hit testing; it is rebuilt each time the centre moves.
     */
    private RectF mCircleRect;
    private Context mContext;

    private int mHeight, mWidth, mInnerHeight;

    /**
     * The last touch point accepted, so each move step is measured from it rather than from the
     * first touch.
     */
    private float touchStartX = 0;
    private float touchStartY = 0;

    private boolean isThumbOnDragging; //滑块被点住拖拽

    private ColorPickGradient mColrPickGradient;

    public interface SeekProgressLisenter{
        void onProgressLisenter(int color);
    }

    /**
     * Called only while dragging, and only when a move step is accepted.
     */
    private SeekProgressLisenter mSeekProgressLisenter;

    /**
     * The last colour computed during a drag.
     */
    private int colorSelected;

    public YKSeekBar(Context context) {
        super(context);

        this.mContext = context;

        // Made in code the bar has no attributes, so it takes the colours the layouts give it.
        parseStringToLayerColors("#1C1A1A_#5C4033_#A8743B_#7B2231_#D98BA3_#8C8C8C");
        parseStringToLayerPos("0_0.2_0.4_0.6_0.8_1");

        initPaint();//初始化画笔
    }

    public YKSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YKSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        // Both attributes are needed: getString returns null for a missing one, and the parse
        // methods call split on it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YKSeekBar, defStyleAttr, 0);

        String colorStr = ta.getString(R.styleable.YKSeekBar_k_bsb_colors);
        parseStringToLayerColors(colorStr); //参数处理
        String posStr = ta.getString(R.styleable.YKSeekBar_k_bsb_pos);
        parseStringToLayerPos(posStr); //参数处理
        ta.recycle();

        initPaint();//初始化画笔
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The stroke is mInnerHeight thick with round caps, so the caps reach mInnerHeight/2 past
        // each end. For example, with height 90 and width 600, the line runs from 45 to 555 and
        // the strip spans 30 to 570.
        canvas.drawLine(mHeight/2,
                mHeight/2,
                mWidth-mHeight/2,
                mHeight/2,
                mPaint);

        mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
        // The ring is 1dp larger and drawn first, so only its edge shows around the white thumb.
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRadius + PixelUtils.dp2px(mContext,1), mPaintOutterCircle);
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRadius, mPaintCircle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used directly, whatever the measure mode.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Integer math: a height of 100 gives a strip 33 thick.
        mInnerHeight = mHeight*1/3;

        // REPEAT tiles the colours again past the gradient's end points.
        linearGradient = new LinearGradient(0,
                (mHeight-mInnerHeight)/2,
                mWidth,
                mHeight-(mHeight-mInnerHeight)/2,
                colors,
                pos,
                Shader.TileMode.REPEAT);
        mPaint.setShader(linearGradient);
        mPaint.setStrokeWidth(mInnerHeight);

        // Each measure pass puts the thumb back at the centre.
        mCircleCenterX = mWidth/2;
        mCircleCenterY = mHeight/2;
        // Leaves 1dp for the outer ring. With height 90 and 1dp = 3px, the radius is 42.
        mRadius = mHeight/2 - PixelUtils.dp2px(mContext,1);

        mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mColrPickGradient.getColor(1.1f);

    }

    private void initPaint(){
        //指示区
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);//抗锯齿
        // Round caps give the strip its rounded ends.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //圆球区
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);//抗锯齿
        mPaintCircle.setColor(Color.parseColor("#ffffff"));

        mPaintOutterCircle = new Paint();
        mPaintOutterCircle.setStyle(Paint.Style.FILL);
        mPaintOutterCircle.setAntiAlias(true);//抗锯齿
        mPaintOutterCircle.setColor(Color.parseColor("#10000000"));

        //渐变颜色处理
        mColrPickGradient = new ColorPickGradient(colors, pos);
    }

    //触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();

                // A drag starts only if the press lands inside the thumb's box.
                isThumbOnDragging = touchThumbOnDragging(event);

                if (isThumbOnDragging) { //并且被拖拽起来
                    // The thumb jumps so that its centre sits under the finger.
                    mCircleCenterX = touchStartX;
                    mCircleRect = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isThumbOnDragging) {
                    float touchX = event.getX();
                    float touchY = event.getY();

                    float distanceX = touchX - touchStartX;

                    // A step is accepted only if the whole thumb stays within 0..mWidth. With
                    // width 600, radius 42 and centre 550, a step of +20 puts the right edge at
                    // 612, so it is ignored. touchStartX is then left unchanged, and the next step
                    // is measured from the old point.
                    if (mCircleCenterX
                            + distanceX
                            - mRadius >= 0
                            && mCircleCenterX
                            + distanceX
                            + mRadius <= mWidth) {
                        mCircleCenterX = mCircleCenterX
                                + distanceX;
                        mCircleRect = new RectF(
                                mCircleCenterX - mRadius,
                                mCircleCenterY - mRadius,
                                mCircleCenterX + mRadius,
                                mCircleCenterY + mRadius);
                        touchStartX = touchX;
                        touchStartY = touchY;

                        // Progress is the finger's x over the width, so 300 of 600 gives 0.5.
                        float progres = touchStartX / mWidth; //当前进度

                        //颜色计算
                        colorSelected = mColrPickGradient.getColor(progres);

                        //回调
                        if(mSeekProgressLisenter != null){
                            mSeekProgressLisenter.onProgressLisenter(colorSelected);
                        }

                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; nothing is reported on release.
                isThumbOnDragging = false;

                break;

            default:
                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private boolean touchThumbOnDragging(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // The bounds are strict, so a touch exactly on an edge does not start a drag, and the
        // centre must lie strictly inside the width.
        return touchX > mCircleRect.left
                && touchX < mCircleRect.right
                && touchY > mCircleRect.top
                && touchY < mCircleRect.bottom
                && (mCircleCenterX > 0 && mCircleCenterX < mWidth);

    }

    /**
     * Splits on "_" and parses each item with Color.parseColor. A bad item is rethrown as
     * IllegalArgumentException, keeping the original message.
     */
    private void parseStringToLayerColors(String colors) {
        String[] items = colors.split("_");
        this.colors = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            try {
                this.colors[i] = Color.parseColor(items[i]);
                toHexEncoding(this.colors[i]);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("色值解析失败"
                        + " | "
                        + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Items are gradient positions such as "0_0.5_1"; a bad item makes Float.valueOf throw
     * NumberFormatException.
     */
    private void parseStringToLayerPos(String pos){

        String[] items = pos.split("_");
        this.pos = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            this.pos[i] = Float.valueOf(items[i]);
        }
    }

    /**
     * Gives two lowercase hex digits per channel and drops alpha. For example, red 10, green 255
     * and blue 0 give "0aff00", because the single digit "a" is padded to "0a".
     */
    public static String toHexEncoding(int color) {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

    public void setmSeekProgressLisenter(SeekProgressLisenter mSeekProgressLisenter) {
        this.mSeekProgressLisenter = mSeekProgressLisenter;
    }

    /**
     * Maps any progress to a colour without moving the thumb or updating colorSelected.
     */
    public int getColor(float progress){
        return mColrPickGradient.getColor(progress);
    }

    public int getColorSelected() {
        return colorSelected;
    }

    /**
     * Only replaces the stored value; the thumb does not move and no redraw is asked for.
     */
    public void setColorSelected(int colorSelected) {
        this.colorSelected = colorSelected;
    }
}

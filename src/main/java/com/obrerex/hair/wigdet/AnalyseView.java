/*
 * Draws a face-proportion overlay from face landmark points: a dark tint, a dashed grid, landmark
 * dots, two measurement lines with arrows and ratio captions, and callout labels whose text comes
 * from the item's getWuguan() getters. setiAnalyseItem supplies the landmarks, the source image
 * size and an optional uniform scale, then queues a redraw; onSizeChanged supplies the view size.
 * Each onDraw first recomputes the image-to-view scales and the grid geometry in computeStartXY,
 * which every later step reads, then draws in a fixed order inside a saved canvas. Landmark
 * coordinates are image pixels multiplied by mScaleX and mScaleY, while gaps and sizes are added
 * in dp.
 */
package com.obrerex.hair.wigdet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

/**
 * 脸型绘制
 */

public class AnalyseView extends View {
    private Context mContext;
    private Paint mPaint, mPaintCircle, mPaintLine, mPaintText;
    private int mHeight;
    private int mWidth;
    private int mStartY;
    private int mStartX;
    /**
     * Supplies landmark points as int[] {x, y} in source image pixels and, through getWuguan(),
     * the label strings drawn by onDrawLabel.
     */
    private HairStyleIAnalyseItem iAnalyseItem;
    /**
     * Top and bottom of the horizontal grid, the y of landmark 69 and of landmark 8 in image
     * pixels, set on each frame by computeStartXY.
     */
    private int mLatitudeStartY1,mLatitudeStartY2;
    /**
     * Height of each of the three bands between those two rows, in image pixels.
     */
    private float mLatitudeWidth;
    /**
     * Left and right of the vertical grid, the x of landmark 0 and of landmark 16 in image pixels.
     */
    private int mLongitudeStartX1,mLongitudeStartX2;
    /**
     * Width of each of the five columns between them, in image pixels.
     */
    private float mLongitudeWidth;
    /**
     * Zero or less means each axis is fitted to the view separately; above zero it is used as the
     * scale for both axes and the drawing is centered.
     */
    private float scale = 0;
    /**
     * Holds the source image width and height, the pixel space the landmark coordinates are in.
     */
    private ImageScale mImageScale;
    /**
     * Image-to-view multipliers applied to every landmark coordinate, recomputed by computeStartXY
     * on each draw.
     */
    private float mScaleX,mScaleY;
    /**
     * Dot radius in dp, converted to pixels on every use.
     */
    private int mDotRadius;

    public AnalyseView(Context context) {
        this(context, null);
    }

    public AnalyseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mDotRadius = 3;

        mContext = context;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#30ffffff"));

        mPaint.setStrokeWidth(PixelUtils.dp2px(context, 1));
        mPaint.setPathEffect(new DashPathEffect(new float[]{PixelUtils.dp2px(mContext, 6), PixelUtils.dp2px(mContext, 4)}, 0));


        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        mPaintCircle.setStrokeWidth(PixelUtils.dp2px(context, 1));

        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setColor(Color.parseColor("#ffffff"));
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(context, 1));

        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.parseColor("#ffffff"));
        mPaintText.setStrokeWidth(PixelUtils.dp2px(context, 1));
        mPaintText.setTextSize(PixelUtils.dp2px(context,15));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dims the whole view on every frame, before the guard, so the tint shows even when there
        // is nothing else to draw.
        canvas.drawARGB(40,0,0,0);


        // setiAnalyseItem is the only place that sets mImageScale and iAnalyseItem, and it sets
        // them together, so this check with the landmark one guards every landmark read below.
        if (mImageScale == null || iAnalyseItem.getLandmarks() == null || iAnalyseItem.getLandmarks().size() <= 0) {
            return;
        }

        // Must run before any drawing step, because all of them read the scales and grid values it
        // sets, and the landmarks may have changed since the last frame.
        computeStartXY();
        canvas.save();

        // The offsets are applied only in uniform-scale mode; in per-axis mode the scaled image
        // already fills the view, so they would come out near zero.
        if (scale > 0){
            canvas.translate(mStartX, mStartY);
        }
        // The order matters for the shared paints: onDrawLine runs before onDrawArrow so it gets
        // the 1dp line width, and onDrawText runs before onDrawLabel so it measures with the 15dp
        // text size before the labels shrink it.
        onDrawLongitude(canvas);
        onDrawLatitude(canvas);
        onDrawCircle(canvas);
        onDrawLine(canvas);
        onDrawText(canvas);

        onDrawArrow(canvas);
        onDrawLabel(canvas);
        canvas.restore();

    }

    /**
     * Draws six dashed vertical lines over the full view height, one per column boundary counted
     * from landmark 0's x, which forms five columns.
     */
    private void onDrawLongitude(Canvas canvas) {

        for (int i = 0; i < 6; i++) {
            canvas.drawLine((mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, 0
                    , (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, mHeight
                    , mPaint);
        }
    }


    /**
     * Draws four dashed horizontal lines over the full view width, at landmark 69's y and then one
     * band height further each time, which bounds three bands.
     */
    private void onDrawLatitude(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(0, (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY
                    , mWidth, (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY
                    , mPaint);
        }
    }

    /**
     * Derives the scales and the grid geometry. For example, in per-axis mode a 1080 by 1920 view
     * showing a 720 by 1280 image gives mScaleX = 1080 / 720 = 1.5 and mScaleY = 1920 / 1280 =
     * 1.5; differing aspect ratios would stretch the points unevenly.
     */
    private void computeStartXY() {
        int imageHeight = mImageScale.imageHeight;
        int imageWidth = mImageScale.imageWidth;
        mScaleX = (float) mWidth / imageWidth;
        mScaleY = (float) mHeight / imageHeight;

        // A positive scale overrides both fitted values, so the points keep the image's aspect
        // ratio.
        if (scale > 0){
            mScaleX = scale;
            mScaleY = scale;
        }
        // The offset centers the scaled image, e.g. (1080 - 720 * 1.25) / 2 = 90. It is applied
        // only when scale is above zero.
        mStartX = (int) (mWidth - imageWidth * mScaleX) / 2;
        mStartY = (int) (mHeight - imageHeight * mScaleY) / 2;

        // Reads landmarks 0, 16, 69 and 8 here; onDrawCircle reaches index 80, so the list needs
        // at least 81 points.
        mLongitudeStartX1 = iAnalyseItem.getLandmarks().get(0)[0];
        mLongitudeStartX2 = iAnalyseItem.getLandmarks().get(16)[0];
        // With x0 = 100 and x16 = 612 the column width is 102.4, so the last grid line falls on
        // landmark 16.
        mLongitudeWidth = (mLongitudeStartX2 - mLongitudeStartX1) / 5f;

        mLatitudeStartY1 = iAnalyseItem.getLandmarks().get(69)[1];
        mLatitudeStartY2 = iAnalyseItem.getLandmarks().get(8)[1];
        // The bands split the same way. If landmark 8 lies above landmark 69, the width is
        // negative and the bands run upward.
        mLatitudeWidth = (mLatitudeStartY2 - mLatitudeStartY1) / 3f;


        LogUtils.d("mLongitudeStartX1:" + mLongitudeStartX1 + " mLongitudeStartX2:" + mLongitudeStartX2
                + " mLongitudeWidth:" + mLongitudeWidth);

    }

    /**
     * 绘制关键点
     */
    public void onDrawCircle(Canvas canvas) {

        // Repeats the landmark check from onDraw because this method is public. Each dot is the
        // image point times mScaleX and mScaleY, with a radius fixed in dp that does not follow
        // the scale.
        if (iAnalyseItem.getLandmarks() != null && iAnalyseItem.getLandmarks().size() > 0) {
            //绘制脸的轮廓
            for (int i = 0; i < 16; i++) {
                int[] xyPoint = iAnalyseItem.getLandmarks().get(i);
                canvas.drawCircle(xyPoint[0] * mScaleX, xyPoint[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);
            }

            //画眼睛
            int[] eysPoint0 = iAnalyseItem.getLandmarks().get(77);
            canvas.drawCircle(eysPoint0[0] * mScaleX, eysPoint0[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] eysPoint1 = iAnalyseItem.getLandmarks().get(75);
            canvas.drawCircle(eysPoint1[0] * mScaleX, eysPoint1[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] eysPoint2 = iAnalyseItem.getLandmarks().get(76);
            canvas.drawCircle(eysPoint2[0] * mScaleX, eysPoint2[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            //画眉毛
            int[] mopPoint0 = iAnalyseItem.getLandmarks().get(68);
            canvas.drawCircle(mopPoint0[0] * mScaleX, mopPoint0[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint1 = iAnalyseItem.getLandmarks().get(69);
            canvas.drawCircle(mopPoint1[0] * mScaleX, mopPoint1[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint2 = iAnalyseItem.getLandmarks().get(70);
            canvas.drawCircle(mopPoint2[0] * mScaleX, mopPoint2[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint3 = iAnalyseItem.getLandmarks().get(71);
            canvas.drawCircle(mopPoint3[0] * mScaleX, mopPoint3[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint4 = iAnalyseItem.getLandmarks().get(80);
            canvas.drawCircle(mopPoint4[0] * mScaleX, mopPoint4[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint5 = iAnalyseItem.getLandmarks().get(72);
            canvas.drawCircle(mopPoint5[0] * mScaleX, mopPoint5[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint6 = iAnalyseItem.getLandmarks().get(73);
            canvas.drawCircle(mopPoint6[0] * mScaleX, mopPoint6[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            int[] mopPoint7 = iAnalyseItem.getLandmarks().get(79);
            canvas.drawCircle(mopPoint7[0] * mScaleX, mopPoint7[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaintCircle);

            //画眼珠
            int[] eysPointBig0 = iAnalyseItem.getLandmarks().get(74);
            // These two points use mPaint, the dashed grid paint, and not the white dot paint, so
            // they show in the grid's colour rather than white.
            canvas.drawCircle(eysPointBig0[0] * mScaleX, eysPointBig0[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaint);

            int[] eysPointBig1 = iAnalyseItem.getLandmarks().get(78);
            canvas.drawCircle(eysPointBig1[0] * mScaleX, eysPointBig1[1] * mScaleY, PixelUtils.dp2px(mContext,mDotRadius), mPaint);

        }

    }

    private void onDrawLine(Canvas canvas) {
        //画底部横线
        float lineY = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext,35);
        float lineX1 = mLongitudeStartX1 * mScaleX;
        float lineX2 = mLongitudeStartX2 * mScaleX;
        canvas.drawLine(lineX1, lineY, lineX2, lineY, mPaintLine);
        canvas.drawCircle(lineX1, lineY, PixelUtils.dp2px(mContext,5), mPaintCircle);
        canvas.drawCircle(lineX2, lineY, PixelUtils.dp2px(mContext,5), mPaintCircle);

        //画左侧竖线
        float leftLineX1 = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext,20);
        // Same x as leftLineX1, so this line is vertical.
        float leftLineX2 = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext,20);
        float leftLineY1 = mLatitudeStartY1 * mScaleY;
        float leftLineY2 = mLatitudeStartY2 * mScaleY;
        canvas.drawLine(leftLineX1, leftLineY1, leftLineX2, leftLineY2, mPaintLine);
        canvas.drawCircle(leftLineX1, leftLineY1, PixelUtils.dp2px(mContext,5), mPaintCircle);
        canvas.drawCircle(leftLineX2, leftLineY2, PixelUtils.dp2px(mContext,5), mPaintCircle);

    }

    /**
     * 绘制文字
     * @param canvas
     */
    private void onDrawText(Canvas canvas) {
        // getTextBounds below measures with the current text size, so the size has to be set
        // before any measuring.
        mPaintText.setTextSize(PixelUtils.dp2px(mContext,15));

        //五眼
        float fiveEyesLineY1 = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext,50);
        // The caption starts 50dp below landmark 8, which is 15dp under the bottom measurement
        // line at 35dp.
        float fiveEyesLineX1 = mLongitudeStartX1 * mScaleX;
        float fiveEyesLineX2 = mLongitudeStartX2 * mScaleX;
        float fiveEyesLineX3 = (fiveEyesLineX2 + fiveEyesLineX1)/ 2;
        Rect fiveEyesRectFirst = new Rect();
        mPaintText.getTextBounds("五眼", 0, "五眼".length(), fiveEyesRectFirst);  //计算绘制文字的宽高
        // Adding the text height turns the start y into a baseline, so the tops of the glyphs sit
        // near fiveEyesLineY1 instead of the text rising above it.
        float ey_firstY = fiveEyesLineY1 + fiveEyesRectFirst.height();

        // Subtracting half the measured width centers the caption on the middle of the bottom
        // line; width()/2 is integer division.
        canvas.drawText("五眼", fiveEyesLineX3 - fiveEyesRectFirst.width()/2, ey_firstY, mPaintText);
        Rect fiveEyesRectSecond = new Rect();
        mPaintText.getTextBounds("1: 1 : 1 : 1 : 1", 0, "1: 1 : 1 : 1 : 1".length(), fiveEyesRectSecond);  //计算绘制文字的宽高
        // The ratio line sits one text height plus 10dp below the caption's baseline.
        float ey_secondY = ey_firstY + fiveEyesRectSecond.height() + PixelUtils.dp2px(mContext,10);
        canvas.drawText("1: 1 : 1 : 1 : 1", fiveEyesLineX3 - fiveEyesRectSecond.width()/2, ey_secondY, mPaintText);

        //三庭
        float threeLineLat = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext,20);
        // Both names hold the same x, 20dp left of landmark 0, which matches the left measurement
        // line.
        float threeLineLon = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext,20);
        float threeLineLon1 = mLatitudeStartY1 * mScaleY;
        float threeLineLon2 = mLatitudeStartY2 * mScaleY;
        // Vertical midpoint between landmark 69 and landmark 8 in view pixels. The caption hangs
        // below it and is centered on the left line, so it crosses that line.
        float threeLineLon3 = (threeLineLon1 + threeLineLon2) / 2;

        Rect threeLineRectFirst = new Rect();
        mPaintText.getTextBounds("三庭", 0, "三庭".length(), threeLineRectFirst);  //计算绘制文字的宽高
        float th_firstY = threeLineLon3 + threeLineRectFirst.height();
        canvas.drawText("三庭", threeLineLat - threeLineRectFirst.width()/2, th_firstY, mPaintText);

        Rect threeLineRectSecond = new Rect();
        mPaintText.getTextBounds("1: 1 : 1", 0, "1: 1 : 1".length(), threeLineRectSecond);  //计算绘制文字的宽高
        // The "+ +" is a binary plus followed by a unary plus, so the 10dp gap is added once, as
        // for the other ratio line.
        float th_secondY = th_firstY + threeLineRectSecond.height() + + PixelUtils.dp2px(mContext,10);
        canvas.drawText("1: 1 : 1", threeLineLat - threeLineRectSecond.width()/2, th_secondY, mPaintText);

    }

    /**
     * 画底部和左侧线的箭头
     * @param canvas
     */
    private void onDrawArrow(Canvas canvas) {
        //设置画笔的粗细
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext,2));

        //底下线的箭头
        double sideLength = PixelUtils.dp2px(mContext,8);
        // The 2dp width set just above stays on the shared line paint until onDrawLabel sets it
        // back to 1dp. Each arrow leg is 8dp long at 45 degrees, so both offsets equal 8 ×
        // cos(π/4) ≈ 5.66dp.
        double angle = Math.PI /  4;
        double cosA = Math.cos(angle);
        double sinA = Math.sin(angle);
        float differX = (float) (sideLength * cosA);
        float differY = (float) (sideLength * sinA);
        // i = 1 to 4 marks only the inner column boundaries on the bottom line, since its ends
        // already carry dots. Both legs start left of the point and meet at it, so each mark
        // points right.
        for (int i = 1; i < 5; i++) {
            float pointX = (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX;
            float pointY = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext,35);
            float px1 = pointX - differX;
            float py1 = pointY - differY;
            float py2 = pointY + differY;
            canvas.drawLine(px1,py1, pointX,pointY, mPaintLine);
            canvas.drawLine(px1,py2, pointX,pointY, mPaintLine);
        }
        //左面线的箭头
        for (int i = 1; i < 3; i++) {
            // Runs for i = 1 and 2, the two inner band boundaries. Both legs start below the
            // point, one on each side, so each mark points up when landmark 8 lies below landmark
            // 69.
            float pointX = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext,20);
            float pointY = (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY;
            float px1 = pointX - differY;
            float py1 = pointY + differX;
            float px2 = pointX + differY;
            float py2 = pointY + differX;
            canvas.drawLine(px1,py1, pointX,pointY, mPaintLine);
            canvas.drawLine(px2,py2, pointX,pointY, mPaintLine);
        }
    }



    /**
     * 绘制标签
     * @param canvas
     */
    private void onDrawLabel(Canvas canvas) {
        //设置画笔的粗细
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext,1));
        // Labels use thinner lines and smaller text than the measurement marks. onDrawText sets
        // the 15dp size back on the next frame.
        mPaintText.setTextSize(PixelUtils.dp2px(mContext,12));

        //鼻子
        float noseCircleX = iAnalyseItem.getLandmarks().get(29)[0] * mScaleX;
        // Each label follows one pattern: a 2dp dot at a landmark, a leader line to a column just
        // right of landmark 16, and a string drawn there with its baseline lowered by a third of
        // 15dp so it sits about level with the line. The nose leader is one straight line from
        // landmark 29 to 10dp past that edge.
        float noseCircleY = iAnalyseItem.getLandmarks().get(29)[1] * mScaleY;

        float noseRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,10);
        float noseRectY = iAnalyseItem.getLandmarks().get(29)[1] * mScaleY;

        canvas.drawCircle(noseCircleX, noseCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawLine(noseCircleX, noseCircleY, noseRectX, noseRectY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getNose_shape(), noseRectX
                , noseRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);

        //嘴
        float mountCircleX = iAnalyseItem.getLandmarks().get(56)[0] * mScaleX;
        // The mouth uses landmark 56 and a 15dp gap, as the later labels do; its leader is
        // straight because both ends share the landmark's y.
        float mountCircleY = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;

        float mountRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);
        float mountRectY = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;

        canvas.drawCircle(mountCircleX, mountCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawLine(mountCircleX, mountCircleY, mountRectX, mountRectY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getMouth_thickness(), mountRectX
                , mountRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);


        //下巴
        float chinCircleX = iAnalyseItem.getLandmarks().get(9)[0] * mScaleX;
        // The chin leader bends: it goes 16dp down from landmark 9, then right to the label
        // column.
        float chinCircleY = iAnalyseItem.getLandmarks().get(9)[1] * mScaleY;

        float chinLineY1 = chinCircleY + PixelUtils.dp2px(mContext,16);
        float chinLineX1 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);

        canvas.drawLine(chinCircleX, chinCircleY, chinCircleX, chinLineY1, mPaintLine);
        canvas.drawLine(chinCircleX, chinLineY1, chinLineX1, chinLineY1, mPaintLine);
        canvas.drawCircle(chinCircleX, chinCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawText(iAnalyseItem.getWuguan().getJaw_shape(), chinLineX1
                , chinLineY1 + PixelUtils.dp2px(mContext,15)/3, mPaintText);

        //颧骨
        float cheekBoneX = iAnalyseItem.getLandmarks().get(11)[0] * mScaleX + PixelUtils.dp2px(mContext,15);
        // The cheekbone dot mixes two landmarks, x from 11 shifted 15dp right and y from 14; its
        // leader drops 23dp before turning right.
        float cheekBoneY = iAnalyseItem.getLandmarks().get(14)[1] * mScaleY;

        float cheekBoneRectY = cheekBoneY + PixelUtils.dp2px(mContext,23);
        float cheekBoneRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);

        canvas.drawCircle(cheekBoneX, cheekBoneY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawLine(cheekBoneX, cheekBoneY, cheekBoneX, cheekBoneRectY, mPaintLine);
        canvas.drawLine(cheekBoneX, cheekBoneRectY, cheekBoneRectX, cheekBoneRectY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getCheek_shape(), cheekBoneRectX
                , cheekBoneRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);

       //眼睛
        float eyesCircleX = iAnalyseItem.getLandmarks().get(45)[0] * mScaleX;
        // The eye leader rises 14dp from landmark 45 before turning right to the label column.
        float eyesCircleY = iAnalyseItem.getLandmarks().get(45)[1] * mScaleY;

        float eyesRectY = eyesCircleY - PixelUtils.dp2px(mContext,14);
        float eyesRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);

        canvas.drawCircle(eyesCircleX, eyesCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawLine(eyesCircleX, eyesCircleY, eyesCircleX, eyesRectY, mPaintLine);
        canvas.drawLine(eyesCircleX, eyesRectY, eyesRectX, eyesRectY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEye_shape(), eyesRectX
                , eyesRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);

        //眉毛
        float eyebrowsCircleX = iAnalyseItem.getLandmarks().get(25)[0] * mScaleX;
        float eyebrowsCircleY = iAnalyseItem.getLandmarks().get(25)[1] * mScaleY;

        // Unlike the other rises, this 75dp offset is multiplied by mScaleY, so it grows and
        // shrinks with the image; at mScaleY 1.5 the label sits 112.5dp above landmark 25.
        float eyebrowsRectY = eyebrowsCircleY - PixelUtils.dp2px(mContext,75) * mScaleY;
        float eyebrowsRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);

        canvas.drawCircle(eyebrowsCircleX, eyebrowsCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawLine(eyebrowsCircleX, eyebrowsCircleY, eyebrowsCircleX, eyebrowsRectY, mPaintLine);
        canvas.drawLine(eyebrowsCircleX, eyebrowsRectY, eyebrowsRectX, eyebrowsRectY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEyebrow_shape(), eyebrowsRectX
                , eyebrowsRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);

        //发际线
        float hairCircleX = iAnalyseItem.getLandmarks().get(71)[0] * mScaleX;
        float hairCircleY = iAnalyseItem.getLandmarks().get(71)[1] * mScaleY;

        // Uses the same kind of scaled rise as the eyebrows, 49dp times mScaleY above landmark 71;
        // this label is fixed text and not from getWuguan().
        float hairRectY = hairCircleY - PixelUtils.dp2px(mContext,49) * mScaleY;
        float hairRectX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext,15);

        canvas.drawLine(hairCircleX, hairCircleY, hairCircleX, hairRectY, mPaintLine);
        canvas.drawLine(hairCircleX, hairRectY, hairRectX, hairRectY, mPaintLine);
        canvas.drawCircle(hairCircleX, hairCircleY, PixelUtils.dp2px(mContext,2), mPaintCircle);
        canvas.drawText("发际线", hairRectX , hairRectY + PixelUtils.dp2px(mContext,15)/3, mPaintText);


    }

    /**
     * Records the view size that computeStartXY divides and the grid lines span; until this first
     * runs both are zero, so the fitted scales come out zero.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        LogUtils.d("AnalyseView", "mHeight:" + mHeight + "=mWidth=" + mWidth);
    }


    public HairStyleIAnalyseItem getiAnalyseItem() {
        return iAnalyseItem;
    }

    /**
     * Sets the item, the image size and the scale together, which the guard in onDraw relies on.
     * postInvalidate queues the redraw and may be called off the UI thread. Pass a scale of 0 or
     * below for per-axis fitting, or above 0 for one uniform scale with centering.
     */
    public void setiAnalyseItem(HairStyleIAnalyseItem iAnalyseItem, ImageScale imageScale, float scale) {
        this.iAnalyseItem = iAnalyseItem;
        this.mImageScale = imageScale;
        this.scale = scale;
        postInvalidate();
    }
}

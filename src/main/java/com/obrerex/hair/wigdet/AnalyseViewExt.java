/*
 * Draws a face-proportion overlay on a dimmed view from a landmark list. Dashed vertical lines
 * split the span from landmark 0 to landmark 16 into five parts, and dashed horizontal lines split
 * landmark 69 down to landmark 8 into three. Dots, measurement bars, arrowheads, ratio text and
 * leader-line labels go on top. setiAnalyseItem supplies the data and mapping and requests a
 * redraw, and onSizeChanged records the view size. Each onDraw first runs computeStartXY, which
 * fills the scale factors and image-pixel anchors every helper reads. The helpers share mutable
 * paints whose stroke width and text size they change in turn.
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

public class AnalyseViewExt extends View {

    /**
     * These anchors are in image pixels, taken from landmarks by computeStartXY; drawing
     * multiplies them by mScaleX or mScaleY.
     */
    private int mLongitudeStartX1;//经线起始的点
    private int mLongitudeStartX2;//经线最右侧的点
    /**
     * Spacing between vertical grid lines in image pixels, a fifth of the span between the two
     * anchors, and possibly fractional.
     */
    private float mLongitudeWidth;
    private int mLatitudeStartY1;//纬线顶部的点
    private int mLatitudeStartY2;//纬线底部的点
    /**
     * Spacing between horizontal grid lines in image pixels, a third of the span from landmark 69
     * to landmark 8.
     */
    private float mLatitudeWidth;
    /**
     * Image-to-view factors reset on every frame by computeStartXY: either view size over image
     * size per axis, or both equal to scale.
     */
    private float mScaleX;
    private float mScaleY;
    /**
     * Canvas translation, used only when scale is positive.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Zero or less means fit the image to the view on each axis; a positive value replaces both
     * factors and turns on the translation.
     */
    private float scale = 0.0f;

    private Paint mPaint;
    private Paint mPaintCircle;
    private Paint mPaintLine;
    private Paint mPaintText;

    private Context mContext;

    /**
     * Dot radius in dp, converted to pixels at each draw.
     */
    private int mDotRadius;

    /**
     * View size from onSizeChanged; it sets grid line lengths and the fitted factors, and is 0
     * before the first layout.
     */
    private int mHeight;
    private int mWidth;

    private HairStyleIAnalyseItem iAnalyseItem;
    private ImageScale mImageScale;

    public AnalyseViewExt(Context context) {
        this(context, null);
    }

    public AnalyseViewExt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyseViewExt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All drawing of this view goes through a software layer rather than a hardware one.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mDotRadius = 3;
        mContext = context;
        // Grid paint: white at alpha 0x30 with 6dp dashes and 4dp gaps; it also fills the dots for
        // landmarks 74 and 78.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#30ffffff"));
        mPaint.setStrokeWidth(PixelUtils.dp2px(mContext, 1));
        mPaint.setPathEffect(new DashPathEffect(new float[]{PixelUtils.dp2px(mContext, 6), PixelUtils.dp2px(mContext, 4)}, 0));

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        mPaintCircle.setStrokeWidth(PixelUtils.dp2px(mContext, 1));

        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setColor(Color.parseColor("#ffffff"));
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext, 1));

        // Text size starts at 15dp; onDrawLabel lowers it to 12dp each frame, so onDrawText sets
        // 15dp again before measuring.
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.parseColor("#ffffff"));
        mPaintText.setStrokeWidth(PixelUtils.dp2px(mContext, 1));
        mPaintText.setTextSize(PixelUtils.dp2px(mContext, 15));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The translucent black wash is drawn before the guard, so the view dims even when there
        // is no data.
        canvas.drawARGB(40, 0, 0, 0);
        // Nothing is measured until setiAnalyseItem supplies an ImageScale and landmarks. Until
        // then only the dim overlay is drawn.
        if (mImageScale == null || iAnalyseItem.getLandmarks() == null || iAnalyseItem.getLandmarks().size() <= 0) {
            return;
        }
        computeStartXY();
        // save and restore keep the translation from reaching later drawing on this canvas.
        canvas.save();

        // Offsets apply only with an explicit scale; in fit mode mStartX and mStartY are ignored.
        if(scale > 0){
            canvas.translate(mStartX, mStartY);
        }

        // Later helpers paint over earlier ones. onDrawArrow must follow onDrawLine because it
        // widens mPaintLine to 2dp, and onDrawLabel narrows it back for the next frame's bars.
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
     * 画经线
     *
     * @param canvas
     */
    private void onDrawLongitude(Canvas canvas) {
        //五等分
        for (int i = 0; i < 6; i++) {
            // Six lines at i = 0..5 give five equal columns; with x0=100, spacing 50.6 and
            // mScaleX=2 they fall at 200, 301.2 and so on up to 706, each running from 0 to
            // mHeight in the possibly translated canvas.
            canvas.drawLine((mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, 0, (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, mHeight, mPaint);
        }
    }


    /**
     * 画纬线
     *
     * @param canvas
     */
    private void onDrawLatitude(Canvas canvas) {
        //三等分
        for (int i = 0; i < 4; i++) {
            // Four lines at i = 0..3 give three equal rows between landmark 69 and landmark 8,
            // each across the full view width.
            canvas.drawLine(0, (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY, mWidth, (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY, mPaint);
        }
    }

    private void computeStartXY() {
        // Landmark indices up to 80 are read here and in the helpers, so the list needs at least
        // 81 entries.
        int height = mImageScale.imageHeight;
        int width = mImageScale.imageWidth;
        //宽的缩放比
        mScaleX = mWidth / (float) width;
        //高的缩放比
        mScaleY = mHeight / (float) height;

        //优先使用传进来的scale缩放比所以放这里
        if(scale > 0){
            // A single factor on both axes keeps the aspect ratio, and onDraw then applies the
            // translation.
            mScaleX = scale;
            mScaleY = scale;
        }

        // Only the x of landmarks 0 and 16 and the y of landmarks 69 and 8 serve as anchors.
        mLongitudeStartX1 = iAnalyseItem.getLandmarks().get(0)[0];
        mLongitudeStartX2 = iAnalyseItem.getLandmarks().get(16)[0];
        // With x0=100 and x16=353 the width is 253/5 = 50.6, so the sixth line lands on 353.
        mLongitudeWidth = (mLongitudeStartX2 - mLongitudeStartX1) / 5f;

        mLatitudeStartY1 = iAnalyseItem.getLandmarks().get(69)[1];
        mLatitudeStartY2 = iAnalyseItem.getLandmarks().get(8)[1];
        // The band runs from landmark 69 down to landmark 8 and is split into three parts, the
        // last line landing on landmark 8.
        mLatitudeWidth = (mLatitudeStartY2 - mLatitudeStartY1) / 3f;

        LogUtils.d("mLongitudeStartX1:" + mLongitudeStartX1 + " mLongitudeStartX2:" + mLongitudeStartX2 + " mLongitudeWidth:" + mLongitudeWidth);
    }

    /**
     * Public and guarded on its own, but it uses the factors from the last computeStartXY, so a
     * call outside onDraw sees old or zero scales.
     */
    public void onDrawCircle(Canvas canvas) {
        if (iAnalyseItem.getLandmarks() == null || iAnalyseItem.getLandmarks().size() <= 0) {
            return;
        }

        // The loop covers landmarks 0 to 15; landmark 16 gets no dot here.
        for (int i = 0; i < 16; i++) {
            int[] landmark = iAnalyseItem.getLandmarks().get(i);
            canvas.drawCircle(landmark[0] * mScaleX, landmark[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);
        }

        int[] landmark77 = iAnalyseItem.getLandmarks().get(77);
        canvas.drawCircle(landmark77[0] * mScaleX, landmark77[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark75 = iAnalyseItem.getLandmarks().get(75);
        canvas.drawCircle(landmark75[0] * mScaleX, landmark75[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark76 = iAnalyseItem.getLandmarks().get(76);
        canvas.drawCircle(landmark76[0] * mScaleX, landmark76[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark68 = iAnalyseItem.getLandmarks().get(68);
        canvas.drawCircle(landmark68[0] * mScaleX, landmark68[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark69 = iAnalyseItem.getLandmarks().get(69);
        canvas.drawCircle(landmark69[0] * mScaleX, landmark69[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark70 = iAnalyseItem.getLandmarks().get(70);
        canvas.drawCircle(landmark70[0] * mScaleX, landmark70[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark71 = iAnalyseItem.getLandmarks().get(71);
        canvas.drawCircle(landmark71[0] * mScaleX, landmark71[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark80 = iAnalyseItem.getLandmarks().get(80);
        canvas.drawCircle(landmark80[0] * mScaleX, landmark80[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark72 = iAnalyseItem.getLandmarks().get(72);
        canvas.drawCircle(landmark72[0] * mScaleX, landmark72[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark73 = iAnalyseItem.getLandmarks().get(73);
        canvas.drawCircle(landmark73[0] * mScaleX, landmark73[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark79 = iAnalyseItem.getLandmarks().get(79);
        canvas.drawCircle(landmark79[0] * mScaleX, landmark79[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaintCircle);

        int[] landmark74 = iAnalyseItem.getLandmarks().get(74);
        // Landmarks 74 and 78 use the translucent grid paint instead of solid white, so they show
        // fainter.
        canvas.drawCircle(landmark74[0] * mScaleX, landmark74[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaint);

        int[] landmark78 = iAnalyseItem.getLandmarks().get(78);
        canvas.drawCircle(landmark78[0] * mScaleX, landmark78[1] * mScaleY, PixelUtils.dp2px(mContext, mDotRadius), mPaint);


    }

    private void onDrawLine(Canvas canvas) {
        // The width bar sits 35dp below landmark 8 and spans landmark 0 to landmark 16 with 5dp
        // end dots; onDrawArrow repeats the 35dp offset, so both must change together.
        float y = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 35);
        float startX = mLongitudeStartX1 * mScaleX;
        float endX = mLongitudeStartX2 * mScaleX;
        canvas.drawLine(startX, y, endX, y, mPaintLine);
        canvas.drawCircle(startX, y, PixelUtils.dp2px(mContext, 5), mPaintCircle);
        canvas.drawCircle(endX, y, PixelUtils.dp2px(mContext, 5), mPaintCircle);

        float startY = mLatitudeStartY1 * mScaleY;
        float endY = mLatitudeStartY2 * mScaleY;
        // The height bar sits 20dp left of landmark 0; x and lastX are equal, so it is vertical.
        // onDrawText and onDrawArrow repeat the 20dp offset.
        float x = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
        float lastX = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
        canvas.drawLine(x, startY, lastX, endY, mPaintLine);
        canvas.drawCircle(x, startY, PixelUtils.dp2px(mContext, 5), mPaintCircle);
        canvas.drawCircle(lastX, endY, PixelUtils.dp2px(mContext, 5), mPaintCircle);
    }

    private void onDrawText(Canvas canvas) {
        // Restores the 15dp size that onDrawLabel left at 12dp on the previous frame; the
        // getTextBounds results below depend on it.
        mPaintText.setTextSize(PixelUtils.dp2px(mContext, 15));
        float startX = mLongitudeStartX1 * mScaleX;
        float endX = mLongitudeStartX2 * mScaleX;
        float y = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 50);
        float drawx1 = (startX + endX) / 2;
        Rect rect = new Rect();
        String text = "五眼";
        mPaintText.getTextBounds(text, 0, text.length(), rect);
        // rect.width() / 2 is integer division, so a 31px label shifts left by 15px, centring
        // within half a pixel; adding rect.height() puts the baseline one text height below y.
        float x1 = drawx1 - rect.width() / 2;
        float y1 = y + rect.height();
        canvas.drawText(text, x1, y1, mPaintText);

        Rect rect1 = new Rect();
        String text1 = "1: 1 : 1 : 1 : 1";
        mPaintText.getTextBounds(text1, 0, text1.length(), rect1);
        float x2 = drawx1 - rect1.width() / 2;
        // The ratio line sits one text height plus 10dp below the first baseline.
        float y2 = y1 + rect1.height() + PixelUtils.dp2px(mContext, 10);
        canvas.drawText(text1, x2, y2, mPaintText);

        float startY = mLatitudeStartY1 * mScaleY;
        float endY = mLatitudeStartY2 * mScaleY;
        // Both height-bar texts are centred horizontally on the bar's own x, so they sit over the
        // bar, starting at its vertical midpoint.
        float x3 = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
        float drawY = (startY + endY) / 2;
        Rect rect3 = new Rect();
        String text3 = "三庭";
        mPaintText.getTextBounds(text3, 0, text3.length(), rect3);
        float y3 = drawY + rect3.height();
        float x4 = x3 - rect3.width() / 2;
        canvas.drawText(text3, x4, y3, mPaintText);

        Rect rect4 = new Rect();
        String text4 = "1: 1 : 1";
        mPaintText.getTextBounds(text4, 0, text4.length(), rect4);
        float y4 = y3 + rect4.height() + PixelUtils.dp2px(mContext, 10);
        canvas.drawText(text4, x3 - rect4.width() / 2, y4, mPaintText);
    }

    private void onDrawArrow(Canvas canvas) {

        // The 2dp width stays after this method; onDrawLabel sets 1dp again before the next
        // frame's onDrawLine.
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext, 2));

        double theta = Math.PI / 4;
        // dx and dy both equal 8dp times cos 45°, about 5.66dp, so each head is two 8dp strokes at
        // right angles.
        float dx = (float) (PixelUtils.dp2px(mContext, 8) * Math.cos(theta));
        float dy = (float) (PixelUtils.dp2px(mContext, 8) * Math.sin(theta));

        //在五眼两端画箭头
        for (int i = 1; i < 5; i++) {
            // Heads go on the four inner division points (i = 1..4) of the width bar; both strokes
            // come from the left, so they point right.
            float x = (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX;
            float y = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 35);
            canvas.drawLine(x - dx, y - dy, x, y, mPaintLine);
            canvas.drawLine(x - dx, y + dy, x, y, mPaintLine);
        }

        //在三停两端画箭头
        for (int i = 1; i < 3; i++) {
            // Heads go on the two inner division points of the height bar; both strokes come from
            // below (y + dx), so they point up.
            float x = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
            float y = (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY;
            canvas.drawLine(x - dy, y + dx, x, y, mPaintLine);
            canvas.drawLine(x + dy, y + dx, x, y, mPaintLine);
        }

    }

    /**
     * Each label puts a 2dp dot on a landmark, runs a leader line right to just past landmark 16's
     * x, and writes a getWuguan string there with its baseline a third of 15dp below the line,
     * e.g. 45px / 3 = 15px at density 3.
     */
    private void onDrawLabel(Canvas canvas) {
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext, 1));
        // onDrawText sets the 15dp size back on the next frame.
        mPaintText.setTextSize(PixelUtils.dp2px(mContext, 12));

        //鼻型
        float x = iAnalyseItem.getLandmarks().get(29)[0] * mScaleX;
        float y = iAnalyseItem.getLandmarks().get(29)[1]  * mScaleY;
        // This leader stays level at landmark 29's y and ends 10dp past landmark 16, while the
        // other labels end 15dp past it.
        float lastX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 10);
        float lastY = iAnalyseItem.getLandmarks().get(29)[1]  * mScaleY;
        canvas.drawCircle(x, y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(x, y, lastX, lastY, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getNose_shape(), lastX, lastY + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //嘴型
        float x1 = iAnalyseItem.getLandmarks().get(56)[0] * mScaleX;
        float y1 = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;
        float lastX1 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        float lastY1 = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;
        canvas.drawCircle(x1, y1, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(x1, y1, lastX1, lastY1, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getMouth_thickness(), lastX1, lastY1 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //下颌型
        float startX = iAnalyseItem.getLandmarks().get(9)[0] * mScaleX;
        float startY = iAnalyseItem.getLandmarks().get(9)[1] * mScaleY;
        // The leader drops 16dp below landmark 9 before turning right.
        float stratY1 = startY + PixelUtils.dp2px(mContext, 16);
        float endX = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        canvas.drawLine(startX, startY, startX, stratY1, mPaintLine);
        canvas.drawLine(startX, stratY1, endX, stratY1, mPaintLine);
        canvas.drawCircle(startX, startY, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawText(iAnalyseItem.getWuguan().getJaw_shape(), endX, stratY1 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //脸型
        float x3 = iAnalyseItem.getLandmarks().get(11)[0] * mScaleX + PixelUtils.dp2px(mContext, 15);
        float y3 = iAnalyseItem.getLandmarks().get(14)[1] * mScaleY;
        float lastY3 = y3 + PixelUtils.dp2px(mContext, 23);
        float lastX3 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        canvas.drawCircle(x3, y3, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(x3, y3, x3, lastY3, mPaintLine);
        canvas.drawLine(x3, lastY3, lastX3, lastY3, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getCheek_shape(), lastX3, lastY3 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //眼型
        float x4 = iAnalyseItem.getLandmarks().get(45)[0] * mScaleX;
        float y4 = iAnalyseItem.getLandmarks().get(45)[1] * mScaleY;
        // The leader rises 14dp above landmark 45 before turning right.
        float lastY4 = y4 - PixelUtils.dp2px(mContext, 14);
        float lastX4 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        canvas.drawCircle(x4, y4, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(x4, y4, x4, lastY4, mPaintLine);
        canvas.drawLine(x4, lastY4, lastX4, lastY4, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEye_shape(), lastX4, lastY4 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //眉型标签
        float x5 = iAnalyseItem.getLandmarks().get(25)[0] * mScaleX;
        float y5 = iAnalyseItem.getLandmarks().get(25)[1] * mScaleY;
        // This gap is multiplied by mScaleY, unlike the fixed dp gaps of the other labels. With
        // mScaleY = 1.5 the label sits 112.5dp above landmark 25.
        float lastY5 = (y5 - PixelUtils.dp2px(mContext, 75) * mScaleY);
        float lastX5 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        canvas.drawCircle(x5, y5, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(x5, y5, x5, lastY5, mPaintLine);
        canvas.drawLine(x5, lastY5, lastX5, lastY5, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEyebrow_shape(), lastX5, lastY5 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        //发际线标签
        float x6 = iAnalyseItem.getLandmarks().get(71)[0] * mScaleX;
        float y6 = iAnalyseItem.getLandmarks().get(71)[1] * mScaleY;
        // This rise also scales with mScaleY: with mScaleY = 2 the label sits 60dp above landmark
        // 71.
        float lastY6 = (y6 - PixelUtils.dp2px(mContext, 30) * mScaleY);
        float lastX6 = mLongitudeStartX2 * mScaleX + PixelUtils.dp2px(mContext, 15);
        canvas.drawLine(x6, y6, x6, lastY6, mPaintLine);
        canvas.drawLine(x6, lastY6, lastX6, lastY6, mPaintLine);
        canvas.drawCircle(x6, y6, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        // Unlike the other labels, this text is fixed rather than read from getWuguan.
        canvas.drawText("发际线", lastX6, lastY6 + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is only stored; the next computeStartXY turns it into the fit factors.
        this.mHeight = h;
        this.mWidth = w;
        LogUtils.d("AnalyseView", "mHeight:" + h + "=mWidth=" + mWidth);
    }

    public HairStyleIAnalyseItem getiAnalyseItem() {
        return iAnalyseItem;
    }

    /**
     * Replaces the data and the view mapping together; a scale of 0 or less selects fit mode and
     * leaves startX and startY unused.
     */
    public void setiAnalyseItem(HairStyleIAnalyseItem iAnalyseItem, ImageScale imageScale, float scale, int startX, int startY) {
        this.iAnalyseItem = iAnalyseItem;
        this.mImageScale = imageScale;
        this.scale = scale; //缩放
        // The values are negated so that onDraw's translate moves the drawing left by startX and
        // up by startY.
        this.mStartX = -startX; //x偏移
        this.mStartY = -startY; //y偏移
        // postInvalidate queues onDraw on the UI thread, so this setter may be called from other
        // threads.
        postInvalidate();
    }
}

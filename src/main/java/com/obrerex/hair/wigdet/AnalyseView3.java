/*
 * Draws a face-analysis overlay: a photo scaled and centred on the detected face, then a grid,
 * landmark dots, proportion bars with ratio text, arrows and feature labels, all placed from an
 * 81-point landmark list. setiAnalyseItem supplies the data and schedules a redraw, and
 * onSizeChanged must have run first so the view size and frame rectangle exist. Each onDraw
 * recomputes the scale and offset in computeStartXY, draws the bitmap, then translates the canvas
 * so every later helper works in scaled image coordinates. Helpers share paints whose stroke width
 * and text size they change, so the order of the draw calls inside onDraw matters. Two vertical
 * positions are recorded during drawing and read back through getmY1 and getmY2.
 */
package com.obrerex.hair.wigdet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.DecimalUtil;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

public class AnalyseView3 extends AppCompatImageView {

    /**
     * Translucent white dashed paint, shared by the frame rectangle, the grid lines and the two
     * dots drawn apart from the solid ones.
     */
    private Paint mPaint;
    private Paint mPaintCircle;
    /**
     * Solid line paint; onDrawArrow widens it to 2dp and onDrawLabel sets it back to 1dp, so
     * onDrawLine on the next frame draws at 1dp again.
     */
    private Paint mPaintLine;
    /**
     * Text paint whose size is set to 15dp in onDrawText and to 12dp in onDrawLabel, so each of
     * them sets the size before drawing.
     */
    private Paint mPaintText;
    private Paint mPaintImage;
    private Paint mRectPaint;

    private int mHeight, mWidth;
    /**
     * Target face width as a fraction of the view width; computeStartXY rescales a face wider than
     * this, and the lower bound there is fixed at 0.48.
     */
    private float mFaceRatio = 0.63F;//脸部宽度所占比例
    /**
     * Whole-view rectangle outlined with the dashed paint, rebuilt in onSizeChanged.
     */
    private Rect mRect;

    private Context mContext;
    private HairStyleIAnalyseItem iAnalyseItem;

    /**
     * Dot radius in dp, converted to pixels at each draw call.
     */
    private int mDotRadius;

    private int mLongitudeStartX1; // 经向0点X坐标
    private int mLongitudeStartX2; // 外轮廓第16个点的X坐标
    /**
     * Distance between the six vertical grid lines in unscaled image pixels; multiplied by mScaleX
     * when drawn.
     */
    private float mLongitudeWidth; //经向列宽

    private int mLatitudeStartY1; // 纬向0点Y坐标
    private int mLatitudeStartY2; // 下巴点的Y坐标
    /**
     * Distance between the four horizontal grid lines in unscaled image pixels; multiplied by
     * mScaleY when drawn.
     */
    private float mLatitudeWidth; //纬向行高

    private int mStartX; // 图片左上角X坐标
    private int mStartY; // 图片左上角Y坐标
    private int mY1;//图片顶部Y坐标，发际线标签较低时下移
    private int mY2;//五眼比例文字下方的Y坐标

    /**
     * Set to the same value in computeStartXY, so the photo keeps its aspect ratio.
     */
    private float mScaleX, mScaleY; // x,y轴缩放系数

    private Bitmap mOriginBtp;

    public AnalyseView3(Context context) {
        this(context, null);
    }

    public AnalyseView3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyseView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Draws the view on a software layer, so every paint effect used here, including the dash,
        // is rasterised in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mDotRadius = 3;
        this.mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#30ffffff"));
        mPaint.setStrokeWidth(PixelUtils.dp2px(this.mContext, 1));
        mPaint.setPathEffect(new DashPathEffect(new float[]{PixelUtils.dp2px(mContext, 6), PixelUtils.dp2px(mContext, 4)}, 0));

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        mPaintCircle.setStrokeWidth(PixelUtils.dp2px(this.mContext, 1));

        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setColor(Color.parseColor("#ffffff"));
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(this.mContext, 1));

        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.parseColor("#ffffff"));
        mPaintText.setStrokeWidth(PixelUtils.dp2px(this.mContext, 1));
        mPaintText.setTextSize(PixelUtils.dp2px(this.mContext, 15));
        mPaintText.setTypeface(Typeface.DEFAULT_BOLD);

        mPaintImage = new Paint();
        mPaintImage.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is drawn before the data check, so an empty view still shows its dashed
        // outline.
        canvas.drawRect(mRect, mPaint);

        // The helpers read landmark indices up to 80, so drawing needs at least 81 landmarks and
        // stops here otherwise.
        if (mOriginBtp == null || iAnalyseItem == null ||
                iAnalyseItem.getLandmarks() == null || iAnalyseItem.getLandmarks().size() < 81) {
            return;
        }
        // Scale and offset are recomputed every frame, so a new size or new data takes effect on
        // the next draw without any other step.
        computeStartXY();
        LogUtils.d("AnalyseView3", "mStartY==" + mStartY);
        onDrawImageView(canvas);
        // Lays a very faint black tint over the photo so the white marks stand out.
        canvas.drawARGB(10, 0, 0, 0);

        canvas.save();
        // From here on, drawing coordinates are landmark pixel coordinates times the scale; the
        // translation moves the photo's top-left corner to mStartX, mStartY.
        canvas.translate(mStartX, mStartY);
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
     * Draws the whole bitmap through a scale matrix, placed so that its top-left corner sits at
     * mStartX, mStartY in the view.
     */
    private void onDrawImageView(Canvas canvas) {
        Rect mMainInRect = new Rect();
        mMainInRect.left = 0;
        mMainInRect.top = 0;
        mMainInRect.right = mOriginBtp.getWidth();
        mMainInRect.bottom = mOriginBtp.getHeight();

        Rect mMainOutRect = new Rect();
        mMainOutRect.left = 0;
        mMainOutRect.top = 0;
        mMainOutRect.right = (int) (mOriginBtp.getWidth() * mScaleX);
        mMainOutRect.bottom = (int) (mOriginBtp.getHeight() * mScaleY);
        canvas.save();
        canvas.translate(mStartX, mStartY);
        Matrix matrix = new Matrix();
        matrix.setScale(mScaleX, mScaleY);
        canvas.drawBitmap(mOriginBtp, matrix, mPaintImage);
        canvas.restore();
    }

    /**
     * Draws six vertical dashed lines, from landmark 0 at i=0 to landmark 16 at i=5, each running
     * from the photo's top down mHeight pixels in translated coordinates.
     */
    private void onDrawLongitude(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            canvas.drawLine((mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, 0,
                    (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX, mHeight, mPaint);
        }
    }

    /**
     * Draws four horizontal dashed lines, from landmark 69 at i=0 to landmark 8 at i=3, each
     * mWidth pixels wide from the photo's left edge.
     */
    private void onDrawLatitude(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(
                    0,
                    (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY,
                    mWidth,
                    (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY,
                    mPaint
            );
        }
    }


    /**
     * Derives the shared scale, the canvas offset, the grid spacing and mY1 from the view size,
     * the bitmap and the face box, where location[0] and [1] are the box's top-left and [2] and
     * [3] its width and height.
     */
    private void computeStartXY() {
        //初步缩放
        float srcWidth = mOriginBtp.getWidth();
        float srcHeight = mOriginBtp.getHeight();
        if (null != mOriginBtp) {
            mScaleX = mWidth / srcWidth;
            mScaleY = mHeight / srcHeight;
            // Taking the larger ratio makes the bitmap cover the view in both directions, so one
            // side may overflow. Example: a 720x1280 bitmap in a 1000x1600 view gives 1.389 and
            // 1.25, and both scales become 1.389.
            mScaleX = mScaleY = Math.max(mScaleX, mScaleY);
        }

        //按照脸部宽度,再次缩放
        float fMaxFaceWidth = mWidth * mFaceRatio;
        float fMinFaceWidth = mWidth * 0.48F;
        // faceWidth is measured once at the first scale, and both tests below use it; since 0.63
        // is greater than 0.48, at most one of them applies.
        float faceWidth = iAnalyseItem.getLocation()[2] * mScaleX;
        // Example: view width 1000 and face width 500 at scale 1.389 gives 694.5, above 630, so
        // the scale is multiplied by 630/694.5 and becomes about 1.26.
        if (faceWidth > fMaxFaceWidth) {
            float fKeepFaceWidth = fMaxFaceWidth;
            float ratio = fKeepFaceWidth / faceWidth;
            mScaleX = ratio * mScaleX;
            mScaleY = ratio * mScaleY;
        }
        if (faceWidth < fMinFaceWidth) {
            float fKeepFaceWidth = fMinFaceWidth;
            float ratio = fKeepFaceWidth / faceWidth;
            mScaleX = ratio * mScaleX;
            mScaleY = ratio * mScaleY;
        }

        //居中
        float viewCenterX = mWidth / 2f;
        float viewCenterY = mHeight / 2f;
        float faceCenterY = iAnalyseItem.getLocation()[1] + iAnalyseItem.getLocation()[3] / 2f;
        float faceCenterX = iAnalyseItem.getLocation()[0] + iAnalyseItem.getLocation()[2] / 2f;
        float keepFaceOrgX = faceCenterX * mScaleX;
        float keepFaceOrgY = faceCenterY * mScaleY;
        // The offset places the face box centre at the view centre, so the photo can start at a
        // negative position when the face is off to one side.
        mStartY = (int) (viewCenterY - keepFaceOrgY);
        mStartX = (int) (viewCenterX - keepFaceOrgX);

        // 经向列宽
        mLongitudeStartX1 = iAnalyseItem.getLandmarks().get(0)[0];
        mLongitudeStartX2 = iAnalyseItem.getLandmarks().get(16)[0];
        // With landmark 0 at x=100 and 16 at x=523, the width is 423/5 = 84.6, so the last grid
        // line falls on 523.
        mLongitudeWidth = (mLongitudeStartX2 - mLongitudeStartX1) / 5f;

        // 纬向行高
        mLatitudeStartY1 = iAnalyseItem.getLandmarks().get(69)[1];
        mLatitudeStartY2 = iAnalyseItem.getLandmarks().get(8)[1];
        // With y=120 at 69 and 610 at 8, the row height is 490/3 = 163.3, giving lines at 120,
        // 283.3, 446.7 and 610.
        mLatitudeWidth = (mLatitudeStartY2 - mLatitudeStartY1) / 3f;
        // mY1 starts at the photo's top on every frame; onDrawLabel may push it down afterwards.
        mY1 = mStartY;
    }

    /**
     * Public, but it checks only for a null or empty list while reading indices up to 80, so
     * outside onDraw the caller must ensure 81 landmarks.
     */
    public void onDrawCircle(Canvas canvas) {
        if (iAnalyseItem.getLandmarks() == null || iAnalyseItem.getLandmarks().size() <= 0) {
            return;
        }
        // 外轮廓点绘制
        for (int i = 0; i < 16; i++) {
            int[] landmark = iAnalyseItem.getLandmarks().get(i);
            canvas.drawCircle(
                    landmark[0] * mScaleX,
                    landmark[1] * mScaleY,
                    PixelUtils.dp2px(this.mContext, mDotRadius),
                    mPaintCircle
            );
        }

        // Dots then go on landmarks 68 to 80, each the same size as the contour dots.
        int[] landmark77 = iAnalyseItem.getLandmarks().get(77);
        canvas.drawCircle(
                landmark77[0] * mScaleX,
                landmark77[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );
        int[] landmark75 = iAnalyseItem.getLandmarks().get(75);
        canvas.drawCircle(
                landmark75[0] * mScaleX,
                landmark75[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark76 = iAnalyseItem.getLandmarks().get(76);
        canvas.drawCircle(
                landmark76[0] * mScaleX,
                landmark76[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark68 = iAnalyseItem.getLandmarks().get(68);
        canvas.drawCircle(
                landmark68[0] * mScaleX,
                landmark68[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark69 = iAnalyseItem.getLandmarks().get(69);
        canvas.drawCircle(
                landmark69[0] * mScaleX,
                landmark69[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );


        int[] landmark70 = iAnalyseItem.getLandmarks().get(70);
        canvas.drawCircle(
                landmark70[0] * mScaleX,
                landmark70[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark71 = iAnalyseItem.getLandmarks().get(71);
        canvas.drawCircle(
                landmark71[0] * mScaleX,
                landmark71[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark80 = iAnalyseItem.getLandmarks().get(80);
        canvas.drawCircle(
                landmark80[0] * mScaleX,
                landmark80[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark72 = iAnalyseItem.getLandmarks().get(72);
        canvas.drawCircle(
                landmark72[0] * mScaleX,
                landmark72[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark73 = iAnalyseItem.getLandmarks().get(73);
        canvas.drawCircle(
                landmark73[0] * mScaleX,
                landmark73[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        int[] landmark79 = iAnalyseItem.getLandmarks().get(79);
        canvas.drawCircle(
                landmark79[0] * mScaleX,
                landmark79[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaintCircle
        );

        // 以下两点使用虚线画笔
        int[] landmark74 = iAnalyseItem.getLandmarks().get(74);
        canvas.drawCircle(
                landmark74[0] * mScaleX,
                landmark74[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaint
        );

        int[] landmark78 = iAnalyseItem.getLandmarks().get(78);
        canvas.drawCircle(
                landmark78[0] * mScaleX,
                landmark78[1] * mScaleY,
                PixelUtils.dp2px(this.mContext, mDotRadius),
                mPaint
        );

    }

    /**
     * Draws two measuring bars: a horizontal one 35dp below the chin line from landmark 0 to
     * landmark 16, and a vertical one 20dp left of landmark 0 from the row of landmark 69 to the
     * row of landmark 8, each with 5dp end dots.
     */
    private void onDrawLine(Canvas canvas) {
        // 外轮廓左右两端点的连线（五眼）
        float startY = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 35);
        float startX = mLongitudeStartX1 * mScaleX;
        float endX = mLongitudeStartX2 * mScaleX;
        canvas.drawLine(startX, startY, endX, startY, mPaintLine);
        canvas.drawCircle(startX, startY, PixelUtils.dp2px(this.mContext, 5), mPaintCircle);
        canvas.drawCircle(endX, startY, PixelUtils.dp2px(this.mContext, 5), mPaintCircle);

        // 三庭（左侧两点连线）
        startX = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);

        canvas.drawLine(startX, mLatitudeStartY1 * mScaleY, startX, mLatitudeStartY2 * mScaleY, mPaintLine);
        canvas.drawCircle(startX, mLatitudeStartY1 * mScaleY, PixelUtils.dp2px(this.mContext, 5), mPaintCircle);
        canvas.drawCircle(startX, mLatitudeStartY2 * mScaleY, PixelUtils.dp2px(this.mContext, 5), mPaintCircle);
    }

    /**
     * Writes the caption and ratio under the horizontal bar and above the vertical bar, and
     * records mY2 in view coordinates.
     */
    private void onDrawText(Canvas canvas) {
        mPaintText.setTextSize(PixelUtils.dp2px(mContext, 15));
        // 五眼
        float startX = mLongitudeStartX1 * mScaleX;
        float endX = mLongitudeStartX2 * mScaleX;
        float startY = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 50);
        // Both texts below are centred on the bar midpoint by subtracting half of their measured
        // width.
        float textX = (startX + endX) / 2;

        Rect rect = new Rect();
        mPaintText.getTextBounds("五眼", 0, 2, rect);
        canvas.drawText("五眼", textX - rect.width() / 2, startY + rect.height(), mPaintText);

        //具体值
        int p1X = iAnalyseItem.getLandmarks().get(36)[0] - iAnalyseItem.getLandmarks().get(0)[0];
        int p2X = iAnalyseItem.getLandmarks().get(39)[0] - iAnalyseItem.getLandmarks().get(36)[0];
        int p3X = iAnalyseItem.getLandmarks().get(42)[0] - iAnalyseItem.getLandmarks().get(39)[0];
        int p4X = iAnalyseItem.getLandmarks().get(45)[0] - iAnalyseItem.getLandmarks().get(42)[0];
        int p5X = iAnalyseItem.getLandmarks().get(16)[0] - iAnalyseItem.getLandmarks().get(45)[0];
        String rate = calFiveEyeRate(p1X, p2X, p3X, p4X, p5X);
        Rect rect1 = new Rect();
        mPaintText.getTextBounds(rate, 0, rate.length(), rect1);
        float startY2 = startY + rect.height() + rect1.height() + PixelUtils.dp2px(mContext, 10);
        canvas.drawText(rate, textX - rect1.width() / 2, startY2, mPaintText);
        // Adding mStartY turns the baseline into a view coordinate, and 30dp more gives room below
        // the text.
        mY2 = (int) startY2 + mStartY + PixelUtils.dp2px(YKApplication.getInstance(), 30);
        Log.d("startY3", mY2 + "===startY3==" + startY2);
        // 三庭
        startX = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
        // The two offsets net to 5dp right of landmark 0, where the vertical bar's caption is
        // centred.
        startX = startX + PixelUtils.dp2px(mContext, 25);
        startY = mLatitudeStartY1 * mScaleY - PixelUtils.dp2px(mContext, 45);
        float y2 = mLatitudeStartY2 * mScaleY;

        //具体值
        int centre_end = iAnalyseItem.getLandmarks().get(69)[1];
        int nose_end = iAnalyseItem.getLandmarks().get(18)[1];
        int mouth_start = iAnalyseItem.getLandmarks().get(18)[1];
        int mouth_end = iAnalyseItem.getLandmarks().get(33)[1];
        int jaw_start = iAnalyseItem.getLandmarks().get(33)[1];
        int jaw_end = iAnalyseItem.getLandmarks().get(8)[1];
        String rate1 = calThreeEyeRate(nose_end - centre_end, mouth_end - mouth_start, jaw_end - jaw_start);
        Rect rect2 = new Rect();
        mPaintText.getTextBounds("三庭", 0, 2, rect2);
        float startY3 = startY + rect2.height();
        canvas.drawText("三庭", startX - rect2.width() / 2, startY3, mPaintText);

        Rect rect3 = new Rect();
        mPaintText.getTextBounds(rate1, 0, rate1.length(), rect3);
        float startY4 = startY3 + rect3.height() + PixelUtils.dp2px(mContext, 10);
        canvas.drawText(rate1, startX - rect3.width() / 2, startY4, mPaintText);
    }

    /**
     * Draws chevrons on the interior grid crossings of both bars, with each stroke 8dp long at 45
     * degrees, so dx and dy are both about 5.66dp.
     */
    private void onDrawArrow(Canvas canvas) {
        // The wider stroke stays on mPaintLine until onDrawLabel resets it.
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext, 2));
        int mArrowHeight = PixelUtils.dp2px(mContext, 8);
        float dx = (float) (mArrowHeight * Math.cos(Math.PI / 4));
        float dy = (float) (mArrowHeight * Math.sin(Math.PI / 4));
        // 经向
        for (int i = 1; i < 5; i++) {
            float centerX = (mLongitudeStartX1 + mLongitudeWidth * i) * mScaleX;
            float centerY = mLatitudeStartY2 * mScaleY + PixelUtils.dp2px(mContext, 35);
            canvas.drawLine(centerX - dx, centerY - dy, centerX, centerY, mPaintLine);
            canvas.drawLine(centerX - dx, centerY + dy, centerX, centerY, mPaintLine);
        }

        // 纬向
        for (int i = 1; i < 3; i++) {
            float centerX = mLongitudeStartX1 * mScaleX - PixelUtils.dp2px(mContext, 20);
            float centerY = (mLatitudeStartY1 + mLatitudeWidth * i) * mScaleY;
            canvas.drawLine(centerX - dy, centerY + dx, centerX, centerY, mPaintLine);
            canvas.drawLine(centerX + dy, centerY + dx, centerX, centerY, mPaintLine);
        }
    }

    /**
     * 绘制坐标点所属区域标签
     */
    private void onDrawLabel(Canvas canvas) {
        // 画鼻子
        mPaintLine.setStrokeWidth(PixelUtils.dp2px(mContext, 1));
        //绘制文字
        mPaintText.setTextSize(PixelUtils.dp2px(mContext, 12));
        float nose_center_x = iAnalyseItem.getLandmarks().get(29)[0] * mScaleX;
        float nose_center_y = iAnalyseItem.getLandmarks().get(29)[1] * mScaleY;
        float nose_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 10);
        float nose_line_y = iAnalyseItem.getLandmarks().get(29)[1] * mScaleY;
        canvas.drawCircle(nose_center_x, nose_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(nose_center_x, nose_center_y, nose_line_x, nose_line_y, mPaintLine);
        // The label strings come from the item's getWuguan getters and are drawn as returned.
        canvas.drawText(iAnalyseItem.getWuguan().getNose_shape(), nose_line_x, nose_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);


        // 画嘴
        float mouth_center_x = iAnalyseItem.getLandmarks().get(56)[0] * mScaleX;
        float mouth_center_y = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;
        float mouth_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float mouth_line_y = iAnalyseItem.getLandmarks().get(56)[1] * mScaleY;
        canvas.drawCircle(mouth_center_x, mouth_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(mouth_center_x, mouth_center_y, mouth_line_x, mouth_line_y, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getMouth_thickness(), mouth_line_x, mouth_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);
        // 画唇峰
        float lipTipTextY = mouth_line_y + PixelUtils.dp2px(mContext, 15) + PixelUtils.dp2px(mContext, 3);
        canvas.drawText(iAnalyseItem.getWuguan().getLip_peak(), mouth_line_x, lipTipTextY + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        // 画下颌
        float jaw_center_x = iAnalyseItem.getLandmarks().get(9)[0] * mScaleX;
        float jaw_center_y = iAnalyseItem.getLandmarks().get(9)[1] * mScaleY;
        float jaw_middle_x = jaw_center_x;
        float jaw_middle_y = jaw_center_y + PixelUtils.dp2px(mContext, 16);
        float jaw_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float jaw_line_y = jaw_middle_y;
        canvas.drawLine(jaw_center_x, jaw_center_y, jaw_middle_x, jaw_middle_y, mPaintLine);
        canvas.drawLine(jaw_middle_x, jaw_middle_y, jaw_line_x, jaw_line_y, mPaintLine);
        canvas.drawCircle(jaw_center_x, jaw_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawText(iAnalyseItem.getWuguan().getJaw_shape(), jaw_line_x, jaw_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);


        // 画颧骨
        float cheek_center_x = iAnalyseItem.getLandmarks().get(11)[0] * mScaleX + PixelUtils.dp2px(mContext, 15);
        float cheek_center_y = iAnalyseItem.getLandmarks().get(14)[1] * mScaleY;
        float cheek_middle_x = cheek_center_x;
        float cheek_middle_y = cheek_center_y + PixelUtils.dp2px(mContext, 23);
        float cheek_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float cheek_line_y = cheek_middle_y;
        canvas.drawCircle(cheek_center_x, cheek_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(cheek_center_x, cheek_center_y, cheek_middle_x, cheek_middle_y, mPaintLine);
        canvas.drawLine(cheek_middle_x, cheek_middle_y, cheek_line_x, cheek_line_y, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getCheek_shape(), cheek_line_x, cheek_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);


        // 画眼睛
        float eye_center_x = iAnalyseItem.getLandmarks().get(45)[0] * mScaleX;
        float eye_center_y = iAnalyseItem.getLandmarks().get(45)[1] * mScaleY;
        float eye_middle_x = eye_center_x;
        float eye_middle_y = eye_center_y - PixelUtils.dp2px(mContext, 14);
        float eye_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float eye_line_y =eye_middle_y;
        canvas.drawCircle(eye_center_x, eye_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(eye_center_x, eye_center_y, eye_middle_x, eye_middle_y, mPaintLine);
        canvas.drawLine(eye_middle_x, eye_middle_y, eye_line_x, eye_line_y, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEye_shape(), eye_line_x, eye_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);


        // 画眉毛
        float eyebrow_center_x = iAnalyseItem.getLandmarks().get(25)[0] * mScaleX;
        float eyebrow_center_y = iAnalyseItem.getLandmarks().get(25)[1] * mScaleY;
        float eyebrow_middle_x = eyebrow_center_x;
        // The eyebrow leader rises 75dp above landmark 25, leaving room for the three stacked
        // lines below it.
        float eyebrow_middle_y = eyebrow_center_y - PixelUtils.dp2px(mContext, 75);
        float eyebrow_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float eyebrow_line_y = eyebrow_middle_y;
        canvas.drawCircle(eyebrow_center_x, eyebrow_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawLine(eyebrow_center_x, eyebrow_center_y, eyebrow_middle_x, eyebrow_middle_y, mPaintLine);
        canvas.drawLine(eyebrow_middle_x, eyebrow_middle_y, eyebrow_line_x, eyebrow_line_y, mPaintLine);
        canvas.drawText(iAnalyseItem.getWuguan().getEyebrow_shape(), eyebrow_line_x, eyebrow_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);
        float distancTextY = eyebrow_line_y + PixelUtils.dp2px(mContext, 15) + PixelUtils.dp2px(mContext, 3);
        canvas.drawText(iAnalyseItem.getWuguan().getEyebrow_concentration_distribution(), eyebrow_line_x, distancTextY + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);
        float weight_textY = distancTextY + PixelUtils.dp2px(mContext, 15) + PixelUtils.dp2px(mContext, 3);
        canvas.drawText(iAnalyseItem.getWuguan().getEyebrow_concentration(), eyebrow_line_x, weight_textY + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);

        // 画发际线
        float hairline_center_x = iAnalyseItem.getLandmarks().get(71)[0] * mScaleX;
        float hairline_center_y = iAnalyseItem.getLandmarks().get(71)[1] * mScaleY;
        float hairline_middle_x = hairline_center_x;
        float hairline_middle_y = hairline_center_y - PixelUtils.dp2px(mContext, 49);
        float hairline_line_x = mLongitudeStartX2 * mScaleX - PixelUtils.dp2px(mContext, 15);
        float hairline_line_y = hairline_middle_y;
        canvas.drawLine(hairline_center_x, hairline_center_y, hairline_middle_x, hairline_middle_y, mPaintLine);
        canvas.drawLine(hairline_middle_x, hairline_middle_y, hairline_line_x, hairline_line_y, mPaintLine);
        canvas.drawCircle(hairline_center_x, hairline_center_y, PixelUtils.dp2px(mContext, 2), mPaintCircle);
        canvas.drawText(iAnalyseItem.getWuguan().getHairline(), hairline_line_x, hairline_line_y + PixelUtils.dp2px(mContext, 15) / 3, mPaintText);
        // When the hairline label's row is more than 80dp below the photo's top in translated
        // coordinates, mY1 moves down by a quarter of that row. Example: a row at 400 px with 80dp
        // equal to 240 px adds 100 to mY1.
        if (hairline_middle_y > PixelUtils.dp2px(mContext, 80))
            mY1 = mY1 + (int) (hairline_middle_y / 4);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        mRect = new Rect(0, 0, mWidth, mHeight);
        LogUtils.d("AnalyseView", "mHeight:" + mHeight + "=mWidth=" + mWidth);
    }


    public HairStyleIAnalyseItem getiAnalyseItem() {
        return iAnalyseItem;
    }

    /**
     * Stores the item and bitmap together and asks for a redraw; postInvalidate may be called from
     * a thread other than the UI thread.
     */
    public void setiAnalyseItem(HairStyleIAnalyseItem iAnalyseItem, final Bitmap bitmap) {
        this.iAnalyseItem = iAnalyseItem;
        this.mOriginBtp = bitmap;
        postInvalidate();
    }

    /**
     * 计算五眼比
     */
    private String calFiveEyeRate(float p1X, float p2X, float p3X, float p4X, float p5X) {
        StringBuffer rate = new StringBuffer("");
        float[] p = new float[5];
        p[0] = p1X;
        p[1] = p2X;
        p[2] = p3X;
        p[3] = p4X;
        p[4] = p5X;
        float min = p1X;
        // Starting min at the first gap and scanning every element, that one included, still
        // yields the smallest of the five.
        for (int i = 0; i < p.length; i++) {
            min = Math.min(min, p[i]);
        }

        double p1D = DecimalUtil.divide(p1X, min, 1);
        double p2D = DecimalUtil.divide(p2X, min, 1);
        double p3D = DecimalUtil.divide(p3X, min, 1);
        double p4D = DecimalUtil.divide(p4X, min, 1);
        double p5D = DecimalUtil.divide(p5X, min, 1);
        rate.append(p1D).append(": ").append(p2D).append(": ").append(p3D)
                .append(": ").append(p4D).append(": ").append(p5D);
        return rate.toString();
    }

    /**
     * 计算三段长度之比
     */
    private String calThreeEyeRate(float p1X, float p2X, float p3X) {
        StringBuffer rate = new StringBuffer("");
        float[] p = new float[3];
        p[0] = p1X;
        p[1] = p2X;
        p[2] = p3X;
        float min = p1X;
        for (int i = 0; i < p.length; i++) {
            min = Math.min(min, p[i]);
        }

        double p1D = DecimalUtil.divide(p1X, min, 1);
        double p2D = DecimalUtil.divide(p2X, min, 1);
        double p3D = DecimalUtil.divide(p3X, min, 1);
        rate.append(p1D).append(": ").append(p2D).append(": ").append(p3D);
        return rate.toString();
    }

    /**
     * mY1 is set during onDraw, so it only has a value after at least one full draw with data, and
     * it reflects the latest one.
     */
    public int getmY1() {
        return mY1;
    }

    /**
     * mY2 is written by onDrawText, so it stays 0 until a full draw with data has run.
     */
    public int getmY2() {
        LogUtils.d("mStartY", "mStartY==" + mStartY);
        return mY2;
    }
}

/*
 * Shows a photo decoded from a fixed file path, stretched to the screen size, and loads
 * face-analysis data from the bundled asset "landmark3.json" into the static iAnalyseItem, which
 * it passes with the unscaled photo to the analysis view. The share button routes to the share
 * page with the photo path and that item. The remaining helpers draw landmark dots and paths on
 * copies of mImageBtp, or crop and circle-mask bitmaps. Most of them read mImageBtp and
 * iAnalyseItem, so they need initView to have completed its parse first.
 */
package com.obrerex.hair.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.util.FileUtils;
import com.obrerex.hair.wigdet.AnalyseView3;
import com.obrerex.hair.wigdet.ImageScale;

import org.json.JSONObject;

@Route(path = "/main/hairCheckext")
public class HairCheckExtAcitivty extends YKSimpleActivity {
    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;

    @BindView(R.id.iv_analyse_view)
    AnalyseView3 mAnalyseView;

    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.iv_book)
    ImageView mIvBook;


    /**
     * Every consumer reads this path: decoding, the tap on the analysis view and the share route.
     */
    private String mImageUrl = "/storage/emulated/0/photos/20190623114543.jpg";
    private Bitmap mImageBtp;

    /**
     * mPaint keeps default Paint settings and is shared by every landmark drawing method; mPaint_1
     * only carries the shader set in drawCircleImage.
     */
    private final Paint mPaint = new Paint();
    private final Paint mPaint_1 = new Paint();
    /**
     * Shared by drawFaceStyle and drawWuguan, which each reset it before building their outline.
     */
    private final Path mPath = new Path();
    /**
     * Static, so it outlives this activity instance and keeps the last parsed item; it stays null
     * if the JSON fails to parse before any value is set.
     */
    public static HairStyleIAnalyseItem iAnalyseItem = null;

    @Override
    public void initView() {
        // mTopBar comes from the YKSimpleActivity base class; this screen hides it.
        mTopBar.setVisibility(View.GONE);
        // decodeFile returns null when no readable image is at mImageUrl; the screen then closes.
        mImageBtp = BitmapFactory.decodeFile(mImageUrl);
        if (mImageBtp == null) {
            finish();
            return;
        }
        LogUtils.d("HairCheckExtActivity",mImageBtp.getWidth()+"=mImageBtp.getWidth()=");
        float w = PixelUtils.getScreenWidth(this);
        float h = PixelUtils.getScreenHeight(this);

        // Width and height are scaled separately, so the photo's aspect ratio is not kept.
        float scaleW = 1f * w / mImageBtp.getWidth();
        float scaleH = h / mImageBtp.getHeight();

        Matrix matrix = new Matrix();
        // x uses scaleW and y uses scaleH. A 720x960 photo on a 1080x1920 screen becomes
        // 1080x1920.
        matrix.postScale(scaleW, scaleH);
        LogUtils.d("HairCheckExtAcitivty",scaleW+"scale=="+scaleH);

        //生成缩放后的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(mImageBtp, 0, 0,
                mImageBtp.getWidth(), mImageBtp.getHeight(), matrix, true);

        mIvUserPhoto.setImageBitmap(resizedBitmap);
        String json = FileUtils.loadJson(this, "landmark3.json");
        try {
            // The asset must hold a top-level object with a "data" object. Any exception,
            // including a missing key or a null item at the log call, is caught and printed, and
            // the analysis view is then left without data.
            JSONObject object = new JSONObject(json);
            String data = object.getJSONObject("data").toString();
            iAnalyseItem = JsonUtils.fromJson(data, HairStyleIAnalyseItem.class);
            LogUtils.d("HairCheckExtActivity",  iAnalyseItem.getLocation()[0] + "");
            ImageScale iImageScale = new ImageScale(resizedBitmap.getHeight(), resizedBitmap.getWidth());
            // The view receives the original bitmap, not resizedBitmap, so landmark coordinates
            // stay in the photo's own pixel space.
            mAnalyseView.setiAnalyseItem(iAnalyseItem, mImageBtp);
        } catch (Exception e) {
            e.printStackTrace();
        }


        mIvShare.setOnClickListener(v -> actionShare());

        // Tapping the analysis view opens the photo path in ImageViewActivity.
        mAnalyseView.setOnClickListener(v ->
                ImageViewActivity.startTargetActivity(this, mImageUrl));
    }

    /*绘制 图案*/
    public Bitmap drawFaceStyle() {
        // Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888 copy and mImageBtp
        // stays untouched.
        Bitmap mutableBitmap = mImageBtp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas iCanvas = new Canvas(mutableBitmap);
        mPath.reset();

        if (iAnalyseItem.getLandmarks() != null && iAnalyseItem.getLandmarks().size() > 0) {
            // Joins the first 16 landmarks into an open polyline and marks each one; the list must
            // hold at least 16 points with x at [0] and y at [1], or get(i) throws.
            for (int i = 0; i < 16; i++) {
                int[] ints = iAnalyseItem.getLandmarks().get(i);
                if (i == 0) {
                    mPath.moveTo(ints[0], ints[1]);
                } else {
                    mPath.lineTo(ints[0], ints[1]);
                }
                // The dot radius is 2dp converted to pixels, so it looks the same size across
                // screen densities.
                iCanvas.drawCircle(ints[0], ints[1], PixelUtils.dp2px(this, 2), mPaint);
            }

        }
        iCanvas.drawPath(mPath, mPaint);


        return mutableBitmap;
    }

    /*
     * 按比例缩放图片，使其铺满指定宽高
     * */
    public Bitmap thumbImageWithInSampleSize(Bitmap bitmap, float width, float height) {

        Matrix mMatrix = new Matrix();
        // Takes the larger of the two ratios so the result covers both bounds; a 100x200 bitmap
        // for 300x300 gives max(3, 1.5) = 3, a 300x600 result.
        float scale = (float) Math.max((double) width / bitmap.getWidth(), (double) height / bitmap.getHeight());
        mMatrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
        return bitmap;
    }

    public Bitmap drawCircleImage(Bitmap bitmap) {
        // The output is the same size as the input; pixels outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas iCanvas = new Canvas(output);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint_1.setShader(shader);
        // The radius is half the width and the shader is CLAMP, so on a bitmap wider than tall the
        // circle runs past the top and bottom and is cut there.
        iCanvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, mPaint_1);

        return output;
    }

    /*裁成圆*/
    public Bitmap getCirleBitmap(Bitmap bitmap, int type) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The circle's diameter is the shorter side, centred at (l/2, l/2): a 200x100 bitmap gets
        // a circle at (50, 50) with radius 50 in its left part, and the rest of the full-size
        // output stays transparent.
        int l = Math.min(width, height);
        Paint paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        // 创建一张空白图片

        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dst);
        int topLeftX = iAnalyseItem.getLandmarks().get(type)[0];
        int topLeftY = iAnalyseItem.getLandmarks().get(type)[1];
        Path path = new Path();
        path.addCircle(l / 2, l / 2, l / 2, Path.Direction.CW);
        canvas.clipPath(path);
        // 绘图：在圆形区域内绘制图片
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return dst;
    }

    /*根据人脸位置截取图片*/
    public Bitmap clipImage(Bitmap bitmap, int type) {
        // Crops a square whose side is location[3], with its top-left at (location[0],
        // location[1]); Bitmap.createBitmap throws IllegalArgumentException if that square leaves
        // the bitmap.
        Bitmap output = Bitmap.createBitmap(bitmap,
                (int) iAnalyseItem.getLocation()[0],
                (int) iAnalyseItem.getLocation()[1],
                (int) iAnalyseItem.getLocation()[3],
                (int) iAnalyseItem.getLocation()[3],
                null, false);
        return output;
    }

    private Bitmap createCircleBitmap(Bitmap bitmap) {
        int width, height;
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.FILL);
        Bitmap output = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(output);


        // The white disc is drawn first so SRC_IN can use it as a mask: the photo is then kept
        // only where the disc is opaque.
        c.drawCircle(width / 2, height / 2, width / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        c.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }


    /*绘制 发际线*/
    public Bitmap drawHairLine() {
        Bitmap mutableBitmap = mImageBtp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas iCanvas = new Canvas(mutableBitmap);

        if (iAnalyseItem.getLandmarks() != null && iAnalyseItem.getLandmarks().size() > 0) {
            // Marks landmark indices 68 to 80 as dots with no connecting lines; the list needs at
            // least 81 entries, or get throws.
            int[] ints = iAnalyseItem.getLandmarks().get(77);
            iCanvas.drawCircle(ints[0], ints[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_1 = iAnalyseItem.getLandmarks().get(75);
            iCanvas.drawCircle(ints_1[0], ints_1[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_2 = iAnalyseItem.getLandmarks().get(76);
            iCanvas.drawCircle(ints_2[0], ints_2[1], PixelUtils.dp2px(this, 2), mPaint);

            int[] ints_3 = iAnalyseItem.getLandmarks().get(68);
            iCanvas.drawCircle(ints_3[0], ints_3[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_4 = iAnalyseItem.getLandmarks().get(69);
            iCanvas.drawCircle(ints_4[0], ints_4[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_5 = iAnalyseItem.getLandmarks().get(70);
            iCanvas.drawCircle(ints_5[0], ints_5[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_6 = iAnalyseItem.getLandmarks().get(71);
            iCanvas.drawCircle(ints_6[0], ints_6[1], PixelUtils.dp2px(this, 2), mPaint);


            int[] ints_7 = iAnalyseItem.getLandmarks().get(80);
            iCanvas.drawCircle(ints_7[0], ints_7[1], PixelUtils.dp2px(this, 2), mPaint);

            int[] ints_8 = iAnalyseItem.getLandmarks().get(72);
            iCanvas.drawCircle(ints_8[0], ints_8[1], PixelUtils.dp2px(this, 2), mPaint);
            int[] ints_9 = iAnalyseItem.getLandmarks().get(73);
            iCanvas.drawCircle(ints_9[0], ints_9[1], PixelUtils.dp2px(this, 2), mPaint);

            int[] ints_10 = iAnalyseItem.getLandmarks().get(79);
            iCanvas.drawCircle(ints_10[0], ints_10[1], PixelUtils.dp2px(this, 2), mPaint);

            int[] ints_11 = iAnalyseItem.getLandmarks().get(74);
            iCanvas.drawCircle(ints_11[0], ints_11[1], PixelUtils.dp2px(this, 2), mPaint);

            int[] ints_12 = iAnalyseItem.getLandmarks().get(78);
            iCanvas.drawCircle(ints_12[0], ints_12[1], PixelUtils.dp2px(this, 2), mPaint);
        }
        return mutableBitmap;
    }

    /* 五官*/
    public Bitmap drawWuguan() {

        Bitmap mutableBitmap = mImageBtp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas iCanvas = new Canvas(mutableBitmap);
        mPath.reset();

        if (iAnalyseItem.getLandmarks() != null && iAnalyseItem.getLandmarks().size() > 0) {
            // Builds a closed triangle through landmarks 36, 45 and 62 and marks each vertex; this
            // needs at least 63 entries.
            int[] ints = iAnalyseItem.getLandmarks().get(36);
            iCanvas.drawCircle(ints[0], ints[1], PixelUtils.dp2px(this, 2), mPaint);
            mPath.moveTo(ints[0], ints[1]);
            int[] ints_1 = iAnalyseItem.getLandmarks().get(45);
            iCanvas.drawCircle(ints_1[0], ints_1[1], PixelUtils.dp2px(this, 2), mPaint);
            mPath.lineTo(ints_1[0], ints_1[1]);
            int[] ints_2 = iAnalyseItem.getLandmarks().get(62);
            iCanvas.drawCircle(ints_2[0], ints_2[1], PixelUtils.dp2px(this, 2), mPaint);
            mPath.lineTo(ints_2[0], ints_2[1]);
            mPath.close();
            iCanvas.drawPath(mPath, mPaint);
        }
        return mutableBitmap;
    }

    @Override
    public void addEvent() {

    }

    @Override
    public int getLayout() {
        // This layout must contain the four ids bound in HairCheckExtAcitivty_ViewBinding.
        return R.layout.activity_hair_check_ext_acitivty;
    }

    /**
     * mImageBtp is non-null here because initView finishes the activity before registering this
     * listener when decoding fails.
     */
    private void actionShare() {
        // withSerializable requires HairStyleIAnalyseItem to be Serializable. If parsing failed,
        // null is passed. The share page shows the photo file ppth cut to rows y1..y2: here the
        // whole photo.
        ARouter.getInstance()
                .build("/main/hair/share")
                .withString("imageUrl", mImageUrl)
                .withString("ppth", mImageUrl)
                .withInt("y1", 0)
                .withInt("y2", mImageBtp.getHeight())
                .withSerializable("iAnalyseItem", iAnalyseItem)
                .navigation(this);
    }
}

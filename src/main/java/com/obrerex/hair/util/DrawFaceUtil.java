/*
 * Draws white guide lines and dots over a face photo from an analysis item's landmarks and returns
 * a round crop around the face. Each public method runs the same steps: decode samples the file
 * down and makes it mutable, hasLandmarks decides whether anything is drawn, drawPolyline and
 * drawDots place points multiplied by Photo.scale, and cropFace cuts the circle. Landmarks and the
 * face rectangle are in the original file's pixels, hence the scaling. Stroke width and dot size
 * follow the decoded picture's shorter side.
 */
package com.obrerex.hair.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the analysis guide lines over a photo: the face contour, the hairline or the facial
 * features. Landmark numbers follow the analysis: 0-16 jaw contour, 17-26 brows, 27-35 nose,
 * 36-47 eyes, 48-67 mouth, 68-73, 79 and 80 forehead and hairline. Each method decodes the photo
 * anew and returns a round picture around the face (the whole photo when the face rectangle is
 * missing), or null when the photo can't be decoded. Without a full set of 81 landmarks the photo
 * gets no lines.
 */
public class DrawFaceUtil {
    /**
     * Photos are decoded at most this large on their long side.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Indexes up to 80 are read, so hasLandmarks requires at least 81 points before any drawing.
     */
    private static final int MIN_LANDMARKS = 81;
    /**
     * Their order here does not matter; drawHairStyleLine sorts them by x.
     */
    private static final int[] HAIRLINE_POINTS = {68, 69, 70, 71, 72, 73, 79, 80};

    /**
     * 脸型: the jaw contour, the face width (0 to 16) and the face length (69 to 8).
     */
    public static Bitmap drawFaceStyleLine(String imagePath, HairStyleIAnalyseItem item) {
        Photo photo = decode(imagePath);
        if (photo == null) {
            return null;
        }
        // Without an item or enough landmarks the photo is still cropped, only without lines.
        if (hasLandmarks(item)) {
            Canvas canvas = new Canvas(photo.bitmap);
            Paint paint = linePaint(photo.bitmap);
            drawPolyline(canvas, paint, photo, item, range(0, 16), false);
            Paint dashPaint = linePaint(photo.bitmap);
            float w = dashPaint.getStrokeWidth();
            // Dashes are 4 stroke widths long with 3-width gaps; a 4 px stroke gives 16 px dashes
            // and 12 px gaps.
            dashPaint.setPathEffect(new DashPathEffect(new float[]{w * 4, w * 3}, 0));
            drawPolyline(canvas, dashPaint, photo, item, new int[]{0, 16}, false);
            // Each two-point polyline is one dashed segment: 0 to 16 across the face, 69 down to
            // 8, the middle of the jaw contour.
            drawPolyline(canvas, dashPaint, photo, item, new int[]{69, 8}, false);
            drawDots(canvas, photo, item, range(0, 16));
            drawDots(canvas, photo, item, new int[]{69});
        }
        return cropFace(photo, item);
    }

    /**
     * 发际线: from the contour's left end over the hairline points, left to right, to its right end.
     */
    public static Bitmap drawHairStyleLine(String imagePath, HairStyleIAnalyseItem item) {
        Photo photo = decode(imagePath);
        if (photo == null) {
            return null;
        }
        if (hasLandmarks(item)) {
            List<int[]> hairline = new ArrayList<>();
            for (int index : HAIRLINE_POINTS) {
                hairline.add(item.getLandmarks().get(index));
            }
            // Sorting by x keeps the path from zigzagging whatever order the points come in.
            Collections.sort(hairline, (a, b) -> Integer.compare(a[0], b[0]));
            Canvas canvas = new Canvas(photo.bitmap);
            Path path = new Path();
            int[] left = item.getLandmarks().get(0);
            path.moveTo(left[0] * photo.scale, left[1] * photo.scale);
            for (int[] point : hairline) {
                path.lineTo(point[0] * photo.scale, point[1] * photo.scale);
            }
            int[] right = item.getLandmarks().get(16);
            path.lineTo(right[0] * photo.scale, right[1] * photo.scale);
            canvas.drawPath(path, linePaint(photo.bitmap));
            drawDots(canvas, photo, item, HAIRLINE_POINTS);
            drawDots(canvas, photo, item, new int[]{0, 16});
        }
        return cropFace(photo, item);
    }

    /**
     * 五官: outlines of the brows, eyes, nose and mouth.
     */
    public static Bitmap drawWuguanStyleLine(String imagePath, HairStyleIAnalyseItem item) {
        Photo photo = decode(imagePath);
        if (photo == null) {
            return null;
        }
        if (hasLandmarks(item)) {
            Canvas canvas = new Canvas(photo.bitmap);
            Paint paint = linePaint(photo.bitmap);
            drawPolyline(canvas, paint, photo, item, range(17, 21), false);
            drawPolyline(canvas, paint, photo, item, range(22, 26), false);
            drawPolyline(canvas, paint, photo, item, range(27, 30), false);
            drawPolyline(canvas, paint, photo, item, range(31, 35), false);
            drawPolyline(canvas, paint, photo, item, range(36, 41), true);
            drawPolyline(canvas, paint, photo, item, range(42, 47), true);
            drawPolyline(canvas, paint, photo, item, range(48, 59), true);
            // Dots span 17 to 59, so the inner mouth points 60 to 67 get neither line nor dot.
            drawDots(canvas, photo, item, range(17, 59));
        }
        return cropFace(photo, item);
    }

    /**
     * A decoded photo and the factor from landmark coordinates to its pixels.
     */
    private static class Photo {
        Bitmap bitmap;
        /**
         * Example: a 4000 px wide file decoded with sample size 4 is 1000 px wide, so scale is
         * 0.25.
         */
        float scale;
    }

    private static Photo decode(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size until the long side fits; for 4000x3000, 4000, 2000 and then
        // 1000 at size 4, which is within 1280.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
        if (decoded == null) {
            return null;
        }
        Photo photo = new Photo();
        // Taken from the real decoded width rather than 1/sampleSize, since the decoder rounds the
        // sampled size.
        photo.scale = (float) decoded.getWidth() / options.outWidth;
        photo.bitmap = decoded;
        if (!decoded.isMutable()) {
            // Canvas draws only on mutable bitmaps.
            photo.bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
            decoded.recycle();
        }
        return photo;
    }

    private static boolean hasLandmarks(HairStyleIAnalyseItem item) {
        return item != null && item.getLandmarks() != null && item.getLandmarks().size() >= MIN_LANDMARKS;
    }

    private static int[] range(int from, int to) {
        int[] indexes = new int[to - from + 1];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = from + i;
        }
        return indexes;
    }

    private static Paint linePaint(Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is 1/200 of the shorter side, at least 2 px; a 960 px side gives 4.8 px.
        paint.setStrokeWidth(Math.max(2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 200f));
        return paint;
    }

    private static void drawPolyline(Canvas canvas, Paint paint, Photo photo, HairStyleIAnalyseItem item,
                                     int[] indexes, boolean close) {
        Path path = new Path();
        for (int i = 0; i < indexes.length; i++) {
            int[] point = item.getLandmarks().get(indexes[i]);
            if (i == 0) {
                path.moveTo(point[0] * photo.scale, point[1] * photo.scale);
            } else {
                path.lineTo(point[0] * photo.scale, point[1] * photo.scale);
            }
        }
        if (close) {
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    private static void drawDots(Canvas canvas, Photo photo, HairStyleIAnalyseItem item, int[] indexes) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The radius is 1/120 of the shorter side, at least 3 px; a 960 px side gives 8 px.
        float radius = Math.max(3f, Math.min(photo.bitmap.getWidth(), photo.bitmap.getHeight()) / 120f);
        for (int index : indexes) {
            int[] point = item.getLandmarks().get(index);
            canvas.drawCircle(point[0] * photo.scale, point[1] * photo.scale, radius, paint);
        }
    }

    /**
     * A round cut centred on the face rectangle, 1.6 times its larger side across and kept inside
     * the photo. Without a face rectangle the whole photo is returned.
     */
    private static Bitmap cropFace(Photo photo, HairStyleIAnalyseItem item) {
        Bitmap bitmap = photo.bitmap;
        float[] location = item == null ? null : item.getLocation();
        if (location == null || location.length < 4) {
            return bitmap;
        }
        // location is read as x, y, width and height of the face rectangle in file pixels; the
        // centre is its midpoint, scaled.
        float centerX = (location[0] + location[2] / 2f) * photo.scale;
        float centerY = (location[1] + location[3] / 2f) * photo.scale;
        // A 200x260 rectangle at scale 0.25 gives round(260*0.25*1.6) = 104, then capped at the
        // picture's shorter side so the square fits.
        int side = Math.round(Math.max(location[2], location[3]) * photo.scale * 1.6f);
        side = Math.min(side, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        if (side <= 0) {
            return bitmap;
        }
        // left is held between 0 and width minus side, so a face near an edge gets an off-centre
        // cut that stays inside the bitmap.
        int left = clamp(Math.round(centerX - side / 2f), bitmap.getWidth() - side);
        int top = clamp(Math.round(centerY - side / 2f), bitmap.getHeight() - side);

        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default opaque paint draws the circle first; SRC_IN then keeps photo pixels only
        // inside it and leaves the corners transparent.
        canvas.drawOval(new RectF(0, 0, side, side), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
        // The full picture is recycled after the cut; on the early returns above, photo.bitmap
        // itself is returned instead.
        bitmap.recycle();
        return output;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}

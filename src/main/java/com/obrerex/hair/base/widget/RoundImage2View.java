/*
 * Draws its drawable as a rounded rectangle that fills the view, in the manner of center-crop. It
 * scales the bitmap to cover the view, trims any horizontal excess evenly and paints it through a
 * BitmapShader. When the height spec is AT_MOST, the view's height becomes a fixed dp value based
 * on screen height.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.obrerex.hair.base.core.BaseCoreApplication;
import com.obrerex.hair.base.util.PixelUtils;

public class RoundImage2View extends BaseRoundImageView {
	private Paint mPaint;
	private Context mContext;
	/**
	 * Passed straight to drawRoundRect, so it is 10 pixels, not 10dp.
	 */
	private int mBorderRadius = 10;
	private Matrix mMatrix;
	private BitmapShader mBitmapShader;

	public RoundImage2View(Context context) {
		this(context, null);
	}

	public RoundImage2View(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImage2View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mMatrix = new Matrix();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}
		// Converted on every draw; a BitmapDrawable gives back its own bitmap rather than a copy
		// made here.
		Bitmap bitmaps = drawableToBitamp(getDrawable());
		float scale = 1.0f;
		// Scales by the larger ratio so both sides cover the view. A 600x300 bitmap in a 300x200
		// view gives max(0.5, 0.667) = 0.667, which yields 400x200.
		if (!(bitmaps.getWidth() == getWidth() && bitmaps.getHeight() == getHeight())) {
			// 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高，所以我们这里取大值；
			scale = Math.max(getWidth() * 1.0f / bitmaps.getWidth(), getHeight() * 1.0f / bitmaps.getHeight());
		}
		mMatrix.setScale(scale, scale);
		bitmaps = Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(), mMatrix, true);
		// flag is inherited from BaseRoundImageView; both branches crop the same way.
		if (flag == 2) {
			if (bitmaps.getWidth() > getWidth()) {
				// Keeps the horizontal middle from the top edge. In the 400x200 example the crop
				// starts at x = 50 and is 300 wide.
				bitmaps = Bitmap.createBitmap(bitmaps, (bitmaps.getWidth() - getWidth()) / 2, 0, getWidth(), getHeight());
				mBitmapShader = new BitmapShader(bitmaps, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			} else {
				if (PixelUtils.dp2px(mContext, 60) + getHeight() > bitmaps.getHeight()) {
					int extraHeight = bitmaps.getHeight() - getHeight();
				}
				mBitmapShader = new BitmapShader(bitmaps, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			}
		} else {
			mMatrix.setScale(scale, scale);
			if (bitmaps.getWidth() > getWidth()) {
				bitmaps = Bitmap.createBitmap(bitmaps, (bitmaps.getWidth() - getWidth()) / 2, 0, getWidth(), getHeight());
				mBitmapShader = new BitmapShader(bitmaps, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			} else {
				mBitmapShader = new BitmapShader(bitmaps, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			}
		}
		mPaint.setShader(mBitmapShader);
		// The shader maps bitmap pixels from the top-left, so any extra height below the view
		// falls outside this rect.
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rect, mBorderRadius, mBorderRadius, mPaint);
	}

	private Bitmap drawableToBitamp(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = 0;
		// A drawable with no intrinsic size, such as a plain color, is rendered at the view's
		// current size.
		if (drawable.getIntrinsicWidth() <= 0) {
			w = getWidth();
		} else {
			w = drawable.getIntrinsicWidth();
		}
		int h = 0;
		if (drawable.getIntrinsicHeight() <= 0) {
			h = getHeight();
		} else {
			h = drawable.getIntrinsicHeight();
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width is always the spec size, whatever the mode.
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int measureWidth(int measureSpec) {
		return MeasureSpec.getSize(measureSpec);
	}

	private int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int result = size;
		// Only AT_MOST is overridden: 345dp on screens at least 667dp tall, otherwise 345 minus
		// the shortfall. A 640dp screen gives 345 - 27 = 318dp.
		if (mode == MeasureSpec.AT_MOST) {
			int heightDp = 0;
			int screenHeightDp = PixelUtils.getScreenHeightDp(BaseCoreApplication.getInstance());
			if (screenHeightDp < 667) {
				int shortfallDp = 667 - screenHeightDp;
				heightDp = 345 - shortfallDp;
			} else {
				heightDp = 345;
			}
			result = PixelUtils.dp2px(BaseCoreApplication.getInstance(), heightDp);
		}
		return result;
	}
}

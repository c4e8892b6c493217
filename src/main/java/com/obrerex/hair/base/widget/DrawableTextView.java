/*
 * Centers a text view's content together with its left or top compound drawable by shifting the
 * canvas before the normal text drawing runs. The left drawable takes priority, and the top one is
 * only handled when there is no left drawable. Right and bottom drawables play no part in the
 * offset.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context,null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth;
        float translateX;
        float translateY;
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                // Measures the whole text as one line; for width 300, text 100, padding 10 and a
                // 40 px drawable, the group is 150 wide, so the canvas moves right by 75.
                textWidth = getPaint().measureText(getText().toString());
                float drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = leftDrawable.getIntrinsicWidth();
                textWidth = textWidth + drawablePadding + drawableWidth;
                translateX = (getWidth() - textWidth) / 2;
                canvas.translate(translateX, 0);
            } else {
                Drawable topDrawable = drawables[1];
                if (topDrawable != null) {
                    Rect rect = new Rect();
                    getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
                    // Height comes from the text's tight glyph bounds, not the line height, so the
                    // vertical offset follows the actual glyphs.
                    float textHeight = rect.height();
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableHeight = topDrawable.getIntrinsicHeight();
                    textHeight = textHeight + drawablePadding + drawableHeight;
                    translateY = (getHeight() - textHeight) / 2;
                    canvas.translate(0, translateY);
                }
            }
        }
        super.onDraw(canvas);
    }
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): its Material-style header.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A round white badge with a circular spinner, centred in the header area; it spins while
 * refreshing.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final CircularProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setProgressRotation(0.75f);
        mProgress.setStartEndTrim(0f, 0.75f);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        ImageView spinner = new ImageView(context);
        spinner.setBackground(circle);
        spinner.setImageDrawable(mProgress);
        spinner.setScaleType(ImageView.ScaleType.CENTER);
        ViewCompat.setElevation(spinner, 4 * density);
        int size = Math.round(40 * density);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        mProgress.setColorSchemeColors(colors);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart() {
        // The arc stays fixed while the user pulls and only spins between onStart and onFinish in
        // this stub, unlike the library's header, which grows the arc as the pull deepens.
        mProgress.start();
    }

    @Override
    public void onFinish() {
        mProgress.stop();
    }
}

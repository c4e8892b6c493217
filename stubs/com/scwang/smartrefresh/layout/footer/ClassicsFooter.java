// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): its classic footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A small spinner and a line of text: a pull hint while idle, a loading notice while loading.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_LOADING = "正在加载...";

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This stub has just the pull hint and loading text, with no arrow, while the library
        // footer also shows a release-to-load text past the threshold and a finished notice after
        // loading.
        mTitle.setText(TEXT_PULL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        addView(mProgress);
        addView(mTitle, titleParams);
        setDrawableSize(20);
    }

    /** Spinner size in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        int size = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        mProgress.setLayoutParams(new LayoutParams(size, size));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart() {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText(TEXT_LOADING);
    }

    @Override
    public void onFinish() {
        mProgress.setVisibility(GONE);
        mTitle.setText(TEXT_PULL);
    }
}

/*
 * Gives RecyclerView items fixed margins. The dp values are converted to pixels once in the
 * constructor, and getItemOffsets returns them unchanged for each item.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrerex.hair.base.util.PixelUtils;

/**
 * Adds the same left, top, right and bottom spacing, given in dp, around every item of a
 * RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpaceItemDecoration(int leftDp, int topDp, int rightDp, int bottomDp, Context context) {
        this.mLeft = PixelUtils.dp2px(context, leftDp);
        this.mTop = PixelUtils.dp2px(context, topDp);
        this.mRight = PixelUtils.dp2px(context, rightDp);
        this.mBottom = PixelUtils.dp2px(context, bottomDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, so neighbouring items are separated by their sum, e.g.
        // 8dp bottom plus 8dp top gives 16dp between rows.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}

/*
 * Abstract image view base that adds nothing to drawing; it only carries an integer flag that
 * subclasses or callers may read and set.
 */
package com.obrerex.hair.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public abstract class BaseRoundImageView extends AppCompatImageView {

    /**
     * Starts at 1; the setter accepts any value without checks.
     */
    public int flag = 1;// 整形标记

    public BaseRoundImageView(Context context) {
        super(context);
    }

    public BaseRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

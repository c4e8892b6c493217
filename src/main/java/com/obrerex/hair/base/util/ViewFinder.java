package com.obrerex.hair.base.util;

import android.view.View;

/**
 * Holds the root that a fragment's views are looked up under.
 */
public class ViewFinder {

    private final View mRootView;

    public ViewFinder(View rootView) {
        this.mRootView = rootView;
    }
}

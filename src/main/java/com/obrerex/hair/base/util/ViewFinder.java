package com.obrerex.hair.base.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up views under one root and caches them by id.
 */
public class ViewFinder {

    private final View mRootView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewFinder(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * The view with this id under the root, or null when the root or the view is missing.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        View view = mViews.get(id);
        if (view == null && mRootView != null) {
            view = mRootView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }
}

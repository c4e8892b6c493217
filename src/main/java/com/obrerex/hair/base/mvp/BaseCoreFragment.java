/*
 * Builds each fragment's view once and keeps it, so when the fragment's view is recreated the same
 * view is handed back instead of being rebuilt, and the init hooks run only the first time.
 */
package com.obrerex.hair.base.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Root of every fragment. The view comes from createView, which by default asks inflateView; it is
 * made once, bound with ButterKnife, then initViews, initListeners and initData run in that order.
 */
public abstract class BaseCoreFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the kept view may still be attached to its old parent, so it is detached
        // first, because a view can have only one parent.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState);
            // Binding runs before the init hooks so they can use the bound fields.
            mUnbinder = ButterKnife.bind(this, mRootView);
            initViews();
            initListeners();
            initData();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default null means no view, so subclasses must override inflateView or createView.
        return null;
    }

    protected void initViews() {
    }

    /**
     * onCreateView never calls initView or addEvent; only initViews, initListeners and initData
     * run there.
     */
    protected void initView() {
    }

    protected void addEvent() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

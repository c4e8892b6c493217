/*
 * Butter Knife binding for HairStyleTopFragment. The constructor looks up each required view in
 * source and stores it in the target's fields. It routes clicks on tv_manager and tv_recommend to
 * onViewClicked through debouncing listeners. unbind nulls those fields, removes the listeners and
 * may run only once.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrerex.hair.R;

public class HairStyleTopFragment_ViewBinding implements Unbinder {
    private HairStyleTopFragment target;
    /**
     * Holds the tv_manager view so that unbind can remove its click listener.
     */
    private View view2131231068;
    /**
     * Holds the tv_recommend view for the same reason.
     */
    private View view2131231073;
    @UiThread
    public HairStyleTopFragment_ViewBinding(final HairStyleTopFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in source or the view has the wrong type; the quoted text names
        // the field in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_hair_style_top, "field 'mRecycleView'", RecyclerView.class);
        // tv_manager is both a bound field and a click source, so it is fetched once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManagerStyle' and method 'onViewClicked'");
        target.mTvManagerStyle = Utils.castView(view, R.id.tv_manager, "field 'mTvManagerStyle'", AppCompatTextView.class);
        view2131231068 = view;
        // Repeated quick taps are debounced, so onViewClicked runs once for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mchangeTabTypeLayout = Utils.findRequiredViewAsType(source, R.id.tab_change_type, "field 'mchangeTabTypeLayout'", XTabLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        // tv_recommend is bound only for its click, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
        view2131231073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        HairStyleTopFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mTvManagerStyle = null;
        target.mchangeTabTypeLayout = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        view2131231068.setOnClickListener(null);
        view2131231068 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;

    }




}

/*
 * Binds the result screen's layout views into fields of HairStyleResultActivity. Clicks on the
 * back, next and share views all go to the activity's single onViewClicked(View) handler, which
 * tells them apart by the view passed in. Every lookup is required, so a missing id or a view of
 * another type throws while binding. unbind reverses the work once: it nulls the activity's fields
 * and detaches the three click listeners, and a second call throws.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.wigdet.AnalyseView3;

public class HairStyleResultActivity_ViewBinding implements Unbinder {
  private HairStyleResultActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; viewTvNext and
   * viewIvShare serve the same purpose.
   */
  private View viewIvBack;

  private View viewTvNext;

  private View viewIvShare;

  @UiThread
  public HairStyleResultActivity_ViewBinding(HairStyleResultActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairStyleResultActivity_ViewBinding(final HairStyleResultActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_index_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutBot = Utils.findRequiredViewAsType(source, R.id.layout_index_bot, "field 'mLayoutBot'", RelativeLayout.class);
    target.mIvRoot = Utils.findRequiredViewAsType(source, R.id.iv_root, "field 'mIvRoot'", ImageView.class);
    // Clickable views are fetched untyped first and then cast, because the same View is needed
    // both for the typed field and as the host of the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    viewIvBack = view;
    // The debouncing listener lets one click through and ignores further clicks on any bound view
    // until that click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", AppCompatTextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAnalyseView = Utils.findRequiredViewAsType(source, R.id.iv_analyse_view, "field 'mAnalyseView'", AnalyseView3.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTop = null;
    target.mLayoutBot = null;
    target.mIvRoot = null;
    target.mIvBack = null;
    target.mTvNext = null;
    target.mAnalyseView = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.ivShare = null;

    // The listeners are detached so that the views no longer hold the anonymous listeners, which
    // reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}

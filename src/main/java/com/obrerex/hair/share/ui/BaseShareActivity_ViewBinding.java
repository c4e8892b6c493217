/*
 * ButterKnife binding for BaseShareActivity that finds the rv_share RecyclerView in the given
 * view, by default the window's decor view, and stores it in mRecycleView. unbind clears that
 * field and its own target, so a second unbind throws IllegalStateException.
 */
package com.obrerex.hair.share.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class BaseShareActivity_ViewBinding implements Unbinder {
  private BaseShareActivity target;

  @UiThread
  public BaseShareActivity_ViewBinding(BaseShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseShareActivity_ViewBinding(BaseShareActivity target, View source) {
    this.target = target;

    // Fails at once if rv_share is missing from the layout or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}

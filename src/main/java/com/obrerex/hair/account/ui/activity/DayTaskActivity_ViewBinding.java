/*
 * ButterKnife view binding for DayTaskActivity: the constructor looks up the task list, the charge
 * button and the points text view by id and writes them into the activity's fields, and unbind
 * clears those fields once, after which the binding is spent.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class DayTaskActivity_ViewBinding implements Unbinder {
  private DayTaskActivity target;

  @UiThread
  public DayTaskActivity_ViewBinding(DayTaskActivity target) {
    // With no explicit root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayTaskActivity_ViewBinding(DayTaskActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_day_task, "field 'mRecycleView'", RecyclerView.class);
    target.mTvChargePlay = Utils.findRequiredViewAsType(source, R.id.btn_charge_play, "field 'mTvChargePlay'", AppCompatTextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayTaskActivity target = this.target;
    // A second unbind fails loudly rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvChargePlay = null;
    target.mTvIntegral = null;
  }
}

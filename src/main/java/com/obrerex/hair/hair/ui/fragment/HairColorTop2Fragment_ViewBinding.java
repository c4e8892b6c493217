/*
 * Binds the RecyclerView with id rv_hair_color_top into HairColorTop2Fragment.mRecycleView and
 * nulls it on unbind; the lookup fails immediately if the layout lacks that view.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class HairColorTop2Fragment_ViewBinding implements Unbinder {
  private HairColorTop2Fragment target;

  @UiThread
  public HairColorTop2Fragment_ViewBinding(HairColorTop2Fragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_hair_color_top, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairColorTop2Fragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}

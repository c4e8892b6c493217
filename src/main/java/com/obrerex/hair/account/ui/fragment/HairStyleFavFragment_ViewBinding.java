/*
 * Binds the hairstyle fragment's grid and refresh layout by id when it is constructed, and nulls
 * both on unbind. The source view must contain rv_hair_style and refreshLayout.
 */
package com.obrerex.hair.account.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrerex.hair.R;

public class HairStyleFavFragment_ViewBinding implements Unbinder {
  private HairStyleFavFragment target;

  @UiThread
  public HairStyleFavFragment_ViewBinding(HairStyleFavFragment target, View source) {
    this.target = target;

    // Throws if rv_hair_style is absent or not a RecyclerView, naming the field in the message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_hair_style, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleFavFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
  }
}

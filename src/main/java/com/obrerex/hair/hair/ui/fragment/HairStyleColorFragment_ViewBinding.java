/*
 * Binds the XTabLayout with id tab_hairStyle_color into HairStyleColorFragment.mTabHairStyleColor
 * and nulls it on unbind; the lookup fails immediately if that view is missing.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;

public class HairStyleColorFragment_ViewBinding implements Unbinder {
  private HairStyleColorFragment target;

  @UiThread
  public HairStyleColorFragment_ViewBinding(HairStyleColorFragment target, View source) {
    this.target = target;

    target.mTabHairStyleColor = Utils.findRequiredViewAsType(source, R.id.tab_hairStyle_color, "field 'mTabHairStyleColor'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleColorFragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHairStyleColor = null;
  }
}

/*
 * Wires the views of a HairColorDIYFragment's inflated layout into its fields, and clears them
 * again on unbind. The constructor looks up each view by id in the given root and casts it to the
 * field's type. The lookup fails at once if an id is missing or the view has the wrong class.
 * unbind nulls the same five fields and may run only once per binding.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.base.widget.CircleView;
import com.obrerex.hair.base.widget.seek.YKSeekBar;
import com.obrerex.hair.base.widget.seek.YKSeekBar2;

public class HairColorDIYFragment_ViewBinding implements Unbinder {
  private HairColorDIYFragment target;

  @UiThread
  public HairColorDIYFragment_ViewBinding(HairColorDIYFragment target, View source) {
    this.target = target;

    target.mTvRgb = Utils.findRequiredViewAsType(source, R.id.tv_rgb, "field 'mTvRgb'", TextView.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.iv_hair_circle, "field 'mCircleView'", CircleView.class);
    target.ykSeekBar = Utils.findRequiredViewAsType(source, R.id.k_sb, "field 'ykSeekBar'", YKSeekBar.class);
    target.ykSeekBar2 = Utils.findRequiredViewAsType(source, R.id.k_sb_2, "field 'ykSeekBar2'", YKSeekBar2.class);
    target.mBtnChange = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'mBtnChange'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairColorDIYFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRgb = null;
    target.mCircleView = null;
    target.ykSeekBar = null;
    target.ykSeekBar2 = null;
    target.mBtnChange = null;
  }
}

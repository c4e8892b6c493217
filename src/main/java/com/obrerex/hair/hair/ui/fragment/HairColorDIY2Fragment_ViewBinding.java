/*
 * Binds the color text, the preview circle, the two seek bars and the change button of
 * HairColorDIY2Fragment from the fragment's view root, and nulls them again in unbind. There is
 * only the two-argument constructor, so the caller must pass the inflated view. Each lookup is
 * required: a missing id or a wrong type throws while binding.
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

public class HairColorDIY2Fragment_ViewBinding implements Unbinder {
  private HairColorDIY2Fragment target;

  @UiThread
  public HairColorDIY2Fragment_ViewBinding(HairColorDIY2Fragment target, View source) {
    this.target = target;

    target.mTvRgb = Utils.findRequiredViewAsType(source, R.id.tv_rgb, "field 'mTvRgb'", TextView.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.iv_hair_circle, "field 'mCircleView'", CircleView.class);
    target.ykSeekBar = Utils.findRequiredViewAsType(source, R.id.k_sb, "field 'ykSeekBar'", YKSeekBar.class);
    target.ykSeekBar2 = Utils.findRequiredViewAsType(source, R.id.k_sb_2, "field 'ykSeekBar2'", YKSeekBar2.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairColorDIY2Fragment target = this.target;
    // Clearing target on the first call makes a second unbind throw IllegalStateException rather
    // than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRgb = null;
    target.mCircleView = null;
    target.ykSeekBar = null;
    target.ykSeekBar2 = null;
    target.btnChange = null;
  }
}

/*
 * Binds the preview ImageView of HairStyleViewActivity and clears it again in unbind. The
 * one-argument constructor searches the window's decor view. A missing or mistyped view throws
 * while binding, and calling unbind twice throws because the target is cleared on the first call.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class HairStyleViewActivity_ViewBinding implements Unbinder {
  private HairStyleViewActivity target;

  @UiThread
  public HairStyleViewActivity_ViewBinding(HairStyleViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairStyleViewActivity_ViewBinding(HairStyleViewActivity target, View source) {
    this.target = target;

    target.imgPreView = Utils.findRequiredViewAsType(source, R.id.img_pre_view, "field 'imgPreView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreView = null;
  }
}

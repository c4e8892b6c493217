/*
 * Binds HairStyleCheckActivity's back button, photo view and check animation view by id under a
 * root view, and nulls those three fields on unbind. No listeners are attached here. A second
 * unbind throws because target is already null.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.base.widget.ImageCheckAnimatorView;

public class HairStyleCheckActivity_ViewBinding implements Unbinder {
  private HairStyleCheckActivity target;

  @UiThread
  public HairStyleCheckActivity_ViewBinding(HairStyleCheckActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairStyleCheckActivity_ViewBinding(HairStyleCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so the layout
    // must contain all three ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.mImageCheckAnimatorView = Utils.findRequiredViewAsType(source, R.id.icv_check_animator, "field 'mImageCheckAnimatorView'", ImageCheckAnimatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the null check.
    this.target = null;

    target.ivBack = null;
    target.imgPhoto = null;
    target.mImageCheckAnimatorView = null;
  }
}

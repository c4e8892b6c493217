/*
 * Binds the activity's four view fields by id, looking them up in a given view or in the
 * activity's decor view. unbind clears the fields and may run only once.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.wigdet.AnalyseView3;

public class HairCheckExtAcitivty_ViewBinding implements Unbinder {
  private HairCheckExtAcitivty target;

  @UiThread
  public HairCheckExtAcitivty_ViewBinding(HairCheckExtAcitivty target) {
    // Uses the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairCheckExtAcitivty_ViewBinding(HairCheckExtAcitivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", ImageView.class);
    target.mAnalyseView = Utils.findRequiredViewAsType(source, R.id.iv_analyse_view, "field 'mAnalyseView'", AnalyseView3.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'mIvBook'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairCheckExtAcitivty target = this.target;
    // A second unbind fails here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPhoto = null;
    target.mAnalyseView = null;
    target.mIvShare = null;
    target.mIvBook = null;
  }
}

/*
 * Binds UserFavActivity's tab layout, back image and view pager from its layout to the activity's
 * fields, and sends debounced clicks on the back image to the activity's onViewClicked. The
 * constructor must run on the UI thread after the content view is set, so that the ids resolve.
 * Afterwards, unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;

public class UserFavActivity_ViewBinding implements Unbinder {
  private UserFavActivity target;
  /**
   * Held only so that unbind can remove the click listener installed on the back image.
   */
  private View viewIvBack;

  @UiThread
  public UserFavActivity_ViewBinding(UserFavActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFavActivity_ViewBinding(final UserFavActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_fav, "field 'mTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_back, "field 'mImageView'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mImageView = null;
    target.mViewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Wires LoginFragment's three views by id. Each view is stored in a field on the fragment and
 * given a click listener that forwards to onViewClicked. References to those views are kept so
 * that unbind can detach the listeners and drop every reference.
 */
package com.obrerex.hair.account.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the listener from btn_login.
   */
  private View viewBtnLogin;

  private View viewIvClose;

  private View viewTvPolicy;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_login is absent. The message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    // castView throws if the view found is not an AppCompatTextView.
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatTextView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops further clicks while it is disabled after the first one.
    // This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked's id check picks the login branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    // castView requires iv_close to be an ImageView.
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The policy text view goes through the same find, cast and debounced-listener steps. Its
    // clicks also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onViewClicked'");
    target.mTvPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTvPolicy'", AppCompatTextView.class);
    viewTvPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mIvClose = null;
    target.mTvPolicy = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the released fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvPolicy.setOnClickListener(null);
    viewTvPolicy = null;
  }
}

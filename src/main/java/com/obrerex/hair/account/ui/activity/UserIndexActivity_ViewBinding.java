/*
 * Connects UserIndexActivity's recycler view, login button, logged-in layout, avatar and nickname
 * views to its fields, and sends debounced clicks on the login button to onViewClicked. Each
 * lookup requires the id to exist with the declared type, so the activity's layout must already be
 * set when the constructor runs on the UI thread.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class UserIndexActivity_ViewBinding implements Unbinder {
  private UserIndexActivity target;
  /**
   * Kept so that unbind can clear the login button's listener; it is the only view given a
   * listener.
   */
  private View viewBtnLogin;

  @UiThread
  public UserIndexActivity_ViewBinding(UserIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIndexActivity_ViewBinding(final UserIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_index, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", RelativeLayout.class);
    viewBtnLogin = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_index_1, "field 'mLayoutLogin'", RelativeLayout.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUser'", AppCompatImageView.class);
    target.mTvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserNick'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIndexActivity target = this.target;
    // A second unbind fails here instead of silently succeeding, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnLogin = null;
    target.mLayoutLogin = null;
    target.mIvUser = null;
    target.mTvUserNick = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}

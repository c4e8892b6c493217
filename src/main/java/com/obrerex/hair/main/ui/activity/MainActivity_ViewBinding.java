/*
 * Connects MainActivity's annotated fields to views found in its window and checks each view's
 * type. Clicks on the four listed views are forwarded to onViewClicked through debouncing
 * listeners. The constructor does the lookups and listener wiring, and unbind reverses it by
 * clearing the fields, detaching the listeners and dropping the activity. The clicked views are
 * kept in their own fields so unbind can still remove their listeners after the activity's fields
 * are nulled.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View viewIvHome;

  private View viewIvMessage;

  private View viewLinearHairdressing;

  private View viewLinearHairing;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mIvHome' and method 'onViewClicked'");
    target.mIvHome = Utils.castView(view, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    viewIvHome = view;
    // Debouncing drops clicks that arrive too soon after the previous one, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The top layout and the camera button are only bound as fields with no click handler
    // attached, which is why neither has a stored view field.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_hairdressing, "field 'mLinearHairdressing' and method 'onViewClicked'");
    target.mLinearHairdressing = Utils.castView(view, R.id.linear_hairdressing, "field 'mLinearHairdressing'", LinearLayout.class);
    viewLinearHairdressing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hairing, "field 'mLinearHairing' and method 'onViewClicked'");
    target.mLinearHairing = Utils.castView(view, R.id.linear_hairing, "field 'mLinearHairing'", LinearLayout.class);
    viewLinearHairing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBtnCameraSize = Utils.findRequiredViewAsType(source, R.id.btn_camera_size, "field 'mBtnCameraSize'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.mIvMessage = null;
    target.mLayoutTop = null;
    target.mLinearHairdressing = null;
    target.mLinearHairing = null;
    target.mBtnCameraSize = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewLinearHairdressing.setOnClickListener(null);
    viewLinearHairdressing = null;
    viewLinearHairing.setOnClickListener(null);
    viewLinearHairing = null;
  }
}

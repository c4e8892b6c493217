/*
 * Binds HairStyleAnalyseActivity's view fields to views found by id under a root view, and routes
 * clicks on the change-hair button to the activity's onViewClicked through a debouncing listener.
 * The constructors fill the fields. unbind clears the fields and detaches the click listener. It
 * can run only once: a second call throws because target is already null.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;

public class HairStyleAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private HairStyleAnalyseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View viewBtnChangeHair;

  @UiThread
  public HairStyleAnalyseActivity_ViewBinding(HairStyleAnalyseActivity target) {
    // With no root given, lookups search the whole window through the decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairStyleAnalyseActivity_ViewBinding(final HairStyleAnalyseActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.imgCirclePhoto = Utils.findRequiredViewAsType(source, R.id.img_circle_photo, "field 'imgCirclePhoto'", ImageView.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'mTabTitle'", AppCompatTextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", AppCompatTextView.class);
    // The button is looked up once, and the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_change_hair, "field 'mBtnChangeHair' and method 'onViewClicked'");
    target.mBtnChangeHair = Utils.castView(view, R.id.btn_change_hair, "field 'mBtnChangeHair'", AppCompatButton.class);
    viewBtnChangeHair = view;
    // Debouncing drops extra clicks that arrive in quick succession, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HairStyleAnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.imgCirclePhoto = null;
    target.mTabTitle = null;
    target.mTvAnalysis = null;
    target.mBtnChangeHair = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtnChangeHair.setOnClickListener(null);
    viewBtnChangeHair = null;
  }
}

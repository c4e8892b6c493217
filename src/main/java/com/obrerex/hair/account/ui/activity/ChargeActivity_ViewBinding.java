/*
 * Wires the six view fields of ChargeActivity and its four click targets. The constructor finds
 * each view under the given root and throws if a required id is missing or has the wrong type. It
 * routes clicks on btn_get_gold_coin, rb_wx, rb_zfb and tv_charge_question to onViewClicked. The
 * clickable views are also kept in this class's own fields, so unbind can detach their listeners
 * after nulling the activity's fields. Each instance binds once and unbinds once, and the nulled
 * target makes a second unbind throw.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields first and
   * still needs these to remove their listeners.
   */
  private View btnGetGoldCoinView;

  private View rbWxView;

  private View rbZfbView;

  private View tvChargeQuestionView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCharge = Utils.findRequiredViewAsType(source, R.id.rv_charge, "field 'mRvCharge'", RecyclerView.class);
    // The description string names both the field and the method, so the error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.btn_get_gold_coin, "field 'mBtnGoldCoin' and method 'onViewClicked'");
    target.mBtnGoldCoin = Utils.castView(view, R.id.btn_get_gold_coin, "field 'mBtnGoldCoin'", AppCompatTextView.class);
    btnGetGoldCoinView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once; the clicked view is passed through so its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_wx, "field 'mRbWeChat' and method 'onViewClicked'");
    target.mRbWeChat = Utils.castView(view, R.id.rb_wx, "field 'mRbWeChat'", Button.class);
    rbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zfb, "field 'mRbZfb' and method 'onViewClicked'");
    target.mRbZfb = Utils.castView(view, R.id.rb_zfb, "field 'mRbZfb'", Button.class);
    rbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_question, "field 'tv_charge_question' and method 'onViewClicked'");
    target.tv_charge_question = Utils.castView(view, R.id.tv_charge_question, "field 'tv_charge_question'", AppCompatTextView.class);
    tvChargeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCharge = null;
    target.mBtnGoldCoin = null;
    target.mTvIntegral = null;
    target.mRbWeChat = null;
    target.mRbZfb = null;
    target.tv_charge_question = null;

    btnGetGoldCoinView.setOnClickListener(null);
    btnGetGoldCoinView = null;
    rbWxView.setOnClickListener(null);
    rbWxView = null;
    rbZfbView.setOnClickListener(null);
    rbZfbView = null;
    tvChargeQuestionView.setOnClickListener(null);
    tvChargeQuestionView = null;
  }
}

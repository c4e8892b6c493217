/*
 * Finds HairColorChangeActivity's views by id in a source view, stores them in its fields, and
 * sends taps on the five buttons to onViewClicked. The constructor keeps each clickable view so
 * that unbind can remove the listeners and clear every field. Unbind may run only once.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.base.widget.RoundImage2View;

public class HairColorChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HairColorChangeActivity target;

  private View btnDownloadView;

  private View btnCameraView;

  private View btnShareView;

  private View btnHairColorChangeView;

  private View btnFavView;

  @UiThread
  public HairColorChangeActivity_ViewBinding(HairColorChangeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairColorChangeActivity_ViewBinding(final HairColorChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mchangeTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_change, "field 'mchangeTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", ImageView.class);
    btnDownloadView = view;
    // Ignores a tap that arrives before the previous tap's posted re-enable has run. The flag is
    // shared by every such listener, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'mBtnCameraSwitch' and method 'onViewClicked'");
    target.mBtnCameraSwitch = Utils.castView(view, R.id.btn_camera, "field 'mBtnCameraSwitch'", ImageView.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The photo gets no listener here; initView sets its own.
    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvUserPhoto'", RoundImage2View.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_haircolor_change, "field 'mBtnHairColorChange' and method 'onViewClicked'");
    target.mBtnHairColorChange = Utils.castView(view, R.id.btn_haircolor_change, "field 'mBtnHairColorChange'", ImageView.class);
    btnHairColorChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fav, "field 'mBtnFav' and method 'onViewClicked'");
    target.mBtnFav = Utils.castView(view, R.id.btn_fav, "field 'mBtnFav'", ImageView.class);
    btnFavView = view;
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
    HairColorChangeActivity target = this.target;
    // A second call fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchangeTabLayout = null;
    target.btnDownload = null;
    target.mBtnCameraSwitch = null;
    target.mIvUserPhoto = null;
    target.mBtnShare = null;
    target.mBtnHairColorChange = null;
    target.mBtnFav = null;

    // Removing the listeners drops their reference to the activity held by each view.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnHairColorChangeView.setOnClickListener(null);
    btnHairColorChangeView = null;
    btnFavView.setOnClickListener(null);
    btnFavView = null;
  }
}

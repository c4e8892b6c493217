/*
 * ButterKnife binding for ShareActivity: the superclass binding first sets mRecycleView, then this
 * constructor finds the eight ShareActivity views by id in the same source view, which defaults to
 * the window's decor view. unbind nulls those eight fields and then calls super.unbind, which
 * clears mRecycleView. Each class keeps its own target reference, so each one's check throws
 * IllegalStateException on a repeated unbind.
 */
package com.obrerex.hair.share.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.base.widget.RoundImage2View;

public class ShareActivity_ViewBinding extends BaseShareActivity_ViewBinding {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    // super must come first so mRecycleView is bound; a missing view there fails before any field
    // here is set.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", RoundImage2View.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", AppCompatTextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_photo, "field 'mCardView'", CardView.class);
    target.mSharePage = Utils.findRequiredViewAsType(source, R.id.share_page, "field 'mSharePage'", RelativeLayout.class);
    target.mIvQrShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_share, "field 'mIvQrShare'", ImageView.class);
    target.mSharePhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_share, "field 'mSharePhoto'", RoundImage2View.class);
    target.tv_solo_share = Utils.findRequiredViewAsType(source, R.id.tv_solo_share, "field 'tv_solo_share'", AppCompatTextView.class);
    target.tv_solo = Utils.findRequiredViewAsType(source, R.id.tv_solo, "field 'tv_solo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated call fail at the check above before any field is
    // touched.
    this.target = null;

    target.mIvPhoto = null;
    target.mTvCount = null;
    target.mCardView = null;
    target.mSharePage = null;
    target.mIvQrShare = null;
    target.mSharePhoto = null;
    target.tv_solo_share = null;
    target.tv_solo = null;

    // Called last so the base binding clears mRecycleView and its own target.
    super.unbind();
  }
}

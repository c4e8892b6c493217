/*
 * Wires HairStyleDetailActivity's views to its layout and routes taps on three buttons to the
 * activity's onViewClicked. The constructor looks up each view in the source tree and stores it in
 * the matching activity field. For the clickable views it also keeps the view in a private field,
 * so unbind can later detach the listener. unbind may run only once after binding: a second call
 * throws because target is already null.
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

import com.obrerex.hair.R;
import com.obrerex.hair.base.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HairStyleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private HairStyleDetailActivity target;

    /**
     * Immediate-use button, kept so unbind can remove its click listener.
     */
    private View view2131230786;

    /**
     * Favourite button, kept for the same reason.
     */
    private View view2131230781;

    /**
     * Share button, kept for the same reason.
     */
    private View view2131230793;

    @UiThread
    public HairStyleDetailActivity_ViewBinding(HairStyleDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairStyleDetailActivity_ViewBinding(final HairStyleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout change fails at bind time instead of
        // leaving a null field.
        target.mImagePhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mImagePhoto'", RoundImageView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_layout, "field 'mFlowLayout'", TagFlowLayout.class);
        // Looked up once as a plain View so the same instance can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_immediate_use, "field 'mbtnImediate' and method 'onViewClicked'");
        target.mbtnImediate = Utils.castView(view, R.id.btn_immediate_use, "field 'mbtnImediate'", AppCompatButton.class);
        view2131230786 = view;
        // All three buttons share target.onViewClicked, which must tell them apart by the clicked
        // view's id; the debouncing listener drops a click that comes too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShared' and method 'onViewClicked'");
        target.mBtnShared = Utils.castView(view, R.id.btn_share, "field 'mBtnShared'", ImageView.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fav, "field 'mBtnFavr' and method 'onViewClicked'");
        target.mBtnFavr = Utils.castView(view, R.id.btn_fav, "field 'mBtnFavr'", ImageView.class);
        view2131230781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", AppCompatTextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before nulling the field, so the clears below still reach the
        // activity.
        HairStyleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImagePhoto = null;
        target.mFlowLayout = null;
        target.mbtnImediate = null;
        target.mBtnShared = null;
        target.mBtnFavr = null;
        target.mTvAmount = null;
        target.mTvLabel = null;

        // Detaching the listeners drops the references their anonymous classes hold to the
        // activity.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
    }
}

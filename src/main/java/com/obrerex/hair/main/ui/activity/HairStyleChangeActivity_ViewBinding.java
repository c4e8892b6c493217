/*
 * Binds HairStyleChangeActivity's annotated view fields and its onViewClicked handler to views in
 * the layout. The constructor looks up each id under the source view, casts it to the field's type
 * and assigns it. For the seven clickable ids it installs a debouncing listener that forwards to
 * onViewClicked. The clickable views are kept in fields so unbind can remove their listeners and
 * null every reference, and unbind may run only once.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;

public class HairStyleChangeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings have already been cleared.
     */
    private HairStyleChangeActivity target;

    /**
     * Each of these fields keeps one clickable view so its listener can be detached in unbind.
     * tv_recommend has no field in the activity and is held only here.
     */
    private View view2131230793;
    private View view2131231073;
    private View view2131230770;
    private View view2131230773;
    private View view2131230855;
    private View view2131230781;
    private View view2131230779;

    @UiThread
    public HairStyleChangeActivity_ViewBinding(HairStyleChangeActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairStyleChangeActivity_ViewBinding(final HairStyleChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field. mchangeTabLayout and mIvMale are bound without click handling.
        target.mchangeTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_change, "field 'mchangeTabLayout'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
        view2131230793 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
        // onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera, "field 'mBtnCameraSwitch' and method 'onViewClicked'");
        target.mBtnCameraSwitch = Utils.castView(view, R.id.btn_camera, "field 'mBtnCameraSwitch'", ImageView.class);
        view2131230770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
        target.mIvUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
        view2131230855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'onViewClicked'");
        target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", AppCompatImageView.class);
        view2131230773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'mIvMale'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_fav, "field 'mBtnFav' and method 'onViewClicked'");
        target.mBtnFav = Utils.castView(view, R.id.btn_fav, "field 'mBtnFav'", ImageView.class);
        view2131230781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onViewClicked'");
        target.mBtnDownload = Utils.castView(view, R.id.btn_download, "field 'mBtnDownload'", ImageView.class);
        view2131230779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
        view2131231073 = view;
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
        HairStyleChangeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mchangeTabLayout = null;
        target.mBtnShare = null;
        target.mBtnCameraSwitch = null;
        target.mIvUserPhoto = null;
        target.mBtnChange = null;
        target.mIvMale = null;
        target.mBtnFav = null;
        target.mBtnDownload = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back into the activity.
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131230855.setOnClickListener(null);
        view2131230855 = null;
        view2131230773.setOnClickListener(null);
        view2131230773 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131230779.setOnClickListener(null);
        view2131230779 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
    }
}

/*
 * Binds the views of HairStyleIndexExtActivity's camera screen from the activity window and sends
 * taps on six views to its single onViewClicked handler. Each clickable view is found once, cast
 * into its activity field where one exists, given a debouncing click listener, and kept in a
 * private field so unbind can detach it. The light toggle is wired for clicks only and has no
 * activity field. mBgContainer is not handled here, because the activity finds it itself.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.camera.widget.JCameraView;
import com.obrerex.hair.wigdet.RecentUseImageLayout;

public class HairStyleIndexExtActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on this.
     */
    private HairStyleIndexExtActivity target;

    /**
     * Each of these six fields keeps one clicked view so unbind can remove its listener: in order
     * back, tips, picture, take, switch and light.
     */
    private View view2131230866;

    private View view2131230870;

    private View view2131230868;

    private View view2131230869;

    private View view2131231057;

    private View view2131231056;

    @UiThread
    public HairStyleIndexExtActivity_ViewBinding(HairStyleIndexExtActivity target) {
        // Searches the whole window, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairStyleIndexExtActivity_ViewBinding(final HairStyleIndexExtActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with the field name if camera_view is absent or is not a
        // JCameraView, so after binding the activity's camera field is never null.
        target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mJCameraView'", JCameraView.class);
        // Looked up as a plain View first, so one instance gets both the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_camera_take, "field 'mCameraTake' and method 'onViewClicked'");
        target.mCameraTake = Utils.castView(view, R.id.iv_camera_take, "field 'mCameraTake'", ImageView.class);
        view2131230869 = view;
        // Every listener forwards to onViewClicked, which switches on the view id; the debouncing
        // base class ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera_switch, "field 'mCameraSwitch' and method 'onViewClicked'");
        target.mCameraSwitch = Utils.castView(view, R.id.tv_camera_switch, "field 'mCameraSwitch'", AppCompatImageView.class);
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_picture, "field 'mCameraPicture' and method 'onViewClicked'");
        target.mCameraPicture = Utils.castView(view, R.id.iv_camera_picture, "field 'mCameraPicture'", ImageView.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_tips, "field 'mCameraTips' and method 'onViewClicked'");
        target.mCameraTips = Utils.castView(view, R.id.iv_camera_tips, "field 'mCameraTips'", ImageView.class);
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no click route; the activity sets its own recent-item listener in onResume.
        target.mRecentUseImageLayout = Utils.findRequiredViewAsType(source, R.id.iv_recent_used_imags, "field 'mRecentUseImageLayout'", RecentUseImageLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound here, so the description string names just the method and no
        // field takes this view.
        view = Utils.findRequiredView(source, R.id.tv_camera_light, "method 'onViewClicked'");
        view2131231056 = view;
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
        // The local copy lets the fields be cleared after target is nulled; a second unbind finds
        // null and throws IllegalStateException.
        HairStyleIndexExtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJCameraView = null;
        target.mCameraTake = null;
        target.mCameraSwitch = null;
        target.mCameraPicture = null;
        target.mCameraTips = null;
        target.mRecentUseImageLayout = null;
        target.mIvBack = null;

        // Clearing each listener removes the activity reference captured by its anonymous class.
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
    }
}

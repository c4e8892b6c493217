/*
 * Connects HairColorIndexExtActivity's annotated fields and its click handler to the layout, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it into the
 * matching activity field. It gives six clickable views a debouncing listener that calls
 * onViewClicked with the clicked view. It keeps references to those six views so unbind can detach
 * the listeners later. unbind nulls the activity fields and the listeners, and it can succeed only
 * once.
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

public class HairColorIndexExtActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value marks the bindings as cleared.
     */
    private HairColorIndexExtActivity target;

    /**
     * These view references are kept only so unbind can remove the click listeners.
     */
    private View viewCameraTake;
    private View viewCameraPicture;
    private View viewCameraSwitch;
    private View viewBack;
    private View viewCameraTips;
    private View viewCameraLight;

    @UiThread
    public HairColorIndexExtActivity_ViewBinding(HairColorIndexExtActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairColorIndexExtActivity_ViewBinding(HairColorIndexExtActivity target, View source) {
        this.target = target;

        View view;
        target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mJCameraView'", JCameraView.class);
        // The lookup and the type cast are separate steps because the same view is both stored in
        // a field and given a listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.iv_camera_take, "field 'mCameraTake' and method 'onViewClicked'");
        target.mCameraTake = Utils.castView(view, R.id.iv_camera_take, "field 'mCameraTake'", ImageView.class);
        viewCameraTake = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable posted on the
        // first click has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        // All six listeners call the same onViewClicked, which picks the action by the view's id.
        view = Utils.findRequiredView(source, R.id.tv_camera_switch, "field 'mCameraSwitch' and method 'onViewClicked'");
        target.mCameraSwitch = Utils.castView(view, R.id.tv_camera_switch, "field 'mCameraSwitch'", AppCompatImageView.class);
        viewCameraSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_picture, "field 'mCameraPicture' and method 'onViewClicked'");
        target.mCameraPicture = Utils.castView(view, R.id.iv_camera_picture, "field 'mCameraPicture'", ImageView.class);
        viewCameraPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_tips, "field 'mCameraTips' and method 'onViewClicked'");
        target.mCameraTips = Utils.castView(view, R.id.iv_camera_tips, "field 'mCameraTips'", ImageView.class);
        viewCameraTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        target.mRecentUseImageLayout = Utils.findRequiredViewAsType(source, R.id.iv_recent_used_imags, "field 'mRecentUseImageLayout'", RecentUseImageLayout.class);
        // tv_camera_light has no field in the activity, so only its view reference is kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_camera_light, "method 'onViewClicked'");
        viewCameraLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HairColorIndexExtActivity target = this.target;
        // A second call to unbind throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJCameraView = null;
        target.mCameraTake = null;
        target.mCameraSwitch = null;
        target.mCameraPicture = null;
        target.mCameraTips = null;
        target.mIvBack = null;
        target.mRecentUseImageLayout = null;

        // Each listener is detached and its view reference dropped, so the views no longer hold
        // the activity through the anonymous listeners that capture it.
        viewCameraTake.setOnClickListener(null);
        viewCameraTake = null;
        viewCameraSwitch.setOnClickListener(null);
        viewCameraSwitch = null;
        viewCameraPicture.setOnClickListener(null);
        viewCameraPicture = null;
        viewCameraTips.setOnClickListener(null);
        viewCameraTips = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCameraLight.setOnClickListener(null);
        viewCameraLight = null;
    }
}

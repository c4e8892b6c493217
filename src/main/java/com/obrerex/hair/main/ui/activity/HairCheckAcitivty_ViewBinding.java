/*
 * Butter Knife binding for HairCheckAcitivty: the constructors look up six views by id under the
 * window's decor view or a given root and assign them to the activity's fields, and unbind sets
 * those fields back to null. Each binding can be unbound only once.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.wigdet.AnalyseCircleView;

public class HairCheckAcitivty_ViewBinding implements Unbinder {
    private HairCheckAcitivty target;

    @UiThread
    public HairCheckAcitivty_ViewBinding(HairCheckAcitivty target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairCheckAcitivty_ViewBinding(HairCheckAcitivty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the error.
        target.circleView = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'circleView'", AnalyseCircleView.class);
        target.circleViewImg = Utils.findRequiredViewAsType(source, R.id.iv_circle_img, "field 'circleViewImg'", AppCompatImageView.class);
        target.circleViewImg2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_img_2, "field 'circleViewImg2'", AppCompatImageView.class);
        target.circleViewImg3 = Utils.findRequiredViewAsType(source, R.id.iv_circle_img_3, "field 'circleViewImg3'", AppCompatImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", AppCompatImageView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HairCheckAcitivty target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer holds the activity once unbind
        // returns.
        this.target = null;

        target.circleView = null;
        target.circleViewImg = null;
        target.circleViewImg2 = null;
        target.circleViewImg3 = null;
        target.imageView = null;
        target.tv_amount = null;
    }
}

/*
 * Binds the share screen's views onto fields of an AnysleShareActivity and clears them again, on
 * top of the base share binding. The constructor first lets the superclass bind its own views. It
 * then looks up twelve views by id under the source view and stores each in its activity field.
 * unbind nulls those fields before handing off to the superclass. Construction needs the
 * activity's content view to be set already, and unbind may be called only once.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.share.ui.BaseShareActivity_ViewBinding;
import com.obrerex.hair.wigdet.AnaylseImageView;

public class AnysleShareActivity_ViewBinding extends BaseShareActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private AnysleShareActivity target;

    @UiThread
    public AnysleShareActivity_ViewBinding(AnysleShareActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnysleShareActivity_ViewBinding(AnysleShareActivity target, View source) {
        // The base binding runs first, so its views are in place before these subclass fields are
        // filled.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws here, with the
        // quoted field description in the message.
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", AnaylseImageView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRecycleView'", RecyclerView.class);
        target.mIvPhotoShare = Utils.findRequiredViewAsType(source, R.id.iv_photo_share, "field 'mIvPhotoShare'", AppCompatImageView.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        target.mIvQrShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_share, "field 'mIvQrShare'", ImageView.class);
        target.mSharePage = Utils.findRequiredViewAsType(source, R.id.share_page, "field 'mSharePage'", RelativeLayout.class);
        target.tvVauleShare1 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_share_1, "field 'tvVauleShare1'", TextView.class);
        target.tvVauleShare2 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_share_2, "field 'tvVauleShare2'", TextView.class);
        target.tvVauleShare3 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_share_3, "field 'tvVauleShare3'", TextView.class);
        target.tvVaule1 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_1, "field 'tvVaule1'", TextView.class);
        target.tvVaule2 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_2, "field 'tvVaule2'", TextView.class);
        target.tvVaule3 = Utils.findRequiredViewAsType(source, R.id.tv_vaule_3, "field 'tvVaule3'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        AnysleShareActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvPhoto = null;
        target.mRecycleView = null;
        target.mIvPhotoShare = null;
        target.mLayoutTop = null;
        target.mIvQrShare = null;
        target.mSharePage = null;
        target.tvVauleShare1 = null;
        target.tvVauleShare2 = null;
        target.tvVauleShare3 = null;
        target.tvVaule1 = null;
        target.tvVaule2 = null;
        target.tvVaule3 = null;

        // This class's fields are cleared first, then the base binding releases its own.
        super.unbind();
    }
}

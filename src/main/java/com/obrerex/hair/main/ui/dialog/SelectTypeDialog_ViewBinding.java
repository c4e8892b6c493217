/*
 * ButterKnife binding for SelectTypeDialog: the constructor finds the required grid view by id and
 * stores it in the dialog's field, and unbind clears that field.
 */
package com.obrerex.hair.main.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;

public class SelectTypeDialog_ViewBinding implements Unbinder {

    private SelectTypeDialog target;

    @UiThread
    public SelectTypeDialog_ViewBinding(SelectTypeDialog target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_item, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTypeDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

/*
 * Base presenter for dialog fragments: the fragment hands itself over through onAttach, and the
 * other lifecycle hooks are empty so subclasses override only what they need.
 */
package com.obrerex.hair.main.presenter;

import android.content.Context;
import android.os.Bundle;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.main.ui.dialog.BaseDialogMVPFragment;

public abstract class BaseDialogPresenter<V extends IBaseUI> extends BasePresenter<V> {
    private BaseDialogMVPFragment fragment;

    public void onAttach(Context context, BaseDialogMVPFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null until onAttach has run; the context passed there is not kept.
     */
    public BaseDialogMVPFragment getFragment() {
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }
}

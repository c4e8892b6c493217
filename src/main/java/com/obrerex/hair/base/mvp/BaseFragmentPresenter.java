/*
 * Presenter base for fragments that adds no-op hooks for the fragment-only lifecycle steps. It
 * keeps the fragment passed to onAttach, which getFragment returns; before attach it returns null.
 */
package com.obrerex.hair.base.mvp;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseFragmentPresenter<V extends IBaseUI> extends BasePresenter<V> {

    private BaseMVPFragment fragment;

    public void onAttach(Context context, BaseMVPFragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(Bundle bundle){

    }

    public void onDestroyView() {

    }

    public void onActivityCreated(Bundle bundle){

    }

    public void onDetach() {

    }

    public BaseMVPFragment getFragment() {
        return fragment;
    }
}

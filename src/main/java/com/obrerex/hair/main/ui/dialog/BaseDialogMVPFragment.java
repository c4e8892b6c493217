/*
 * DialogFragment base that owns a presenter and passes each lifecycle callback to the presenter
 * method of the same name, after the framework's own handling. onAttach creates the presenter only
 * while the field is null, so a reattached instance keeps its presenter. Because onAttach comes
 * before the other forwarded callbacks, they find the presenter already set.
 */
package com.obrerex.hair.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.obrerex.hair.base.mvp.BaseCoreActivity;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.main.presenter.BaseDialogPresenter;

public abstract class BaseDialogMVPFragment<P extends BaseDialogPresenter<V>, V extends IBaseUI>
        extends DialogFragment{
    /**
     * Null until the first onAttach, so getPresenter returns null before then.
     */
    protected P presenter;
    public abstract P createPresenter();

    protected abstract  V getBaseUI();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (presenter == null) {
            presenter = this.createPresenter();
        }
        // Passes this fragment as the presenter's view, and runs on every attach, including
        // reattaches of the same instance.
        presenter.onAttach(context, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach();
    }

    public P getPresenter() {
        return presenter;
    }


    public boolean isAlive() {
        // isAdded is checked first, so the cast and the call on getActivity() run only while the
        // fragment is attached; the activity must be a BaseCoreActivity.
        return isAdded() && ((BaseCoreActivity) getActivity()).isAlive();
    }


}

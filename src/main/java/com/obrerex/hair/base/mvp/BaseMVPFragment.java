/*
 * Fragment base that owns an injected fragment presenter and forwards each fragment lifecycle and
 * state-saving callback to it after the framework call. Injection happens in onAttach, which comes
 * before onCreate, so the presenter exists by then. initViews wraps the root view in a ViewFinder
 * and hands the presenter the host activity and the subclass's UI. isAlive requires both that the
 * fragment is added and that the host activity reports itself alive.
 */
package com.obrerex.hair.base.mvp;

import android.content.Context;
import android.os.Bundle;

import com.obrerex.hair.base.util.ViewFinder;

import javax.inject.Inject;

public abstract class BaseMVPFragment<P extends BaseFragmentPresenter<V>,V extends IBaseUI> extends BaseCoreFragment {

    @Inject
    protected P presenter;
    protected ViewFinder viewFinder;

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
        // Skipping injection when a presenter is already set keeps the same presenter across a
        // detach and reattach of this fragment instance.
        if(presenter == null){
            initInjector();
        }
        presenter.onAttach(context,this);
    }

    @Override
    protected void initViews() {
        viewFinder = new ViewFinder(getRootView());
        // The cast requires the host to be a BaseCoreActivity; any other host throws a
        // ClassCastException.
        presenter.onUIReady((BaseCoreActivity) getActivity(),getUI());
    }

    protected abstract void initInjector();

    protected abstract V getUI();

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
        // isAdded is checked first, so the activity is cast only while the fragment is attached.
        return isAdded() && ((BaseCoreActivity)getActivity()).isAlive();
    }
}

/*
 * Presenter base that holds the host activity, a weak reference to the UI, and a
 * CompositeDisposable for RxJava subscriptions. onUIReady must run before getResources or
 * getString, which read through the activity. onDestroy clears and drops the composite, and after
 * that register ignores new disposables.
 */
package com.obrerex.hair.base.mvp;

import android.content.res.Resources;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseUI> {

    private BaseCoreActivity activity;
    /**
     * Held weakly so the presenter does not keep the UI alive. getmUI returns null before
     * onUIReady or once the UI has been collected.
     */
    private WeakReference<V> mUI;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void onDestroy() {
        unSubscribe();
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public BaseCoreActivity getActivity() {
        return activity;
    }

    public V getmUI() {
        return mUI==null?null:mUI.get();
    }

    public Resources getResources(){
        return activity.getResources();
    }

    public String getString(int res){
        return getResources().getString(res);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onUIReady(BaseCoreActivity activity, V ui){
        this.activity = activity;
        mUI = new WeakReference<>(ui);
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            // clear disposes every registered subscription, and nulling the field makes repeat
            // calls do nothing.
            mCompositeDisposable = null;
        }
    }

    public void register(Disposable subscription) {
        // A disposable passed after unSubscribe is neither tracked nor disposed here, so the
        // caller still has to dispose it.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(subscription);
        }
    }
}

/*
 * Activity base that owns an injected presenter and forwards each lifecycle, permission and
 * state-saving callback to it after the framework's own handling. onCreate fixes the order:
 * content view first, then injection, then onUIReady, which hands the presenter this activity and
 * the subclass's UI, then the ButterKnife binding.
 */
package com.obrerex.hair.base.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

public abstract class BaseMVPActivity<P extends BasePresenter<V>,V extends IBaseUI> extends BaseCoreActivity{

    @Inject
    protected P presenter;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // initInjector must set presenter here, or the next line throws a NullPointerException.
        initInjector();
        presenter.onUIReady(this,getUI());
        // Binding after setContentView lets ButterKnife find the inflated views; the Unbinder is
        // released in onDestroy.
        mUnBinder = ButterKnife.bind(this);
    }

    protected abstract void initContentView();

    public P getPresenter() {
        return presenter;
    }

    public abstract void initInjector();

    protected abstract V getUI();

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The unbind comes after presenter.onDestroy, so the presenter's teardown, which clears
        // its disposables, runs while views are still bound.
        mUnBinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

}

/*
 * Base activity that wraps each screen's layout in a shared frame with a top bar and a container.
 * It starts Crashlytics, sets a white status bar, and then calls initView and addEvent after the
 * parent onCreate has done the MVP setup. It implements the IBaseUI progress dialog with a
 * reference count, so nested show and dismiss pairs share one dialog.
 */
package com.obrerex.hair.base.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.githang.statusbar.StatusBarCompat;
import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.widget.TopBar;

import io.fabric.sdk.android.Fabric;

public abstract class BaseActivity<P extends BasePresenter<V>,V extends IBaseUI> extends BaseMVPActivity<P,V> implements IBaseUI {

    protected FrameLayout container;
    protected ProgressDialog progressDialog;
    public TopBar mTopBar;
    /**
     * Count of outstanding showProgressDialog calls; the dialog closes only when dismissals bring
     * it to zero or below.
     */
    private int dialogRef;
    private boolean isLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogRef = 0;

        Fabric.with(this, new Crashlytics());
        StatusBarCompat.setStatusBarColor(this, ColorUtil.getColor(R.color.color_white));
        // Runs after super.onCreate, so the content view, the injected presenter and the
        // ButterKnife bindings already exist.
        initView();

        addEvent();
    }

    @Override
    protected void initContentView(){
        setContentView(getBaseLayoutId());

        mTopBar = findViewById(R.id.base_title);
        container = findViewById(R.id.base_container);

        // A layout id of 0 means no subclass content, and the base frame is shown alone.
        if(getLayout() != 0){
            getLayoutInflater().inflate(getLayout(), container, true);
        }

    }

    protected int getBaseLayoutId(){
        return R.layout.activity_base;
    }

    @Override
    public void showProgressDialog(String title, String message) {
        if(!isAlive()){
            return;
        }

        // Counted even while a dialog is showing: two shows then one dismiss leave it open at
        // count 1.
        dialogRef++;
        if(progressDialog != null && progressDialog.isShowing()){
            return;
        }

        progressDialog = ProgressDialog.show(this, title, message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void dismissProgressDialog() {
        if(!isAlive()){
            return;
        }

        // With no dialog ever created the count is left alone; extra dismissals can push it below
        // zero, which the <= 0 test still treats as closed.
        if(progressDialog != null){
            dialogRef--;
            if(dialogRef <= 0){
                progressDialog.dismiss();
            }
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

}

/*
 * Splash screen that hides the top bar and uploads the push registration id on every resume. After
 * a 2000 ms delay on the application's main handler, it opens MainActivity and closes itself. The
 * delayed runnable is a field so onDestroy can remove that same instance, which keeps a destroyed
 * splash from launching the home screen. Back presses are ignored so the timer cannot be cut
 * short.
 */
package com.obrerex.hair.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.obrerex.hair.R;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.manager.YKPushManager;
import com.obrerex.hair.main.presenter.SplashPresenter;

public class SplashActivity extends YKBaseActivity implements SplashPresenter.SplashUI {

    @Override
    protected IBaseUI getUI() {
        return getSplashUI();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops a duplicate instance when an existing task is brought to the front, so only the
        // running one goes on.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the id is sent again each time the screen comes
        // back.
        String token = JPushInterface.getRegistrationID(getApplicationContext());
        YKPushManager.getInstance().upToken(token);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
    }

    @Override
    public void addEvent() {
        // The delay is in milliseconds, and skipRunnable fires once unless onDestroy removes it
        // first.
        YKApplication.getMainHandler().postDelayed(skipRunnable, 2000);
    }

    Runnable skipRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    private void _doSkip() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, the posted runnable would still start MainActivity after the
        // splash was destroyed.
        YKApplication.getMainHandler().removeCallbacks(skipRunnable);
    }

    protected SplashPresenter.SplashUI getSplashUI() {
        return this;
    }
}

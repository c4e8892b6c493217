/*
 * Web page screen reached at the ARouter path /main/webview/index. It loads the "url" extra into a
 * JWebView and shows the "title" extra in the top bar. ARouter.inject in initView fills both
 * fields, and addEvent reads pageUrl, so page loading depends on that injection having already
 * run. A button with id javascript calls a page script function through a javascript: URL.
 */
package com.obrerex.hair.main.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.presenter.WebPresenter;
import com.obrerex.hair.wigdet.JWebView;

@Route(path = "/main/webview/index")
public class WebViewActivity extends YKBaseActivity implements WebPresenter.WebUI {

    @BindView(R.id.info_webview)
    JWebView infoWebview;

    @Override
    protected IBaseUI getUI() {
        return getWebUI();
    }

    /**
     * Set only by ARouter.inject from the "url" extra, and null if the caller passed none.
     */
    @Autowired(name = "url")
    String pageUrl;

    @Autowired(name = "title")
    String pageTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // An empty or missing title leaves the top bar's existing title unchanged.
        if (!TextUtils.isEmpty(pageTitle)) {
            mTopBar.setTitle(pageTitle);
        }

    }

    @Override
    public void addEvent() {
        infoWebview.loadUrl(pageUrl);

        // Loading a javascript: URL runs fnadd(4) inside the currently loaded page instead of
        // navigating to a new one.
        findViewById(R.id.javascript)
                .setOnClickListener((v) -> infoWebview.loadUrl("javascript:fnadd(4)"));
    }

    protected WebPresenter.WebUI getWebUI() {
        return this;
    }


}

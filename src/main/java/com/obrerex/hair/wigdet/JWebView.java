/*
 * WebView subclass whose three constructors all run init. init sets the web settings, installs a
 * JWebViewClient and a JWebChromeClient that both report to the same wrapper, and exposes an
 * AndroidJs object to page scripts. The wrapper passes each callback on to the listener field when
 * it is non-null, so both clients always hold a non-null listener object.
 */
package com.obrerex.hair.wigdet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.main.js.AndroidJs;

public class JWebView extends WebView {

    public interface WebViewListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    private WebViewListener listener;
    /**
     * Reads listener on every call instead of capturing it, so a listener assigned after init
     * still receives events.
     */
    public WebViewListener wrapper = new WebViewListener() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null)
                listener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null)
                listener.onPageFinished(view, url);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null)
                listener.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no listener this returns true, which JWebViewClient passes on as handled, so
            // the WebView does not load the URL itself.
            if (listener != null)
                return listener.shouldOverrideUrlLoading(view, url);
            return true;
        }
    };

    public JWebView(Context context) {
        super(context);
        init(context);
    }

    public JWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        WebSettings webSettings = this.getSettings();
        // If settings are unavailable, init stops here, so neither the clients nor the JavaScript
        // interface below are installed.
        if (webSettings == null) {
            return;
        }

        // 从5.0开始默认不加载https页面中的http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 设置webView是否支持js脚本执行
        webSettings.setJavaScriptEnabled(true);
        // 设置webview是否阻塞加载图片资源
        webSettings.setBlockNetworkImage(false);

        // Both clients get wrapper rather than listener, so page events and progress arrive
        // through one forwarding path.
        this.setWebViewClient(new JWebViewClient(wrapper));
        JWebChromeClient mWebChromeClient = new JWebChromeClient(wrapper, context);
        // Hands the chrome client a reference to this view.
        mWebChromeClient.setmWebView(this);
        this.setWebChromeClient(mWebChromeClient);
        // 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置UA
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua);
        //开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        //缓存最大文件
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        webSettings.setAppCachePath(YKApplication.getInstance().getCacheDir().getAbsolutePath());
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //应用缓存机制
        webSettings.setAppCacheEnabled(true);

        // 允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDatabaseEnabled(true);

        // Lets the page's viewport meta tag set the layout width.
        webSettings.setUseWideViewPort(true);

        // Page scripts reach this instance as the global AndroidJs; from API 17 on, only its
        // @JavascriptInterface methods are callable.
        this.addJavascriptInterface(new AndroidJs(context), "AndroidJs");

    }

}

package com.obrerex.hair.wigdet;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports page progress to the JWebView listener and opens pages a script or link wants in a new
 * window (window.open, target="_blank") in the same web view.
 */
public class JWebChromeClient extends WebChromeClient {

    private JWebView.WebViewListener listener;
    private Context mContext;
    private WebView mWebView;

    public JWebChromeClient(JWebView.WebViewListener listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    public void setmWebView(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Hands WebView a throw-away window whose first navigation is loaded into mWebView instead.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (mWebView == null) {
            return false;
        }
        WebView newWindow = new WebView(mContext);
        newWindow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView window, String url) {
                mWebView.loadUrl(url);
                window.destroy();
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWindow);
        resultMsg.sendToTarget();
        return true;
    }
}

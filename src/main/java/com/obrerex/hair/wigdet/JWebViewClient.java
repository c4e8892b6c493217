/*
 * WebViewClient that runs the default page-start and page-finish handling and then passes those
 * events, along with URL-override decisions, to a JWebView.WebViewListener, which JWebView
 * supplies as its wrapper. SSL errors go to handleSslError.
 */
package com.obrerex.hair.wigdet;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JWebViewClient extends WebViewClient {

    private JWebView.WebViewListener listener;

    public JWebViewClient(JWebView.WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true answer from the listener stops the WebView from loading the URL; false falls back
        // to the default decision.
        if (listener.shouldOverrideUrlLoading(view, url))
            return true;

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handleSslError(view, handler, error);
    }

    private void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
    }
}

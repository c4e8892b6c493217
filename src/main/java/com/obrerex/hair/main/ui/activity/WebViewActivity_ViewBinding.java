/*
 * Binds WebViewActivity's infoWebview field to the JWebView with id info_webview in the activity's
 * window. unbind clears that field and the binding's reference to the activity. No click listeners
 * are attached, so unbind has only the one field to reset.
 */
package com.obrerex.hair.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrerex.hair.R;
import com.obrerex.hair.wigdet.JWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The root for the lookup is the decor view, so the id must be in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.infoWebview = Utils.findRequiredViewAsType(source, R.id.info_webview, "field 'infoWebview'", JWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Rejects a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoWebview = null;
  }
}

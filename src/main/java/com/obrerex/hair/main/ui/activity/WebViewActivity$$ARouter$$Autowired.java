/*
 * Fills WebViewActivity's pageTitle and pageUrl from the "title" and "url" string extras of its
 * launching intent when ARouter injection runs on it. Either field stays null if its extra is
 * absent.
 */
package com.obrerex.hair.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a WebViewActivity.
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.pageUrl = substitute.getIntent().getStringExtra("url");
  }
}

/*
 * Copies the "imageUrl" string extra from the activity's launching intent into its imageUrl field
 * whenever ARouter injects a HairColorChangeActivity.
 */
package com.obrerex.hair.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HairColorChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HairColorChangeActivity substitute = (HairColorChangeActivity)target;
    // A missing extra yields null, which the activity treats the same as an empty URL through
    // TextUtils.isEmpty.
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
  }
}

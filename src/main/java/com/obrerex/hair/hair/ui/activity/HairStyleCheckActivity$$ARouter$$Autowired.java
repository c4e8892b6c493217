/*
 * Fills HairStyleCheckActivity.imageUrl from the launching intent's "imageUrl" string extra when
 * ARouter injection runs on the activity. A missing extra leaves the field null.
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HairStyleCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a HairStyleCheckActivity; any other object fails the cast.
    HairStyleCheckActivity substitute = (HairStyleCheckActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
  }
}

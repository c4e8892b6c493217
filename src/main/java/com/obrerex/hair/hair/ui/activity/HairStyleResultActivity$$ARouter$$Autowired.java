/*
 * When ARouter.inject is called, fills HairStyleResultActivity's routed fields from its launch
 * intent: the analysis item from the serializable extra "iAnalyseItem" and the photo path from the
 * string extra "imageUrl".
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

public class HairStyleResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HairStyleResultActivity substitute = (HairStyleResultActivity)target;
    // A missing extra leaves the field null.
    substitute.mAnalyseItem = (HairStyleIAnalyseItem) substitute.getIntent().getSerializableExtra("iAnalyseItem");
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
  }
}

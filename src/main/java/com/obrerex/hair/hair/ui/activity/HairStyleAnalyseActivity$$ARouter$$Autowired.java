/*
 * Fills HairStyleAnalyseActivity's routed fields from the intent that launched it. imageUrl comes
 * from the "imageUrl" string extra, and analyseItem from the "iAnalyseItem" serializable extra.
 * Either field is null when its extra is absent.
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

public class HairStyleAnalyseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HairStyleAnalyseActivity substitute = (HairStyleAnalyseActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.analyseItem = (HairStyleIAnalyseItem) substitute.getIntent().getSerializableExtra("iAnalyseItem");
  }
}

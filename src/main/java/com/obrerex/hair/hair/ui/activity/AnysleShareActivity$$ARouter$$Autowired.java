/*
 * Fills AnysleShareActivity's routed fields from its launching Intent under the keys imageUrl, y1,
 * y2, iAnalyseItem and ppth. When y1 or y2 is absent, the crop int keeps its current field value,
 * while absent strings and the serializable item become null. The activity triggers this through
 * ARouter.getInstance().inject(this).
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;

public class AnysleShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnysleShareActivity substitute = (AnysleShareActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.cropTop = substitute.getIntent().getIntExtra("y1", substitute.cropTop);
    substitute.cropBottom = substitute.getIntent().getIntExtra("y2", substitute.cropBottom);
    substitute.analyseItem = (HairStyleIAnalyseItem) substitute.getIntent().getSerializableExtra("iAnalyseItem");
    substitute.photoPath = substitute.getIntent().getStringExtra("ppth");
  }
}

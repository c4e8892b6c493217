/*
 * Fills HairStyleViewActivity's routed fields from the intent that launched it: name comes from
 * the "imgUri" extra and position from the "position" extra. ARouter runs it when the activity
 * calls inject in initView.
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HairStyleViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HairStyleViewActivity substitute = (HairStyleViewActivity)target;
    // name is null when the "imgUri" extra is missing.
    substitute.name = substitute.getIntent().getStringExtra("imgUri");
    // If the extra is absent, position keeps its current value, which is 0 from its initializer.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

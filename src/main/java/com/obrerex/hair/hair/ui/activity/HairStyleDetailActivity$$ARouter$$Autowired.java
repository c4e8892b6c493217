/*
 * Fills HairStyleDetailActivity's hairStyleItem from the intent's "hairStyleItem" Parcelable extra
 * and flag from its "flag" string extra when ARouter injection runs. A missing extra sets the
 * field to null and replaces any initial value the activity declared.
 */
package com.obrerex.hair.hair.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.account.model.HairImageItem;

public class HairStyleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HairStyleDetailActivity substitute = (HairStyleDetailActivity)target;
    // The extra must be a HairImageItem, or the cast fails.
    substitute.hairStyleItem = (HairImageItem) substitute.getIntent().getParcelableExtra("hairStyleItem");
    substitute.flag = substitute.getIntent().getStringExtra("flag");
  }
}

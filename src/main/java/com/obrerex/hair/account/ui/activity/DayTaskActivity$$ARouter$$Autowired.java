/*
 * Fills DayTaskActivity.flag from the int extra named flag on the launching intent; when the extra
 * is absent the field keeps its current value, 0 unless it was set earlier.
 */
package com.obrerex.hair.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DayTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DayTaskActivity substitute = (DayTaskActivity)target;
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
  }
}

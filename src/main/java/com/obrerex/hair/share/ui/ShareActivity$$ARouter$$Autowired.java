/*
 * Fills ShareActivity's routed fields from its launching Intent: imageUrl and flag as strings,
 * experience as an int. A missing experience extra leaves the field's current value, while missing
 * string extras become null.
 */
package com.obrerex.hair.share.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.experience = substitute.getIntent().getIntExtra("experience", substitute.experience);
    // Intent key "flag" maps to styleFlag; a missing extra overwrites the "1" default with null,
    // which addEvent turns back into "1".
    substitute.styleFlag = substitute.getIntent().getStringExtra("flag");
  }
}

package com.obrerex.hair.hair.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.main.ui.activity.YKSimpleActivity;

/**
 * Opened through ARouter by this path, or directly by the camera screens with the picture path.
 * name (extra "imgUri") and position come from the launching intent's extras.
 */
@Route(path = "/main/camera/preview")
public class HairStyleViewActivity extends YKSimpleActivity {
    @BindView(R.id.img_pre_view)
    ImageView imgPreView;
    @Autowired(name = "imgUri")
    public String name;
    @Autowired(name = "position")
    public Integer position = 0;

    @Override
    public void initView() {
        // Fills the @Autowired fields. It must run before addEvent reads name.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void addEvent() {
        LogUtils.d("HairStyleViewActivity", "name:" + name);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_pre_view;
    }

}

package com.obrerex.hair;

import com.obrerex.hair.main.ui.activity.YKSimpleActivity;

/**
 * Route /main/index: a plain page in the app's base frame showing activity_index.
 */
public class IndexActivity extends YKSimpleActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
    }

    @Override
    public void addEvent() {
    }
}

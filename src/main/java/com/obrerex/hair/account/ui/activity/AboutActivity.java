/*
 * Shows the about screen reached at route /main/account/about: the base activity inflates
 * activity_about, initView titles the top bar, and addEvent fills the version label with the
 * package's version name prefixed by V.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.main.ui.activity.YKSimpleActivity;

@Route(path = "/main/account/about")
public class AboutActivity  extends YKSimpleActivity
{
    @BindView(R.id.tv_version)
    AppCompatTextView mTvVersion;
    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        mTopBar.setTitle("关于我们");

    }

    @Override
    public void addEvent() {
        String versionName = PackageUtils.getVersionName(this);
        mTvVersion.setText("V" + versionName);
    }
}

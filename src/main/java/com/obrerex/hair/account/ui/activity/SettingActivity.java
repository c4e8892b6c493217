/*
 * Settings screen with two rows, cache cleanup and update check, plus a logout button shown only
 * while a user is logged in. addEvent adds the rows and asks the presenter for the cache size,
 * which comes back through updateFileSize into row 0; row taps then call deleteFile or
 * updateVersion, and the version result arrives in checkOK. Logout asks for confirmation, removes
 * the stored user on the application's executor and refreshes the button back on the UI thread.
 */
package com.obrerex.hair.account.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.SettingAdapter;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.SettingItem;
import com.obrerex.hair.account.presenter.SettingPresenter;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.manager.UpdateManager;
import com.obrerex.hair.main.model.UpgradeItem;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.wigdet.YKToast;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/account/setting")
public class SettingActivity extends YKBaseActivity
        implements SettingPresenter.SettingUI {

    @BindView(R.id.rcv_setting)
    RecyclerView      mRecycleView;
    @BindView(R.id.btn_exit)
    AppCompatButton   mBtnExit;

    private SettingAdapter mSettingAdapter;
    /**
     * Row order is fixed by initItems, and both the click switch and updateFileSize rely on it:
     * index 0 is cleanup and index 1 is the update check.
     */
    private List<SettingItem> mSettingList;

    @Override
    protected IBaseUI getBaseUI() {
        return getSettingUI();
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder().mainModule(new MainModule()).build()
                .inject(this);
    }

    @Override
    public void initView() {
        mTopBar.setTitle("系统设置");
        mSettingList = new ArrayList<>();
        mSettingAdapter = new SettingAdapter(R.layout.layout_user_index_item, mSettingList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setAdapter(mSettingAdapter);
        mRecycleView.setLayoutManager(layoutManager);
        mBtnExit.setOnClickListener((view) -> {
            confirmLogout();
        });

    }

    @Override
    public void addEvent() {
        // Rows must exist before cacheFileSize is called, because its answer is written into
        // mSettingList.get(0).
        initItems();
        ((SettingPresenter) getPresenter()).cacheFileSize();

        mSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Cleanup runs only when the row shows a non-empty size string; null or empty
                    // content makes the tap do nothing.
                    if (!TextUtils.isEmpty(mSettingAdapter.getData().get(position).getContent())) {
                        ((SettingPresenter) getPresenter()).deleteFile();
                    }
                    break;
                case 1:
                    ((SettingPresenter) getPresenter()).updateVersion();
                    break;
            }
        });
    }

    public void initItems() {
        SettingItem settingItem = new SettingItem("系统清理", R.mipmap.ic_clear, 0);
        mSettingList.add(settingItem);
        settingItem = new SettingItem("检测更新", R.mipmap.ic_update, 0);
        mSettingList.add(settingItem);
        mSettingAdapter.notifyDataSetChanged();
    }

    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出登录");
        builder.setMessage("退出当前账号吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The progress dialog is shown before the background removal starts, so the user
                // sees progress while the executor clears the stored user info.
                getSettingUI().showProgressDialog("", "正在退出账号,请稍后");
                YKApplication.getInstance().getExecutor().execute(()->{
                    YUserManager.getInstance().removeUserInfo();
                    // Button visibility is a view change, so the outcome of the background removal
                    // is posted back to the UI thread before updateView runs.
                    runOnUiThread(()->{
                        updateView();
                    });
                });

                // The progress dialog closes after a fixed 1000 ms, independent of whether
                // removeUserInfo has finished by then.
                YKApplication.getMainHandler().postDelayed(()->{
                    getSettingUI().dismissProgressDialog();
                },1000);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    @Override
    public void updateFileSize(String size) {
        // Writes into row 0, so this must only be called after initItems has added the rows; with
        // an empty list get(0) throws IndexOutOfBoundsException.
        mSettingList.get(0).setContent(size);
        mSettingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the exit button follows login state changed on other screens;
        // logging in elsewhere and returning here shows it.
        if (YUserManager.getInstance().isLogin()) {
            mBtnExit.setVisibility(View.VISIBLE);
        }
        else {
            mBtnExit.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as onResume, used after logout to hide the button without waiting for a
     * resume.
     */
    final void updateView() {
        if (YUserManager.getInstance().isLogin()) {
            mBtnExit.setVisibility(View.VISIBLE);
        }
        else {
            mBtnExit.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkOK(UpgradeItem upgradeItem) {
        LogUtils.d(SettingActivity.class.getSimpleName(), upgradeItem.buildVersion+"==version=="+PackageUtils.getVersionCode(this));
        // Only a strictly higher server build number opens the update dialog: buildVersion 12
        // against installed 11 prompts, while 11 against 11 shows the up-to-date toast.
        if (upgradeItem.buildVersion > PackageUtils.getVersionCode(this)){
            UpdateManager.getInstance().showUpdateDialog(this, upgradeItem);
        }else {
            YKToast.defaultMakeText(this, "已经是最新版本").show();
        }
    }

    private void showUpgradeDialog(UpgradeItem upgradeItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本升级");
        builder.setMessage(upgradeItem.info);
        builder.setNegativeButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    protected SettingPresenter.SettingUI getSettingUI() {
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

}

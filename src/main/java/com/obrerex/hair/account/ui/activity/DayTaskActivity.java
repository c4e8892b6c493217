/*
 * Daily task screen: the presenter supplies the task list in addEvent, loadTaskState is requested
 * on every resume, and updateTaskState redraws the list. The flag routed in through the intent
 * decides whether unfinished tasks at rows 1 and 2 close this screen and post YShareEvent(1). A
 * separate button opens the charge screen.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.DayTaskAdapter;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.DayTaskItem;
import com.obrerex.hair.account.presenter.DayTaskPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.share.model.YShareEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/user/dayTask")
public class DayTaskActivity extends YKBaseActivity implements DayTaskPresenter.DayTaskUI {

    @BindView(R.id.rv_day_task)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_integral)
    AppCompatTextView mTvIntegral;
    @BindView(R.id.btn_charge_play)
    AppCompatTextView mTvChargePlay;

    DayTaskAdapter mAdapter;
    public ArrayList<DayTaskItem> mArrayList;
    @Autowired(name = "flag")
    int flag;

    @Override
    public int getLayout() {
        return R.layout.activity_day_task;
    }

    @Override
    protected DayTaskPresenter.DayTaskUI getUI() {
        return this;
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        // Must run before the adapter is built below, because the adapter receives flag and would
        // otherwise see the default 0.
        ARouter.getInstance().inject(this);
        mTopBar.setTitle("每日任务");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new DayTaskAdapter(R.layout.layout_daytask_item, mArrayList, flag);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The integral label keeps its previous text when the stored value is empty.
        if (!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())) {
            mTvIntegral.setText(YUserManager.getInstance().getMUserModel().getIntegral());
        }

        // The listener is reset on every resume. With flag 1, tapping row 2 while its task is
        // unfinished closes the screen and posts YShareEvent(1), while row 0 or a finished task
        // does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DayTaskItem item = mArrayList.get(position);
            if ((position == 1 || position == 2) && !item.isFinish() && flag == 1) {
                // 跳页
                finish();
                EventBus.getDefault().post(new YShareEvent(1));
            }
        });

        ((DayTaskPresenter) getPresenter()).loadTaskState();
    }

    @Override
    public void addEvent() {
        // The list comes from the presenter and is added to the adapter; clicks index mArrayList,
        // so it must stay aligned with the adapter's rows.
        mArrayList = ((DayTaskPresenter) getPresenter()).loadData();
        mAdapter.addData(mArrayList);
        mAdapter.notifyDataSetChanged();
        mTvChargePlay.setOnClickListener((view) -> {
            ARouter.getInstance().build("/main/account/charge").navigation(DayTaskActivity.this);
        });

    }

    @Override
    public void updateTaskState() {
        mAdapter.notifyDataSetChanged();
    }
}

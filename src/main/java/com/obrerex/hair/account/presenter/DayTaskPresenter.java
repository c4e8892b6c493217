/*
 * Builds the daily-task list and refreshes it from the server's task state. loadData returns three
 * fixed entries in this order: sign-in, sharing to a WeChat group, and sharing to WeChat Moments.
 * loadTaskState fetches the state and writes finish flags, formatted score text, maximums and
 * current counts into DayTaskActivity's list by index 0, 1 and 2, then calls updateTaskState. The
 * activity's mArrayList must therefore hold the list from loadData, in the same order, before
 * loadTaskState runs.
 */
package com.obrerex.hair.account.presenter;

import android.text.TextUtils;

import com.obrerex.hair.R;
import com.obrerex.hair.account.model.DayTaskItem;
import com.obrerex.hair.account.model.TaskState;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 每日任务
 */
public class DayTaskPresenter extends BasePresenter<DayTaskPresenter.DayTaskUI> {

    /**
     * UI接口(供页面实现)
     */
    public interface DayTaskUI extends IBaseUI {
        /**
         * 完成状态
         */
        void updateTaskState();
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public DayTaskPresenter() {
    }

    // =========================================================================
    // 其它方法
    // =========================================================================

    //实现任务数据
    public ArrayList<DayTaskItem> loadData() {
        // Each item starts unfinished, and its score field holds the raw resource text, which
        // loadTaskState later replaces with a formatted version.
        ArrayList<DayTaskItem> mList = new ArrayList<>();
        DayTaskItem card1 = new DayTaskItem("每日签到", false, R.mipmap.ic_task_sign, getString(R.string.title_task_score_1), "签到得积分，打开App自动签到");
        DayTaskItem card2 = new DayTaskItem("分享效果到微信群", false, R.mipmap.ic_task_wechat, getString(R.string.title_task_score_2), "分享换发型/染发效果到微信群奖励50金币");
        DayTaskItem card3 = new DayTaskItem("分享效果到朋友圈", false, R.mipmap.ic_task_friend, getString(R.string.title_task_score_3), "分享换发型/染发效果到朋友圈奖励50金币");
        mList.add(card1);
        mList.add(card2);
        mList.add(card3);
        return mList;
    }

    //确定状态
    public void loadTaskState() {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<TaskState> observer = new BaseObserver<TaskState>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(TaskState taskState) {
                super.onSuccess(taskState);
                getmUI().dismissProgressDialog();
                //更新任务数据
                ArrayList<DayTaskItem> mList = ((DayTaskActivity) getmUI()).mArrayList;
                // Sign-in has a fixed maximum of one, so the two format arguments are 1 and 1 when
                // signed and 0 and 1 otherwise.
                if (taskState.getSign().signed) {
                    mList.get(0).setFinish(true);
                    String sum = String.format(getString(R.string.title_task_score_1), "1", "1");
                    mList.get(0).setShareCcore(sum);
                } else {
                    mList.get(0).setFinish(false);
                    String sum = String.format(getString(R.string.title_task_score_1), "0", "1");
                    mList.get(0).setShareCcore(sum);
                }
                mList.get(0).setMax("1");

                // The group-share task is marked finished when Integer.valueOf of shareMax and
                // shareNum compare equal with ==; for example shareNum 2 and shareMax 2 marks it
                // done, while 1 and 2 leaves it open. Both strings must parse as integers, since
                // Integer.valueOf throws NumberFormatException otherwise.
                if (Integer.valueOf(taskState.getWxShared().shareMax) == Integer.valueOf(taskState.getWxShared().shareNum)) {
                    mList.get(1).setFinish(true);

                } else {
                    mList.get(1).setFinish(false);
                }
                // The score text takes the current count first and the maximum second, the same
                // argument order used for sign-in.
                String sum2 = String.format(getString(R.string.title_task_score_2), taskState.getWxShared().shareNum, taskState.getWxShared().shareMax);
                mList.get(1).setShareCcore(sum2);
                // The maximum and the current count are stored separately from the formatted text,
                // with an empty string when the server sends none.
                String shareMax = TextUtils.isEmpty(taskState.getWxShared().shareMax) ? "" : taskState.getWxShared().shareMax;
                mList.get(1).setMax(shareMax);
                String shareNum = TextUtils.isEmpty(taskState.getWxShared().shareNum) ? "" : taskState.getWxShared().shareNum;

                mList.get(1).setMum(shareNum);
                // The same rule applies to the Moments share task at index 2.
                if (Integer.valueOf(taskState.getWxFriend().shareMax) == Integer.valueOf(taskState.getWxFriend().shareNum)) {
                    mList.get(2).setFinish(true);

                } else {
                    mList.get(2).setFinish(false);
                }
                String sum3 = String.format(getString(R.string.title_task_score_3), taskState.getWxFriend().shareNum, taskState.getWxFriend().shareMax);
                mList.get(2).setShareCcore(sum3);
                if (!TextUtils.isEmpty(taskState.getWxFriend().shareMax)) {
                    mList.get(2).setMax(taskState.getWxFriend().shareMax);
                } else {
                    mList.get(2).setMax("");
                }
                String shareNum3 = TextUtils.isEmpty(taskState.getWxFriend().shareNum) ? "" : taskState.getWxFriend().shareNum;
                mList.get(2).setMum(shareNum3);
                // The page is told to redraw only after all three items have been updated.
                getmUI().updateTaskState();
            }
        };
        YKRetrofitService.taskState()
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }


}

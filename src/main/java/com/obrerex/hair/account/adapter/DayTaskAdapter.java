/*
 * Binds daily tasks to rows and picks each row's status label from the task's finish state, the
 * flag given at construction and the row's layout position.
 */
package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.DayTaskItem;

import java.util.List;

/**
 * 每日任务列表. flag 1 means the page was opened from sharing, so unfinished share tasks (rows 1
 * and 2) offer "去完成"; otherwise unfinished tasks read "未完成".
 */
public class DayTaskAdapter extends BaseQuickAdapter<DayTaskItem, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; only the value 1 changes how unfinished rows are labelled.
     */
    private int flag;

    public DayTaskAdapter(int layoutResId, @Nullable List<DayTaskItem> data, int flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTaskItem item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(item.getResId());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_summary, item.getSummary());
        helper.setText(R.id.tv_score, item.getShareCcore());
        // This is the row's place in the RecyclerView, so any header rows added to the adapter
        // shift which tasks land at positions 1 and 2.
        int position = helper.getLayoutPosition();
        String state;
        // Finished always wins: with flag 1, a finished task at position 1 still reads 已完成, an
        // unfinished one there reads 去完成, and an unfinished one at position 0 or 3 reads 未完成.
        if (item.isFinish()) {
            state = "已完成";
        } else if (flag == 1 && (position == 1 || position == 2)) {
            state = "去完成";
        } else {
            state = "未完成";
        }
        helper.setText(R.id.tv_state, state);
    }
}

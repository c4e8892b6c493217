/*
 * Shows the user's messages as a vertical list with pull-to-refresh. initView builds an empty
 * adapter over messageList, addEvent wires a state view, item clicks and the refresh listener, and
 * the presenter answers loadMessage by calling updateMessage. A refresh starts on its own shortly
 * after the screen opens, and every result ends the refresh animation. Tapping a message opens the
 * in-app web view route with that message's URL and title.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.MessageAdapter;
import com.obrerex.hair.account.model.MessageItem;
import com.obrerex.hair.account.presenter.MessagePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.widget.SpaceItemDecoration;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
@Route(path = "/main/user/message")
public class MessageActivity extends YKBaseActivity implements MessagePresenter.MessageUI {

    @BindView(R.id.rv_message)
    RecyclerView              mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    MessageAdapter             messageAdapter;
    ArrayList<MessageItem>     messageList;

    protected StateView    stateView;

    @Override
    protected IBaseUI getBaseUI() {
        return getMessageUI();
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    public void initView() {
        mTopBar.setTitle("消息");
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(R.layout.layout_message_item, messageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(messageAdapter);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(20, 0, 20, 25, this));
    }

    @Override
    public void addEvent() {
        // The state view is attached to the base activity's container, so it can swap the message
        // list for the empty layout when there is nothing to show.
        stateView = StateView.inject(container);
        stateView.setEmptyResource(R.layout.layout_message_empty);

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageItem item = messageAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/main/webview/index")
                    .withString("url", item.getMessageUrl())
                    .withString("title", item.getTitle())
                    .navigation(MessageActivity.this);
        });
        // Starts a refresh after a 300 ms delay; the listener set just below is what turns that
        // refresh, and every later pull, into a loadMessage call.
        swipeRefreshLayout.autoRefresh(300);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((MessagePresenter) getPresenter()).loadMessage();
            }
        });
    }

    @Override
    public void updateMessage(List<MessageItem> messageItems) {
         // A null or empty result leaves the current list untouched, so a reload that returns
         // nothing keeps showing earlier messages; only a non-empty result replaces them.
         if (messageItems!=null&&messageItems.size()>0) {
             messageAdapter.getData().clear();
             messageAdapter.getData().addAll(messageItems);
             messageAdapter.notifyDataSetChanged();
             stateView.showContent();
         }
        // The empty page appears only when the adapter still holds nothing after the update, for
        // example when the very first load returns null.
        if (messageAdapter.getData() == null || messageAdapter.getData().size() == 0) {
            stateView.showEmpty();
        }
        else {
            stateView.showContent();
        }
        // Reached on every path, so the refresh indicator stops whether or not the list changed.
        swipeRefreshLayout.finishRefresh();
    }

    protected MessagePresenter.MessageUI getMessageUI() {
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }
}

/*
 * Shows the signed-in user's saved hair-colour items in a three-column grid, with pull-to-refresh
 * and load-more. Taps open the shared detail route. initView builds the list, the adapter and the
 * not-logged-in placeholder, and registers for events. initData then attaches the listeners and
 * either starts a refresh or shows the login prompt. The presenter asks for "SWAPCOLOR" favourites
 * one page at a time and calls back updateFavList or onFail. mPage is shared between the request
 * side and the result side: it is reset to 1 before a first-page request and moves on only after a
 * non-empty result.
 */
package com.obrerex.hair.account.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.HairColorFavAdapter;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.account.presenter.HairColorFavPresenter;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.widget.SpaceItemDecoration;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own HairColorUI. The presenter calls updateFavList and onFail on it.
 */
public class HairColorFavFragment extends BaseFragment implements HairColorFavPresenter.HairColorUI {
    @BindView(R.id.rv_hair_color)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    HairColorFavAdapter adapter;
    List<HairImageItem> items;

    /**
     * The number of the next page to request, starting at 1. Only updateFavList advances it, so
     * load-more asks for whatever page the last non-empty result left here.
     */
    private int mPage = 1;

    protected StateView stateView;

    @Override
    protected IBaseUI getUI() {
        // Goes through getHairColorUI, so a subclass that overrides that method changes the UI
        // handed to the base class.
        return getHairColorUI();
    }

    /**
     * Builds a plain fragment with no arguments bundle attached.
     */
    public static HairColorFavFragment newInstance(String param1) {
        HairColorFavFragment fragment = new HairColorFavFragment();
        return fragment;
    }

    @Override
    protected void initInjector() {
        DaggerMainComponent.builder().mainModule(new MainModule())
                .build().inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_color, container, false);
        return rootView;
    }

    @Override
    protected void initView() {

        // items must exist before the adapter is built over it, and before initData's click
        // listener indexes into it.
        items = new ArrayList<>();

        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter = new HairColorFavAdapter(R.layout.layout_haircolor_item, items);
        mRecycleView.setAdapter(adapter);

        mRecycleView.addItemDecoration(new SpaceItemDecoration(0, 12,  12,   0,getActivity()));


        // Wraps the root view so that its empty state shows the no-login layout in place of the
        // grid.
        stateView = StateView.inject(getRootView());
        stateView.setEmptyResource(R.layout.layout_no_login);

        // Registration happens here and is undone in onDestroy, which lets loginAfterEvent receive
        // LoginEvent posts while the fragment lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The pull and load-more listeners are attached either way, so a list shown after
        // logging in from the prompt pulls and loads more too.
        swipeRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull always restarts at page 1, so updateFavList clears the old rows before adding
            // the new ones.
            mPage = 1;
            ((HairColorFavPresenter) getPresenter()).collectFavList("SWAPCOLOR", String.valueOf(mPage), true);
        });
        // Load-more sends mPage unchanged. For example, after a non-empty first page mPage is 2,
        // so this asks for "2"; after an empty page it asks for the same number again.
        swipeRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            ((HairColorFavPresenter) getPresenter()).collectFavList("SWAPCOLOR", String.valueOf(mPage), true);
        });
        // A logged-in user gets an immediate refresh. Anyone else sees the empty state, whose
        // btn_login starts the WeChat login through YUserManager.
        if (YUserManager.getInstance().isLogin()) {
            swipeRefreshLayout.autoRefresh();
        } else {
            stateView.showEmpty().findViewById(R.id.btn_login).setOnClickListener(v -> YUserManager.getInstance().wxLogin(getActivity()));
        }
        // The position indexes items, the list the adapter was built over.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HairImageItem item = items.get(position);
            ARouter.getInstance()
                    .build("/main/hairStyle/detail")
                    .withParcelable("hairStyleItem", item)
                    .withString("flag", "2")
                    .navigation();
        });
    }

    @Override
    public void updateFavList(List<HairImageItem> list) {
        // On page 1 the rows are cleared before new ones are added, so a refresh replaces the list
        // rather than appending to it.
        if (mPage == 1) {
            adapter.getData().clear();
        }
        // A null or empty result adds no rows and keeps the page number, but still ends both
        // spinners.
        if (list != null && list.size() > 0) {
            adapter.getData().addAll(list);
            // The page number advances only when rows arrive. Example: page 1 returns 9 items, so
            // mPage becomes 2 and the next load-more requests "2".
            mPage++;
        }
        adapter.notifyDataSetChanged();
        // Hides the no-login placeholder whenever data comes back.
        stateView.showContent();
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
    }

    /**
     * The ret code is not used. Both spinners stop, and the rows and mPage stay as they were, so
     * the next pull or load-more retries the same page.
     */
    @Override
    public void onFail(int ret) {
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginAfterEvent(LoginEvent event) {
        LogUtils.d("==loginAfterEvent==");
        stateView.showContent();
        // After a login the list is restarted at page 1 directly, without the refresh spinner.
        // Unlike the listeners, this call passes false as the last argument.
        mPage = 1;
        ((HairColorFavPresenter) getPresenter()).collectFavList("SWAPCOLOR", String.valueOf(mPage), false);
    }

    /**
     * Returns this fragment as the UI. It is protected so a subclass can supply another
     * implementation.
     */
    protected HairColorFavPresenter.HairColorUI getHairColorUI() {
        return this;
    }

}

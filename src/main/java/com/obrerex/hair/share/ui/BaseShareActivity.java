/*
 * Base screen for the share sheet: initView fills a six-column grid with six share targets, makes
 * the cancel button finish the activity, and registers the activity on the default EventBus, which
 * onDestroy undoes. When a share report succeeds, sharedFinish stores the reply; a later
 * YShareEvent carrying the success code then shows a toast with the added amount and clears the
 * stored reply. Tencent activity results are forwarded to the shared qqListener.
 */
package com.obrerex.hair.share.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.tauth.Tencent;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.ShareResItem;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.share.adapter.ShareAdapter;
import com.obrerex.hair.share.listener.QQListener;
import com.obrerex.hair.share.model.ShareItem;
import com.obrerex.hair.share.model.YShareEvent;
import com.obrerex.hair.share.presenter.BaseSharePresenter;
import com.obrerex.hair.wigdet.YShareToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分享弹框
 */
public abstract class BaseShareActivity<P extends BaseSharePresenter<V>, V extends BaseSharePresenter.BaseShareUI> extends YKBaseActivity<P, V> implements BaseSharePresenter.BaseShareUI {

    @BindView(R.id.rv_share)
    public RecyclerView mRecycleView;

    public List<ShareItem> mShareList;

    public ShareAdapter mShareAdapter;

    /**
     * One listener instance is passed to the QQ share calls in ShareActivity and to
     * onActivityResult, so both reach the same object.
     */
    public QQListener qqListener = new QQListener();

    /**
     * Set by sharedFinish and cleared after the success toast; null means there is no pending
     * reply to announce.
     */
    private ShareResItem shareResItem = null;

    @Override
    public void initView() {
        // Fills the @Autowired fields from the launching Intent before subclasses read them.
        ARouter.getInstance().inject(this);
        mTopBar.setVisibility(View.GONE);

        // Must run before the adapter is built, because the adapter is given mShareList.
        initShareItem();
        mShareAdapter = new ShareAdapter(R.layout.layout_share_item, mShareList);

        // With 6 columns and exactly six items, all targets fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(mShareAdapter);

        findViewById(R.id.btn_cancel).setOnClickListener(view -> finish());

        // Paired with the unregister in onDestroy so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * The third ShareItem argument is the type code that ShareActivity's click handler switches
     * on; list order, not the code, decides grid position, so type 1 sits first.
     */
    public void initShareItem() {
        mShareList = new ArrayList<>();
        ShareItem friendShareItem = new ShareItem(R.mipmap.ic_share_friend, "朋友圈", 1);
        ShareItem wechatShareItem = new ShareItem(R.mipmap.ic_share_wechat, "微信", 0);
        ShareItem qqShareItem = new ShareItem(R.mipmap.ic_share_qq, "QQ", 2);
        ShareItem weboShareItem = new ShareItem(R.mipmap.ic_share_webo, "微博", 4);
        ShareItem qqZoneShareItem = new ShareItem(R.mipmap.ic_share_zone, "QQZone", 3);
        ShareItem downShareItem = new ShareItem(R.mipmap.ic_share_down, "下载", 5);

        mShareList.add(friendShareItem);
        mShareList.add(wechatShareItem);
        mShareList.add(qqShareItem);
        mShareList.add(weboShareItem);
        mShareList.add(qqZoneShareItem);
        mShareList.add(downShareItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both Tencent calls get the same listener, so QQ results arriving through this activity
        // reach it.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        Tencent.handleResultData(data, qqListener);
    }

    @Override
    public void sharedFinish(ShareResItem shareResItem) {
        this.shareResItem = shareResItem;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe
    public void weixinShareFinish(YShareEvent shareEvent) {
        //分享成功回调
        LogUtils.d("weixinShareFinish", shareEvent.getShareEvent() + "==");
        // Only this one code can trigger the toast; any other event value is just logged.
        if (shareEvent.getShareEvent() == Integer.valueOf("400001")) {//微信分享回调成功
            if (this.shareResItem != null) {
                int integralAdd = Integer.valueOf(this.shareResItem.getAdd());
                // An addition of zero or less shows nothing and leaves shareResItem set. Example:
                // add "5" shows "+5" and clears the reply, so a second success event shows
                // nothing.
                if (integralAdd > 0) {
                    YShareToast.defaultMakeText(this,"分享成功", "+" + this.shareResItem.getAdd() + "金币").show();
                    this.shareResItem = null;
                }
            }
        }
    }



}

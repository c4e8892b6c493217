/*
 * Shows the user's profile screen: a fixed five-entry menu list, plus either a login button or the
 * avatar and nickname of the signed-in user. The login button asks the presenter for a WeChat
 * login, passing the API handle taken in addEvent. The WeChatCode that comes back arrives over
 * EventBus and is passed to YUserManager to load the user, and a LoginEvent then switches the
 * header. onResume, loginAfterEvent and updateUserState share one rule: a present user hides
 * mBtnLogin and shows mLayoutLogin with avatar and nickname, and a missing user does the reverse.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.UserItemAdapter;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.account.model.UserIndexIItem;
import com.obrerex.hair.account.presenter.UserIndexPresenter;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.share.manager.ShareManager;
import com.obrerex.hair.wechat.WeChatCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/user/index")
public class UserIndexActivity extends YKBaseActivity implements UserIndexPresenter.UserIndexUI {

    @BindView(R.id.rv_user_index)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_username)
    AppCompatTextView mTvUserNick;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUser;
    /**
     * Menu entries in display order; their indexes are the positions the item-click listener
     * routes on, so reordering entries here means updating that listener too.
     */
    private List<UserIndexIItem> mDatas;
    private UserItemAdapter mUserItemAdapter;
    @BindView(R.id.layout_index_1)
    RelativeLayout mLayoutLogin;
    @BindView(R.id.btn_login)
    RelativeLayout mBtnLogin;

    /**
     * Set in addEvent and passed to the presenter on a login click; it stays null until addEvent
     * has run.
     */
    private IWXAPI wxAPI;

    @Override
    protected IBaseUI getBaseUI() {
        // Delegates to getUserIndexUI so that a subclass can supply a UI callback other than this
        // activity.
        return getUserIndexUI();
    }
    @Override
    public void initInjector() {
        // Builds the Dagger component and injects this activity, which supplies the presenter that
        // onViewClicked later casts to UserIndexPresenter.
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    public void initView() {
        mTopBar.setTitle("我的");

        ARouter.getInstance().inject(this);
        // Must run before the adapter is built, because the adapter is given mDatas directly.
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mUserItemAdapter = new UserItemAdapter(R.layout.layout_user_index_item,mDatas);
        mRecyclerView.setAdapter(mUserItemAdapter);


        mUserItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow initData order: 0 favourites, 1 daily task, 2 charge, 3 about,
                // 4 settings; any other position does nothing.
                if (position ==0){

                    ARouter.getInstance().build("/main/user/fav").navigation();

                }else if (position==1){
                    ARouter.getInstance().build("/main/user/dayTask").navigation();

                }else if (position==4) {
                    ARouter.getInstance().build("/main/account/setting").navigation();
                }else if (position==3) {
                    ARouter.getInstance().build("/main/account/about").navigation();
                }else if (position==2) {
                    ARouter.getInstance().build("/main/account/charge").navigation();
                }
            }
        });

    }

    @Override
    public void addEvent() {
        wxAPI = ShareManager.getInstance().getWxAPI();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login state each time the screen returns to the foreground, so a login or
        // logout done elsewhere shows up here.
        if (YUserManager.getInstance().isLogin()) {
            mBtnLogin.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageViewToCircle(this, YUserManager.getInstance().getMUserModel().getHeadimgurl(),mIvUser);
            mTvUserNick.setText(YUserManager.getInstance().getMUserModel().getNickname());
        } else {
            mBtnLogin.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
        }
    }

    private void initData(){
        mDatas = new ArrayList<>();
        UserIndexIItem item = new UserIndexIItem("我的收藏",R.mipmap.ic_fav,1);
        mDatas.add(item);
        UserIndexIItem item1 =  new UserIndexIItem("每日任务",R.mipmap.ic_task,1);
        mDatas.add(item1);
        UserIndexIItem item2 =  new UserIndexIItem("金币充值",R.mipmap.ic_charge,1);
        mDatas.add(item2);
        UserIndexIItem item3 =  new UserIndexIItem("关于我们",R.mipmap.ic_about,1);
        mDatas.add(item3);
        UserIndexIItem item4 =  new UserIndexIItem("系统设置",R.mipmap.ic_clear_cache,1);
        mDatas.add(item4);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        // Only the login button is bound to this handler, so the id check acts as a guard rather
        // than a dispatch.
        if (view.getId() == R.id.btn_login) {
            //微信登录
            ((UserIndexPresenter) getPresenter()).weChatLogin(wxAPI);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in addEvent, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_index;
    }

    protected UserIndexPresenter.UserIndexUI getUserIndexUI() {
        return this;
    }

    @Subscribe
    public void onEventBusWeixin(WeChatCode code) {
        // Forwards the code from a WeChat authorization to YUserManager, which loads the user over
        // the network with type "1".
        YUserManager.getInstance().loadUserInfoByNetWork(code.getCode(), "1");
    }

    @Subscribe
    public void loginAfterEvent(LoginEvent event) {
        // Ignores null events and any type other than "1"; a matching event with a null user model
        // is treated as logged out.
        if (event!=null && event.getType().equals("1")){
            if (event.getUserModel()!=null){
                mBtnLogin.setVisibility(View.GONE);
                mLayoutLogin.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageViewToCircle(this, event.getUserModel().getHeadimgurl(),mIvUser);
                mTvUserNick.setText(event.getUserModel().getNickname());
            }else {
                mBtnLogin.setVisibility(View.VISIBLE);
                mLayoutLogin.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateUserState(UserModel userModel) {
        // Callback from the presenter; a null model shows the login button, and otherwise the
        // profile header is filled from the model.
        if (userModel != null) {
            mBtnLogin.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageViewToCircle(this,userModel.getHeadimgurl(),mIvUser);
            mTvUserNick.setText(userModel.getNickname());
        } else {
            mBtnLogin.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
        }

    }

}

/*
 * Coin top-up screen: it lists three fixed packages, lets a logged-in user pick a payment method
 * in a PayListFragment, and hands the chosen goods id to ChargePresenter for WeChat or Alipay
 * payment. Alipay runs on a worker thread whose result comes back through mHandler, which reloads
 * the user's integral. The integral label is refreshed from YUserManager on resume, after a sticky
 * LoginEvent of type "1", and through ChargePresenter.startHolder when a YChargeEvent arrives. The
 * activity registers with EventBus in initView and unregisters in onDestroy, so the subscribers
 * below fire only between those two calls.
 */
package com.obrerex.hair.account.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.ChargeAdapter;
import com.obrerex.hair.account.event.YChargeEvent;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.ChargeItem;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.account.presenter.ChargePresenter;
import com.obrerex.hair.account.ui.fragment.ChargeQuestionFragment;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.account.ui.fragment.PayListFragment;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.pay.PayResult;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金币充值
 */
@Route(path = "/main/account/charge")
public class ChargeActivity extends YKBaseActivity implements ChargePresenter.ChargeUI {


    @BindView(R.id.rv_charge)
    RecyclerView mRvCharge;
    @BindView(R.id.btn_get_gold_coin)
    AppCompatTextView mBtnGoldCoin;
    @BindView(R.id.tv_integral)
    AppCompatTextView mTvIntegral;
    @BindView(R.id.rb_wx)
    Button mRbWeChat;
    @BindView(R.id.rb_zfb)
    Button mRbZfb;
    @BindView(R.id.tv_charge_question)
    AppCompatTextView tv_charge_question;

    ChargeAdapter mAdapter;
    ArrayList<ChargeItem> mChargeItems;


    /**
     * Selected method for payAction: 0 means WeChat (payAction) and 1 means Alipay (payZfbAction);
     * action1 and action2 set it, and it starts at 0.
     */
    int mPayType = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_charge;
    }

    @Override
    protected ChargePresenter.ChargeUI getUI() {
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

        mTopBar.setTitle("金币充值");

        mChargeItems = new ArrayList<>();
        // Paired with the unregister in onDestroy; a sticky LoginEvent posted earlier is delivered
        // as soon as this call registers.
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ChargeAdapter(R.layout.layout_pay_item, mChargeItems);
        mRvCharge.setLayoutManager(manager);
        mRvCharge.setAdapter(mAdapter);

        mRbWeChat.setBackgroundResource(R.drawable.shape_circle_stroke_black_2);
        mRbZfb.setBackgroundResource(R.drawable.shape_circle_stroke_black);
    }

    @Override
    public void addEvent() {
        initData();

        // Users who are not logged in get the login dialog instead, and nothing is charged; for
        // logged-in users, tapping the third row opens the pay sheet for the ￥30.00 package.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            boolean isLogin = YUserManager.getInstance().isLogin();
            if (isLogin) {

                ChargeItem chargeItem = mChargeItems.get(position);
                showPayType(chargeItem.getGoodId(),chargeItem.getMoney());
            } else {
                new LoginFragment().show(getSupportFragmentManager(), ChargeActivity.class.getSimpleName());
            }
        });

    }

    /**
     * Appends three hard-coded packages; the order they are added in is the order of rows on
     * screen and the index the click listener reads.
     */
    private void initData() {

        ChargeItem item00 = new ChargeItem("600", "", "￥6.00",6.0f,"price6");
        ChargeItem item01 = new ChargeItem("1200", "送100金币", "￥12.00",12.0f,"price12");
        ChargeItem item02 = new ChargeItem("3000", "送300金币", "￥30.00",30.0f,"price30");

        mChargeItems.add(item00);
        mChargeItems.add(item01);
        mChargeItems.add(item02);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Overwrites the label only when the stored integral is non-empty, so a missing value
        // leaves whatever the label showed before.
        if (!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())) {
            mTvIntegral.setText(YUserManager.getInstance().getMUserModel().getIntegral());
        }

    }

    /**
     * btn_get_gold_coin opens the daily task screen, rb_wx and rb_zfb switch the selected payment
     * method, and tv_charge_question shows the charge help dialog with an empty argument.
     */
    @OnClick({R.id.btn_get_gold_coin, R.id.rb_wx, R.id.rb_zfb,R.id.tv_charge_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_gold_coin:
                ARouter.getInstance().build("/main/user/dayTask").navigation(this);
                break;
            case R.id.rb_wx:
                action1();
                break;
            case R.id.rb_zfb:
                action2();
                break;
            case R.id.tv_charge_question:
                ChargeQuestionFragment.showTip(getSupportFragmentManager(),"");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pays for one item with the method held in mPayType; any value other than 0 or 1 sends
     * nothing.
     */
    public void payAction(ChargeItem item)
    {
        if(mPayType == 0)
            ((ChargePresenter)getPresenter()).payAction(item.getGoodId());
        else if(mPayType == 1)
            ((ChargePresenter)getPresenter()).payZfbAction(item.getGoodId());
    }

    private void action1() {
        mRbWeChat.setBackgroundResource(R.drawable.shape_circle_stroke_black_2);
        mRbZfb.setBackgroundResource(R.drawable.shape_circle_stroke_black);
        mPayType = 0;
    }

    private void action2() {
        mRbWeChat.setBackgroundResource(R.drawable.shape_circle_stroke_black);
        mRbZfb.setBackgroundResource(R.drawable.shape_circle_stroke_black_2);
        mPayType = 1;
    }



    /**
     * Created in a field initializer while the activity is constructed on the main thread, so it
     * is bound to the main looper; the worker thread in onAlipayOrderComplete posts to it so
     * loadIntegral runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();
            payResult.getResultStatus();

            // The integral is reloaded after every Alipay result, whatever its status, so a failed
            // payment also triggers a reload.
            YUserManager.getInstance().loadIntegral();

        }
    };

    /**
     * Receives a signed Alipay order string. payV2 blocks until the payment flow returns, so it
     * runs on a new thread, and its result map travels back as msg.obj with what set to 1.
     */
    @Override
    public void onAlipayOrderComplete(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Passes startHolder the number currently shown and the stored integral, and an empty label
     * counts as 0: an empty label with a stored value of 150 gives startHolder(0, 150,
     * mTvIntegral). Both strings must be decimal integers, or Integer.valueOf throws
     * NumberFormatException.
     */
    @Subscribe
    public void updateIntegral(YChargeEvent event) {
        if (!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())) {
            String currNumString = mTvIntegral.getText().toString();
            if (TextUtils.isEmpty(currNumString)) {
                currNumString = "0";
            }

            ((ChargePresenter)getPresenter())
                    .startHolder(Integer.valueOf(currNumString),
                            Integer.valueOf(YUserManager.getInstance().getMUserModel().getIntegral()), mTvIntegral);
        }
    }


    // type 1: WeChat pay, type 2: Alipay
    public PayListFragment.OnClickFragmentListener onClickFragmentListener = (type, goodId) -> {
        // These codes differ from mPayType's: here 1 calls payAction and 2 calls payZfbAction, and
        // other values do nothing.
        if(type == 1)
            ((ChargePresenter)getPresenter()).payAction(goodId);
        else if(type == 2)
            ((ChargePresenter)getPresenter()).payZfbAction(goodId);
    };

    /**
     * Wires the activity's listener into a new PayListFragment before showing it, so the method
     * picked in that sheet decides which presenter call pays for goodId.
     */
    public void showPayType(String goodId,String money)
    {
        PayListFragment fragment = new PayListFragment();
        fragment.setOnClickFragmentListener(onClickFragmentListener);
        fragment.showFragment(getSupportFragmentManager(),ChargeActivity.class.getName(),money,goodId);
    }


    /**
     * Only an event whose type is "1" touches the label, and the text shown is whatever integral
     * YUserManager holds when the event is delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginAfterEvent(LoginEvent event) {
        LogUtils.d("loginAfterEvent",event.getType() + "===");
        if (event != null) {
            if (event.getType().equals("1")) {
                mTvIntegral.setText(YUserManager.getInstance().getMUserModel().getIntegral());
            }
        }
    }
}

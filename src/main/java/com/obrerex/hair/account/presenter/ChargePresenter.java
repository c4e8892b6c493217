/*
 * Starts recharge payments and animates a number on screen for the recharge page. Both pay methods
 * show a progress dialog and request a prepay order for a fixed source and the given SKU through
 * YKRetrofitService. They dismiss the dialog in both the success and the failure callback. The
 * WeChat path parses the JSON response into a PayItem and hands it to the PayManager singleton,
 * while the Alipay path passes the raw response string back to the page through ChargeUI. Each
 * request's disposable goes to register after subscribing, and startHolder works on its own
 * without touching presenter state.
 */
package com.obrerex.hair.account.presenter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.pay.PayManager;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.wechat.PayItem;

import javax.inject.Inject;

/**
 * 充值
 */
public class ChargePresenter extends BasePresenter<ChargePresenter.ChargeUI> {

    /**
     * UI接口(供页面实现)
     */

    public interface ChargeUI extends IBaseUI {

        /**
         * 支付宝回调
         * @param data
         */
        void onAlipayOrderComplete(String data);
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public ChargePresenter() {
    }

    // =========================================================================
    // 用户事件监听
    // =========================================================================

    /**
     * 支付
     */
    public void payAction(String skuId) {

        // The dialog opened here is closed only by the observer's callbacks, so any new early exit
        // between here and subscribe must dismiss it as well.
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        String source = "weixin";
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                super.onSuccess(jsonObject);
                getmUI().dismissProgressDialog();
                // The response object is turned back into text and re-parsed so that JsonUtils can
                // map it onto PayItem before it reaches PayManager.
                PayItem node = JsonUtils.fromJson(jsonObject.toString(), PayItem.class);
                PayManager.getInstance().weChatPay(node);
            }
        };
        YKRetrofitService.prePay(source, skuId)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

    /**
     * 支付宝支付
     */
    public void payZfbAction(String skuId) {

        getmUI().showProgressDialog("", getString(R.string.http_loading));
        String source = "alipay";
        BaseObserver<String> observer = new BaseObserver<String>(getActivity()) {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(String jsonObject) {
                super.onSuccess(jsonObject);
                getmUI().dismissProgressDialog();
                LogUtils.d("==jsonObject===" + jsonObject.toString());
                // Unlike payAction, nothing is launched here; the order string goes to the page's
                // onAlipayOrderComplete exactly as received.
                getmUI().onAlipayOrderComplete(jsonObject.toString());

            }
        };
        YKRetrofitService.preAliPay(source, skuId)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }


    // =========================================================================
    // 其它方法
    // =========================================================================
    public void startHolder(int begin, int end, TextView tv) {
        // Animates the text of tv from begin to end over 400 ms, writing each intermediate int as
        // a string; for example begin 0 and end 50 shows a count rising from 0 to 50. Because it
        // drives a TextView through ValueAnimator, call it from the main thread.
        ValueAnimator holder = ValueAnimator.ofInt(begin, end);
        holder.setDuration(400);
        holder.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        holder.start();
    }

}

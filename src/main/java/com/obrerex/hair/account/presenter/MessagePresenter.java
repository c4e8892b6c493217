/*
 * Fetches the user's message list and hands it to the page through MessageUI. The request shows no
 * progress dialog, so failure needs no UI cleanup and runs only BaseObserver's own onFailure.
 * Success forwards the list unchanged.
 */
package com.obrerex.hair.account.presenter;

import com.obrerex.hair.account.model.MessageItem;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter<MessagePresenter.MessageUI> {

    /**
     * UI接口(供页面实现)
     */
    public interface MessageUI extends IBaseUI {
        /**
         * 刷新消息
         */
        void updateMessage(List<MessageItem> list);
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public MessagePresenter() {
    }

    // =========================================================================
    // 其它方法
    // =========================================================================

    //查询消息
    public void loadMessage() {
        BaseObserver<List<MessageItem>> observer = new BaseObserver<List<MessageItem>>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(List<MessageItem> messageItems) {
                super.onSuccess(messageItems);
                // The list goes to the page as received, and an empty list is forwarded like any
                // other.
                getmUI().updateMessage(messageItems);

            }
        };
        YKRetrofitService.loadMessage()
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        // The disposable is read and registered after subscribe, as in the other requests in this
        // package.
        register(observer.getDisposable());
    }


}

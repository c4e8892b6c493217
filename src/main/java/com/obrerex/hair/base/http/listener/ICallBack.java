package com.obrerex.hair.base.http.listener;

/**
 * One callback pair: BaseObserver sends both server error codes and transport errors to onFailure.
 */
public interface ICallBack<T> {

    /**
     * 请求成功执行
     * @param bean
     */
    void onSuccess(T bean);

    /**
     * 请求失败后
     * @param errorCode
     * @param msg
     */
    void onFailure(int errorCode, String msg);

}

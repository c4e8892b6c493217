/*
 * RxJava observer that turns BaseHttpResult responses and stream errors into the ICallBack pair. A
 * body code of 0 yields onSuccess with the data. Any other code, or a thrown error, yields
 * onFailure with a code and a message. Errors are classified by exception type into either the
 * HTTP status or -1 plus a fixed message. By default onFailure shows the message as a toast and
 * onSuccess does nothing, so subclasses override them. The Disposable from onSubscribe is kept for
 * getDisposable.
 */
package com.obrerex.hair.base.http.observer;

import android.content.Context;

import com.obrerex.hair.base.http.listener.ICallBack;
import com.obrerex.hair.base.http.model.BaseHttpResult;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements ICallBack<T>, Observer<BaseHttpResult<T>> {

    private Disposable disposable;
    private Context mContext;
    /**
     * A business-level result code in the response body, not an HTTP status.
     */
    private final int RESPONSE_CODE_OK = 0;
    public final int RESPONSE_CODE_FAILED = -1;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver(Context context, boolean isShowToast) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(BaseHttpResult<T> baseHttpResult) {
        // A delivered response can still report failure: only code 0 passes the data to onSuccess,
        // while for example code 5 goes to onFailure with the server's message.
        if (baseHttpResult.getCode() == RESPONSE_CODE_OK) {//访问成功
            onSuccess(baseHttpResult.getData());
        } else {
            onFailure(baseHttpResult.getCode(), baseHttpResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception matching none of the branches below keeps this code 0 and the default
        // message.
        int code = 0;
        String httpMsg = "未知错误";
        // Retrofit's HttpException extends RuntimeException, so it must be tested before the
        // RuntimeException branch or it would be swallowed there.
        if (e instanceof HttpException) {

            //HTTP错误
            HttpException httpException = (HttpException) e;
            httpException.response().toString();
            // The HTTP status, e.g. 404, becomes the error code, with the exception's own message.
            code = httpException.code();
            httpMsg = httpException.getMessage();

        } else if (e instanceof SocketTimeoutException) {

            code = RESPONSE_CODE_FAILED;
            httpMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) {

            code = RESPONSE_CODE_FAILED;
            httpMsg = "网络连接异常，请检查网络";
        } else if (e instanceof RuntimeException) {

            // Reached only for runtime exceptions other than HttpException, which is caught above.
            code = RESPONSE_CODE_FAILED;
            httpMsg = "运行时错误";
        } else if (e instanceof UnknownHostException) {

            code = RESPONSE_CODE_FAILED;
            httpMsg = "无法解析主机，请检查网络连接";
        } else if (e instanceof UnknownServiceException) {

            code = RESPONSE_CODE_FAILED;
            httpMsg = "未知的服务器错误";
        } else if (e instanceof IOException) {

            // SocketTimeoutException, ConnectException, UnknownHostException and
            // UnknownServiceException are all IOExceptions and are tested first; any other
            // IOException lands here.
            code = RESPONSE_CODE_FAILED;
            httpMsg = "没有网络，请检查网络连接";
        } else {//其他异常
        }

        LogUtils.d("BaseObserver", "==BaseObserver===");

        // Either branch reports through onFailure with the code and message chosen above.
        if (RESPONSE_CODE_FAILED == code) {
            onFailure(code, httpMsg);
        } else {
            onFailure(code, httpMsg);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(T bean) {

    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Whatever the code, the default handling shows msg as a toast; override to react
        // differently.
        if (errorCode == RESPONSE_CODE_FAILED && mContext != null) {
            disposeEorCode(msg, errorCode);
        } else {//显示错误信息
            disposeEorCode(msg, errorCode);
        }
    }

    private final void disposeEorCode(String msg, int errorCode) {
        ToastUtils.showToast(msg);
    }

    /**
     * Null until onSubscribe has run.
     */
    public Disposable getDisposable() {
        return disposable;
    }
}

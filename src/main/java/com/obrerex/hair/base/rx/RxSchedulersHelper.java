package com.obrerex.hair.base.rx;

import com.obrerex.hair.base.mvp.IBaseUI;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that run the upstream on the io scheduler and deliver results on the main thread.
 */
public class RxSchedulersHelper {

    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like io_main(), and shows the UI's progress dialog when subscribed (on the subscribing
     * thread, normally main) and dismisses it once the stream ends or is disposed. The UI counts
     * show and dismiss calls, so callers that show their own dialog stay balanced.
     */
    public static <T> ObservableTransformer<T, T> io_main(final IBaseUI ui) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> ui.showProgressDialog("", "加载中..."))
                .doFinally(ui::dismissProgressDialog);
    }
}

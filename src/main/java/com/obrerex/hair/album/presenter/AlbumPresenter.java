package com.obrerex.hair.album.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrerex.hair.album.handler.AlbumThread;
import com.obrerex.hair.album.model.IAIbum;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.LogUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads the album's pictures on an AlbumThread and hands them to the UI on the main thread. An
 * album without pictures, or one that can't be read, gives no callback.
 */
public class AlbumPresenter extends BasePresenter<AlbumPresenter.AlbumUI> {
    private static final String TAG = "AlbumPresenter";

    private AlbumThread mAlbumThread;

    public interface AlbumUI extends IBaseUI {
        void loadAlbumSuccess(List<IAIbum> albumList);
    }

    @Inject
    public AlbumPresenter() {
    }

    public void loadAlbum() {
        if (mAlbumThread == null) {
            mAlbumThread = new AlbumThread("AlbumThread");
            mAlbumThread.start();
            mAlbumThread.setUIHandler(new Handler(Looper.getMainLooper()) {
                @Override
                @SuppressWarnings("unchecked")
                public void handleMessage(Message msg) {
                    AlbumUI ui = getmUI();
                    if (msg.what == AlbumThread.TYPE_FINISHED && ui != null && ui.isAlive()) {
                        ui.loadAlbumSuccess((List<IAIbum>) msg.obj);
                    }
                }
            });
        }
        final Activity activity = getActivity();
        final AlbumThread albumThread = mAlbumThread;
        new Handler(albumThread.getLooper()).post(() -> {
            // Without the storage permission the query throws; the list then stays empty.
            try {
                albumThread.startReadAlumb(activity);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, "loadAlbum: " + e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAlbumThread != null) {
            mAlbumThread.quit();
            mAlbumThread = null;
        }
    }
}

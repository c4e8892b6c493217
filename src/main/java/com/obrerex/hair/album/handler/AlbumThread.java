/*
 * Collects the paths of all JPEG and PNG images in external media storage and passes them to a
 * UI-side Handler as one message. A count query sizes the work first, then rows are fetched
 * newest-modified first in pages of 500 and wrapped as unselected IAIbum items. setUIHandler must
 * be called before startReadAlumb, whose early returns on a null activity, a null cursor or zero
 * images send no message. getRealPathFromUri is a separate static lookup of one content URI's file
 * path.
 */
package com.obrerex.hair.album.handler;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.obrerex.hair.album.model.IAIbum;
import com.obrerex.hair.base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：专辑的线程，辅助读取图片资源</p>
 */
public class AlbumThread extends HandlerThread {
    private static final String TAG = "AlbumThread";

    private Handler mUIHandler;

    /**
     * Value of what on the result message, so the UI handler can recognise the finished list.
     */
    public static final int TYPE_FINISHED = 3;

    public AlbumThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

    }

    public void setUIHandler(Handler mUIHandler) {
        this.mUIHandler = mUIHandler;
        LogUtils.e(TAG, "setUIHandler: 2.主线程的handler传入到AlbumThread线程");
    }


    public void startReadAlumb(Activity activity) {
        if (activity == null) {
            return;
        }
        List<IAIbum> mList = new ArrayList<>();
        Uri albumUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver contentResolver = activity.getContentResolver();
        // Projecting COUNT(*) yields one row with one column holding the number of matching
        // images.
        Cursor mNumCursor = contentResolver.query(albumUri,
                new String[]{"COUNT(*) "},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                null);
        //真个返回的只有一个，表格中只有一栏，count(*).
        if (mNumCursor == null) {
            return;
        }
        mNumCursor.moveToFirst();
        int total_num = mNumCursor.getInt(0);
        Log.i("Alex", "该手机的照片总量是::" + total_num);

        mNumCursor.close();

        if (0 == total_num) {
            return;
        }
        for (int offset = 0; offset < total_num; ) {
            //SQLite database to support LIMIT and OFFSET.
            String limit_offset_string = " limit " + offset + "," + 500;
            // The LIMIT clause rides on the sort-order argument, giving "date_modified desc limit
            // offset,500".
            Cursor cursor = contentResolver.query(albumUri,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc" + limit_offset_string);

            if (cursor == null) {
                return;
            }
            int count = cursor.getCount();
            // offset moves by the rows actually returned, e.g. 1,200 images are read at offsets 0,
            // 500 and 1000 with 500, 500 and 200 rows.
            offset = offset + count;
            if (0 == count) {
                // no more rows: stop paging
                offset = total_num;
            } else {
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Every image starts unselected.
                    mList.add(new IAIbum(data, false));
                }
            }
            cursor.close();
        }


        Message message = new Message();
        message.obj = mList;
        message.what = TYPE_FINISHED;
        mUIHandler.sendMessage(message);
    }

    /**
     * Queries the DATA column of the given URI and returns the first row's value; the finally
     * block closes the cursor even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
    }

}

/*
 * Resolves a picked Uri to a path that a caller can open as a plain file. getPath tries three
 * sources in turn: the Uri's own path, a path built for primary external-storage documents, and a
 * _data lookup through queryData. When none gives a readable file, it falls back to copyToCache,
 * which streams the content into the app's cache directory. The class keeps no fields, but each
 * fallback leaves a new file in that directory.
 */
package com.obrerex.hair.base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content or file Uri into a readable file path.
 */
public class UriUtils {

    /**
     * file:// gives its path; documents and content Uris are resolved through their providers'
     * _data column. When no readable file is found the content is copied into the cache folder
     * and that copy's path is returned. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:id, e.g. "image:42" splits into {"image", "42"}.
            // split[1] is then either the path under the volume root or the MediaStore row id.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String authority = uri.getAuthority();
            // Only the primary volume is mapped to a path here. Other volumes and other document
            // providers leave path null and fall through to the copy.
            if ("com.android.externalstorage.documents".equals(authority) && split.length > 1
                    && "primary".equalsIgnoreCase(split[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                // Any type other than video or audio is looked up among images.
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                // Selects the row whose _ID equals the id part of the document id.
                path = queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(scheme)) {
            // Plain content Uris are queried directly with no selection, and the first row's _data
            // value is used.
            path = queryData(context, uri, null, null);
        }
        // A resolved path is used only if the file can actually be read. Otherwise the content is
        // copied, just as when no path was found.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor. A null cursor is skipped inside, and a
        // RuntimeException from the provider is logged and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            LogUtils.e("UriUtils", "query failed: " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy always gets a .jpg name, whatever the source's type, and nothing here deletes
        // it afterwards.
        File target = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at end of stream. The output stream
                // is closed before the path is returned.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            // I/O or provider errors are logged and give null. A partly written target file stays
            // in the cache.
            LogUtils.e("UriUtils", "copy failed: " + e.getMessage());
            return null;
        }
    }
}

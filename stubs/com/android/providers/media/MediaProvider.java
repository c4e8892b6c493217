// Stand-in for the phone's media store (authority "media"): lists the pictures in the Pictures folder.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers image queries from the files in the public Pictures folder, newest first: a COUNT(*)
 * projection gives one row with the number of pictures, any other projection one row per picture
 * with its path (DATA), MIME type and date. The selection arguments are the MIME types asked for;
 * a " limit offset,count" at the end of the sort order pages the rows.
 */
public class MediaProvider extends ContentProvider {

    private static final Pattern LIMIT = Pattern.compile("limit\\s+(\\d+)\\s*,\\s*(\\d+)");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> pictures = pictures(selectionArgs);
        if (projection != null && projection.length == 1 && projection[0].trim().equalsIgnoreCase("COUNT(*)")) {
            MatrixCursor count = new MatrixCursor(projection);
            count.addRow(new Object[]{pictures.size()});
            return count;
        }
        int from = 0;
        int max = pictures.size();
        Matcher limit = LIMIT.matcher(sortOrder == null ? "" : sortOrder);
        if (limit.find()) {
            from = Math.min(Integer.parseInt(limit.group(1)), pictures.size());
            max = Integer.parseInt(limit.group(2));
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : pictures.subList(from, Math.min(pictures.size(), from + max))) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? file.getAbsolutePath()
                        : MediaStore.Images.Media.MIME_TYPE.equals(columns[i]) ? mime(file)
                        : MediaStore.Images.Media.DATE_MODIFIED.equals(columns[i]) ? file.lastModified() / 1000
                        : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The folder's pictures of the given MIME types (all pictures when none is given), newest first. */
    private static List<File> pictures(String[] mimeTypes) {
        List<File> pictures = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            return pictures;
        }
        for (File file : files) {
            String mime = mime(file);
            if (mime != null && (mimeTypes == null || Arrays.asList(mimeTypes).contains(mime))) {
                pictures.add(file);
            }
        }
        pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return pictures;
    }

    private static String mime(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

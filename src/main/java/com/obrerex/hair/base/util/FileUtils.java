package com.obrerex.hair.base.util;

import java.io.File;

/**
 * Directory size and cleanup for the cache screens.
 */
public class FileUtils {

    /**
     * Total bytes of all files under path (or of the file itself); 0 when it does not exist.
     */
    public static long getDirLength(String path) {
        if (path == null) {
            return 0;
        }
        return length(new File(path));
    }

    /**
     * Deletes every file and folder under path. The folder itself stays, so writers that keep
     * using it (e.g. the image cache) still find it.
     */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return ok;
    }

    private static long length(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += length(child);
            }
        }
        return total;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}

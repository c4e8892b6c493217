package com.obrerex.hair.app;

import android.content.Context;
import android.os.Environment;

import com.obrerex.hair.base.core.BaseCoreApplication;

import java.io.File;

/**
 * App-wide paths. The shot directory holds the pictures the app saves (camera shots and shared
 * screenshots); the settings screen counts it as cache.
 */
public class SystemConfig {

    private static final String SHOT_FOLDER = "shot";
    private static volatile SystemConfig sInstance;

    private SystemConfig() {
    }

    public static SystemConfig getInstance() {
        if (sInstance == null) {
            synchronized (SystemConfig.class) {
                if (sInstance == null) {
                    sInstance = new SystemConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * The app's external pictures folder (internal files folder if there is none) plus "/shot";
     * it is created when missing. Needs BaseCoreApplication.onCreate to have run.
     */
    public String getShot_dir() {
        Context context = BaseCoreApplication.getInstance();
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, SHOT_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

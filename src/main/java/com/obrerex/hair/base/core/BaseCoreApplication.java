/*
 * Application subclass that, once onCreate runs, publishes itself and a main-thread Handler
 * through static getters. It hands out the shared AsyncTask thread pool as its executor.
 */
package com.obrerex.hair.base.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.concurrent.Executor;

public class BaseCoreApplication extends Application{

    @SuppressLint("StaticFieldLeak")
    private static BaseCoreApplication _instance;
    private static Handler sHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        // Built on the main looper, so Runnables posted to it run on the UI thread. Both statics
        // stay null until onCreate has run.
        sHandler = new Handler(_instance.getMainLooper());
    }

    public static BaseCoreApplication getInstance() {
        return _instance;
    }

    public static Handler getMainHandler() {
        return sHandler;
    }

    public Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}

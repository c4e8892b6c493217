package com.obrerex.hair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.YSuggestion;

import backend.BackendServer;

/**
 * The app as the host runs it here: the backend stand-in is started on a free loopback port first
 * and the app is pointed at it, then the app's own start-up runs.
 */
public class TestApp extends YKApplication {

    public static BackendServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("hair.api.host", server.url());
        } else {
            // A phone starts each run in a new process. Here the classes stay loaded between
            // tests, so the router's one-time set-up is undone and runs again with this app.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
            // Nor has it loaded the config yet.
            AppConfigManager.getInstance().setSuggestion(new YSuggestion());
        }
        super.onCreate();
    }
}

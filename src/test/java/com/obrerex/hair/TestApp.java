package com.obrerex.hair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.providers.media.MediaProvider;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.NoDoubleClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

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
            // tests, so the router's one-time set-up is undone and runs again with this app, and the
            // tap guard forgets the last tap, made on the previous run's clock.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
            ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "sLastClickTime", -500L);
        }
        // The phone's media store, which Robolectric lacks: it lists the Pictures folder.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        super.onCreate();
    }
}

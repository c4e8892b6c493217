package com.obrerex.hair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.providers.media.MediaProvider;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.NoDoubleClickUtils;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.YSuggestion;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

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
            // tests, so what a new process would start with is set back: the router's one-time
            // set-up runs again with this app; nobody is logged in; a new event bus, without the
            // last test's screens and sticky events; ButterKnife's click guard open and the tap
            // guard without the last tap, made on the previous run's clock; no config loaded yet.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
            YUserManager.getInstance().setLogin(false);
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "sLastClickTime", -500L);
            AppConfigManager.getInstance().setSuggestion(new YSuggestion());
        }
        // The phone's media store, which Robolectric lacks: it lists the Pictures folder.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        super.onCreate();
    }
}

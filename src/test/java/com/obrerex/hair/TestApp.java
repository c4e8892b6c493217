package com.obrerex.hair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.account.manager.YUserManager;
import com.android.providers.media.MediaProvider;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.NoDoubleClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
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
            // tests, so the router's one-time set-up is undone and runs again with this app, and the
            // tap guard forgets the last tap, made on the previous run's clock.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
            // A new process would start with nobody logged in, a new event bus (without the last
            // test's screens and sticky events), and ButterKnife's click guard open (a test that
            // ends right after a click leaves it shut).
            YUserManager.getInstance().setLogin(false);
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "sLastClickTime", -500L);
            // Nor has it loaded the config yet.
            AppConfigManager.getInstance().setSuggestion(new YSuggestion());
        }
        // The phone's media store, which Robolectric lacks: it lists the Pictures folder.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        super.onCreate();
    }
}

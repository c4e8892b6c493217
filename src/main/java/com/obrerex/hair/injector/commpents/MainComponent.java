/*
 * Declares the injection targets of the MainModule-based component. Each inject method takes one
 * activity or fragment, and DaggerMainComponent gives it a newly built presenter. The overloads
 * are chosen by the compile-time type of the argument, so a view has to be passed as its own
 * concrete type for its entry to be used.
 */
package com.obrerex.hair.injector.commpents;

import com.obrerex.hair.UserActivity;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.activity.MessageActivity;
import com.obrerex.hair.account.ui.activity.SettingActivity;
import com.obrerex.hair.account.ui.activity.UserFavActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.account.ui.fragment.HairColorFavFragment;
import com.obrerex.hair.account.ui.fragment.HairStyleFavFragment;
import com.obrerex.hair.album.ui.AlbumActivity;
import com.obrerex.hair.base.annotation.PerActivity;
import com.obrerex.hair.base.simple.SimpleActivity;
import com.obrerex.hair.hair.ui.activity.AnysleShareActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleAnalyseActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleCheckActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleDetailActivity;
import com.obrerex.hair.hair.ui.fragment.HairColorDIY2Fragment;
import com.obrerex.hair.hair.ui.fragment.HairColorDIYFragment;
import com.obrerex.hair.hair.ui.fragment.HairColorTop2Fragment;
import com.obrerex.hair.hair.ui.fragment.HairColorTopFragment;
import com.obrerex.hair.hair.ui.fragment.HairStyleColorFragment;
import com.obrerex.hair.hair.ui.fragment.HairStyleTopFragment;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.HairColorChangeActivity;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.main.ui.activity.SplashActivity;
import com.obrerex.hair.main.ui.activity.WebViewActivity;
import com.obrerex.hair.share.ui.ShareActivity;

import dagger.Component;

@PerActivity
@Component(modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity mainActivity);

    void inject(UserActivity v);

    void inject(ChargeActivity v);

    void inject(DayTaskActivity v);

    void inject(MessageActivity v);

    void inject(SettingActivity v);

    void inject(UserFavActivity v);

    void inject(UserIndexActivity v);

    /**
     * The fragment entries, starting with these two, are interleaved with the activity ones. The
     * implementation routes them through BaseMVPFragment_MembersInjector rather than the activity
     * injector.
     */
    void inject(HairColorFavFragment v);

    void inject(HairStyleFavFragment v);

    void inject(AlbumActivity v);

    void inject(SimpleActivity v);

    void inject(AnysleShareActivity v);

    void inject(HairStyleAnalyseActivity v);

    void inject(HairStyleCheckActivity activity);

    void inject(HairStyleDetailActivity v);

    /**
     * HairColorDIY2Fragment and HairColorDIYFragment receive the same presenter class, as do
     * HairColorTop2Fragment and HairColorTopFragment.
     */
    void inject(HairColorDIY2Fragment v);

    void inject(HairColorDIYFragment v);

    void inject(HairColorTop2Fragment v);

    void inject(HairColorTopFragment v);

    void inject(HairStyleColorFragment v);

    void inject(HairStyleTopFragment v);

    void inject(HairColorChangeActivity v);

    void inject(HairStyleChangeActivity v);

    void inject(SplashActivity v);

    void inject(WebViewActivity v);

    /**
     * A view added here also needs a matching override and helper in DaggerMainComponent, which
     * implements this interface and otherwise no longer compiles.
     */
    void inject(ShareActivity v);
}

/*
 * Implements MainComponent by giving each supported activity or fragment one new presenter. Each
 * public inject override calls a private helper, which builds the presenter with its no-argument
 * constructor and passes it to BaseMVPActivity_MembersInjector or BaseMVPFragment_MembersInjector.
 * The component keeps no fields and no scoped instances, so each inject call, even for the same
 * view object, creates a fresh presenter. Instances come from builder().build() or create(), which
 * give the same result here because the builder carries nothing.
 */
package com.obrerex.hair.injector.commpents;

import com.obrerex.hair.UserActivity;
import com.obrerex.hair.account.presenter.ChargePresenter;
import com.obrerex.hair.account.presenter.DayTaskPresenter;
import com.obrerex.hair.account.presenter.HairColorFavPresenter;
import com.obrerex.hair.account.presenter.HairStyleFavPresenter;
import com.obrerex.hair.account.presenter.MessagePresenter;
import com.obrerex.hair.account.presenter.SettingPresenter;
import com.obrerex.hair.account.presenter.UserFavPresenter;
import com.obrerex.hair.account.presenter.UserIndexPresenter;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.activity.MessageActivity;
import com.obrerex.hair.account.ui.activity.SettingActivity;
import com.obrerex.hair.account.ui.activity.UserFavActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.account.ui.fragment.HairColorFavFragment;
import com.obrerex.hair.account.ui.fragment.HairStyleFavFragment;
import com.obrerex.hair.album.presenter.AlbumPresenter;
import com.obrerex.hair.album.ui.AlbumActivity;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.base.simple.SimpleActivity;
import com.obrerex.hair.base.simple.presenter.SimplePresenter;
import com.obrerex.hair.hair.presenter.AnysleSharePresenter;
import com.obrerex.hair.hair.presenter.HairColorDIYPresenter;
import com.obrerex.hair.hair.presenter.HairColorTopPresenter;
import com.obrerex.hair.hair.presenter.HairStyleAnalysePresenter;
import com.obrerex.hair.hair.presenter.HairStyleCheckPresenter;
import com.obrerex.hair.hair.presenter.HairStyleColorPresenter;
import com.obrerex.hair.hair.presenter.HairStyleDetailPresenter;
import com.obrerex.hair.hair.presenter.HairStyleTopPresenter;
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
import com.obrerex.hair.main.presenter.HairColorChangePresenter;
import com.obrerex.hair.main.presenter.HairStyleChangePresenter;
import com.obrerex.hair.main.presenter.MainPresenter;
import com.obrerex.hair.main.presenter.SplashPresenter;
import com.obrerex.hair.main.presenter.UserPresenter;
import com.obrerex.hair.main.presenter.WebPresenter;
import com.obrerex.hair.main.ui.activity.HairColorChangeActivity;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.main.ui.activity.SplashActivity;
import com.obrerex.hair.main.ui.activity.WebViewActivity;
import com.obrerex.hair.share.presenter.SharePresenter;
import com.obrerex.hair.share.ui.ShareActivity;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * The builder is taken but nothing is read from it, since the component has no fields to fill.
   */
  private DaggerMainComponent(Builder builder) {
  }

  /**
   * For callers that pass a MainModule; mainModule only null-checks it, so the result matches
   * create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which works because build needs nothing set on the builder
   * first.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  /**
   * Each override forwards to its matching private helper and drops the returned value. The
   * presenter reaches the view only through this call, so a view used before inject has no
   * presenter from this component.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(SimpleActivity activity) {
    injectSimpleActivity(activity);
  }

  @Override
  public void inject(HairStyleCheckActivity activity) {
    injectHairStyleCheckActivity(activity);
  }

  @Override
  public void inject(HairStyleAnalyseActivity activity) {
    injectHairStyleAnalyseActivity(activity);
  }

  @Override
  public void inject(HairStyleChangeActivity activity) {
    injectHairStyleChangeActivity(activity);
  }

  @Override
  public void inject(UserIndexActivity activity) {
    injectUserIndexActivity(activity);
  }

  @Override
  public void inject(UserFavActivity activity) {
    injectUserFavActivity(activity);
  }

  @Override
  public void inject(HairStyleDetailActivity activity) {
    injectHairStyleDetailActivity(activity);
  }

  @Override
  public void inject(HairColorChangeActivity activity) {
    injectHairColorChangeActivity(activity);
  }

  @Override
  public void inject(AlbumActivity activity) {
    injectAlbumActivity(activity);
  }

  @Override
  public void inject(DayTaskActivity activity) {
    injectDayTaskActivity(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  /**
   * Fragment overrides follow the same delegation pattern; their helpers below use the
   * fragment-side injector instead of the activity one.
   */
  @Override
  public void inject(HairStyleTopFragment fragment) {
    injectHairStyleTopFragment(fragment);
  }

  @Override
  public void inject(HairColorDIYFragment fragment) {
    injectHairColorDIYFragment(fragment);
  }

  @Override
  public void inject(HairColorDIY2Fragment fragment) {
    injectHairColorDIY2Fragment(fragment);
  }

  @Override
  public void inject(HairColorFavFragment fragment) {
    injectHairColorFavFragment(fragment);
  }

  @Override
  public void inject(HairStyleFavFragment fragment) {
    injectHairStyleFavFragment(fragment);
  }

  @Override
  public void inject(HairColorTopFragment fragment) {
    injectHairColorTopFragment(fragment);
  }

  @Override
  public void inject(HairColorTop2Fragment fragment) {
    injectHairColorTop2Fragment(fragment);
  }

  @Override
  public void inject(ChargeActivity activity) {
    injectChargeActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(HairStyleColorFragment fragment) {
    injectHairStyleColorFragment(fragment);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    injectShareActivity(activity);
  }

  @Override
  public void inject(AnysleShareActivity activity) {
    injectAnysleShareActivity(activity);
  }

  /**
   * Each activity helper creates its presenter with new and passes it, together with the instance,
   * to BaseMVPActivity_MembersInjector.injectPresenter, then returns the same instance it
   * received.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new MainPresenter());
    return instance;
  }

  /**
   * UserActivity gets UserPresenter, and further down WebViewActivity gets WebPresenter. Presenter
   * names do not always repeat the view name, so read this mapping rather than inferring it.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new UserPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new SplashPresenter());
    return instance;
  }

  private SimpleActivity injectSimpleActivity(SimpleActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new SimplePresenter());
    return instance;
  }

  private HairStyleCheckActivity injectHairStyleCheckActivity(HairStyleCheckActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new HairStyleCheckPresenter());
    return instance;
  }

  private HairStyleAnalyseActivity injectHairStyleAnalyseActivity(
      HairStyleAnalyseActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new HairStyleAnalysePresenter());
    return instance;
  }

  private HairStyleChangeActivity injectHairStyleChangeActivity(HairStyleChangeActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new HairStyleChangePresenter());
    return instance;
  }

  private UserIndexActivity injectUserIndexActivity(UserIndexActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new UserIndexPresenter());
    return instance;
  }

  private UserFavActivity injectUserFavActivity(UserFavActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new UserFavPresenter());
    return instance;
  }

  private HairStyleDetailActivity injectHairStyleDetailActivity(HairStyleDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new HairStyleDetailPresenter());
    return instance;
  }

  private HairColorChangeActivity injectHairColorChangeActivity(HairColorChangeActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new HairColorChangePresenter());
    return instance;
  }

  private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new AlbumPresenter());
    return instance;
  }

  private DayTaskActivity injectDayTaskActivity(DayTaskActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new DayTaskPresenter());
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new MessagePresenter());
    return instance;
  }

  /**
   * Fragment helpers call BaseMVPFragment_MembersInjector instead. Activity and fragment bases are
   * injected through separate classes, so moving a view from one base to the other means switching
   * helpers here.
   */
  private HairStyleTopFragment injectHairStyleTopFragment(HairStyleTopFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairStyleTopPresenter());
    return instance;
  }

  private HairColorDIYFragment injectHairColorDIYFragment(HairColorDIYFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairColorDIYPresenter());
    return instance;
  }

  /**
   * HairColorDIY2Fragment gets a HairColorDIYPresenter, the same class HairColorDIYFragment uses.
   * It is still a separate instance per call, so the two fragments share no presenter state
   * through this component.
   */
  private HairColorDIY2Fragment injectHairColorDIY2Fragment(HairColorDIY2Fragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairColorDIYPresenter());
    return instance;
  }

  private HairColorFavFragment injectHairColorFavFragment(HairColorFavFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairColorFavPresenter());
    return instance;
  }

  private HairStyleFavFragment injectHairStyleFavFragment(HairStyleFavFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairStyleFavPresenter());
    return instance;
  }

  private HairColorTopFragment injectHairColorTopFragment(HairColorTopFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairColorTopPresenter());
    return instance;
  }

  /**
   * Likewise HairColorTop2Fragment gets its own HairColorTopPresenter, the class that
   * HairColorTopFragment also receives.
   */
  private HairColorTop2Fragment injectHairColorTop2Fragment(HairColorTop2Fragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairColorTopPresenter());
    return instance;
  }

  private ChargeActivity injectChargeActivity(ChargeActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new ChargePresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new SettingPresenter());
    return instance;
  }

  private HairStyleColorFragment injectHairStyleColorFragment(HairStyleColorFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, new HairStyleColorPresenter());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new WebPresenter());
    return instance;
  }

  private ShareActivity injectShareActivity(ShareActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new SharePresenter());
    return instance;
  }

  private AnysleShareActivity injectAnysleShareActivity(AnysleShareActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, new AnysleSharePresenter());
    return instance;
  }

  /**
   * Its private constructor means builders come only from builder() or, indirectly, create().
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * The module is checked and then dropped because no helper here draws on it. Passing null
     * makes Preconditions.checkNotNull throw a NullPointerException.
     */
    @Deprecated
    public Builder mainModule(MainModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Each build returns a new, independent component with nothing carried over from the builder.
     */
    public MainComponent build() {
      return new DaggerMainComponent(this);
    }
  }
}

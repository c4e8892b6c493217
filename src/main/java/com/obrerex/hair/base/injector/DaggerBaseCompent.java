package com.obrerex.hair.base.injector;

import com.obrerex.hair.base.injector.module.BaseModule;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.base.simple.SimpleActivity;
import com.obrerex.hair.base.simple.SimpleFragment;
import com.obrerex.hair.base.simple.presenter.SimplePresenter;

import dagger.internal.Preconditions;

/**
 * Each inject call builds a fresh SimplePresenter. Nothing is shared between injected objects.
 */
public final class DaggerBaseCompent implements BaseCompent {
  private DaggerBaseCompent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new instance of this injector using all of the default module instances. Unlike a
   * builder, this method does not require you to instantiate any modules, so it is only usable if
   * the component has either no modules, or only modules that have all-default module constructors.
   */
  public static BaseCompent create() {
    // Same as builder().build(); BaseModule has no state to supply.
    return new Builder().build();
  }

  @Override
  public void inject(SimpleActivity activity) {
    injectSimpleActivity(activity);
  }

  @Override
  public void inject(SimpleFragment fragment) {
    injectSimpleFragment(fragment);
  }

  private SimpleActivity injectSimpleActivity(SimpleActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(
        instance,
        new SimplePresenter());
    return instance;
  }

  private SimpleFragment injectSimpleFragment(SimpleFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(
        instance,
        new SimplePresenter());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public BaseCompent build() {
      return new DaggerBaseCompent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      // The module is never kept, but null is still rejected with a NullPointerException.
      Preconditions.checkNotNull(baseModule);
      return this;
    }
  }
}

/*
 * Dagger component in the PerActivity scope, built over BaseModule, that injects a new
 * SimplePresenter into SimpleActivity and SimpleFragment.
 */
package com.obrerex.hair.base.injector;

import com.obrerex.hair.base.annotation.PerActivity;
import com.obrerex.hair.base.injector.module.BaseModule;
import com.obrerex.hair.base.simple.SimpleActivity;
import com.obrerex.hair.base.simple.SimpleFragment;

import dagger.Component;

@PerActivity
@Component(modules = BaseModule.class)
public interface BaseCompent {

    void inject(SimpleActivity activity);

    void inject(SimpleFragment fragment);

}

/*
 * Empty Dagger module; it contributes no bindings to the component.
 */
package com.obrerex.hair.base.injector.module;

import dagger.Module;

@Module
public class BaseModule {

}

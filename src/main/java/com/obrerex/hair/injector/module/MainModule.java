/*
 * Dagger module that declares no provider methods or bindings.
 */
package com.obrerex.hair.injector.module;

import dagger.Module;

@Module
public class MainModule {

}

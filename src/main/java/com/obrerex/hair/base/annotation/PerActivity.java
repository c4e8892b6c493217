/*
 * Declares a Dagger scope annotation, retained at runtime; BaseCompent carries it.
 */
package com.obrerex.hair.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}

/*
 * Scope annotation retained at runtime; bindings marked with it share one instance within each
 * component that carries MainScope.
 */
package com.ixlarix.android.di.main;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}

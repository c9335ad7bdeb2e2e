/*
 * Dagger scope annotation: bindings marked with it are shared within one component instance.
 */
package com.valvotra.xianjinfenqiguanjia.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}

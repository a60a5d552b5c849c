/*
 * Runtime-retained scope; bindings marked with it are created once per owning component.
 */
package com.samsung.privilege.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

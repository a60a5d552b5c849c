/*
 * Static entry point that obtains a FlowLayoutUtils from UtilModule and turns a null result into a
 * NullPointerException with a fixed message.
 */
package com.samsung.privilege.di.module;

import com.samsung.privilege.utils.FlowLayoutUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class UtilModule_ProvideFlowLayoutUtilsFactory {
  public static FlowLayoutUtils provideFlowLayoutUtils(UtilModule module) {
    return Preconditions.checkNotNull(module.provideFlowLayoutUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Puts the injected FlowLayoutUtils straight into the fragment's field, which must therefore be
 * non-private.
 */
package com.samsung.privilege.ui.reply.fragment;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class ReplyFragment_MembersInjector {
  public static void injectFlowLayoutUtils(ReplyFragment instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}

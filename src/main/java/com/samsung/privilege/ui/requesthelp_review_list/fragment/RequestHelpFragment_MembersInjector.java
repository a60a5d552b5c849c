/*
 * Assigns the FlowLayoutUtils instance straight into the fragment's package-visible field from
 * within the same package.
 */
package com.samsung.privilege.ui.requesthelp_review_list.fragment;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class RequestHelpFragment_MembersInjector {
  public static void injectFlowLayoutUtils(RequestHelpFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}

/*
 * Assigns the given FlowLayoutUtils directly to a NotificationFragment's field, so the fragment
 * can use it after injection.
 */
package com.samsung.privilege.ui.notification.fragment;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class NotificationFragment_MembersInjector {

  public static void injectFlowLayoutUtils(NotificationFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}

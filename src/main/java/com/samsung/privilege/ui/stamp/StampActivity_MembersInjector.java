/*
 * Sets the flowLayoutUtils field of a given StampActivity from outside that class; the instance
 * itself holds no state.
 */
package com.samsung.privilege.ui.stamp;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class StampActivity_MembersInjector {


  public StampActivity_MembersInjector() {
  }

  public static void injectFlowLayoutUtils(StampActivity instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}

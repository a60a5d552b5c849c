/*
 * Sets the one @Inject field of MarketSingleListActivity, writing straight into its
 * package-visible field.
 */
package com.samsung.privilege.ui.market_list.activity;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class MarketSingleListActivity_MembersInjector {
  public static void injectFlowLayoutUtils(MarketSingleListActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}

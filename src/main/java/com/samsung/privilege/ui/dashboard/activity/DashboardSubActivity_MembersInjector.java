/*
 * Sets the injected FlowLayoutUtils on the activity by writing straight into its package-visible
 * field.
 */
package com.samsung.privilege.ui.dashboard.activity;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class DashboardSubActivity_MembersInjector {
    public static void injectFlowLayoutUtils(DashboardSubActivity instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}

/*
 * Static setters that store a FlowLayoutUtils and a DialogApp in a ProfileFragment's fields, with
 * no checks, so null is stored as given.
 */
package com.samsung.privilege.ui.profile.fragment;

import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class ProfileFragment_MembersInjector {

    public static void injectFlowLayoutUtils(ProfileFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }

    public static void injectDialogApp(ProfileFragment instance, DialogApp dialogApp) {
        instance.dialogApp = dialogApp;
    }
}

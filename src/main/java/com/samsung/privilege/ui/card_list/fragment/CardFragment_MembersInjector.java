/*
 * Assigns a supplied dashboard presenter to CardFragment's package-visible presenterDashboard
 * field, which init later calls for member cards.
 */
package com.samsung.privilege.ui.card_list.fragment;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;

public final class CardFragment_MembersInjector {
    public static void injectPresenterDashboard(CardFragment instance, DashboardMVP.Presenter presenterDashboard) {
        instance.presenterDashboard = presenterDashboard;
    }
}

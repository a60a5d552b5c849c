package com.samsung.privilege.ui.main;

import com.samsung.privilege.MemberLogin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Test-side start of a member session on a Samsung device (MemberLogin's device login). */
public final class MemberSession {
    private MemberSession() {
    }

    /** Logs a new Samsung device in and returns the stored session token. */
    public static String login() {
        ShadowBuild.setManufacturer("samsung");
        return MemberLogin.login(RuntimeEnvironment.getApplication()).getToken();
    }
}

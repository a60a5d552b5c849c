package com.samsung.privilege.ui.main;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Test step: what the screen started next. */
public final class JobSteps {
    private JobSteps() {
    }

    /** Waits until the activity starts one of the given class, and returns its intent. */
    public static Intent started(Activity from, Class<?> next) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && next.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}

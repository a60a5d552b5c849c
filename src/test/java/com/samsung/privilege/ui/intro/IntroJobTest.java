/*
 * Drives IntroActivity's five-page pager. open() clears the intro-played flag and starts a fresh
 * activity; each test then moves pages or taps Skip and reads what the activity started. Reaching
 * the last page must start the login screen, set the flag and finish the activity. When the
 * device's manufacturer is set to another maker, Skip leads to the main screen instead.
 */
package com.samsung.privilege.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.intro.activity.IntroActivity;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The five intro pages; the last page (or Skip) ends the intro on the login or main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobTest {

    private static Activity open() {
        // The flag starts false because the swipe test later asserts it is true, which shows the
        // intro itself set it.
        UserPref.Put.introPlay(false);
        return Robolectric.buildActivity(IntroActivity.class, IntroActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    @Test
    public void swipingToTheLastPageLeadsToLogin() {
        AppSteps.newSamsungDevice();
        Activity a = open();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Pages 1 to 3 are middle pages: Skip stays visible and nothing has started yet.
        // peekNextStartedActivity leaves the queue as it is.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            AppSteps.waitFor("page " + page, () -> true);
            assertEquals(View.VISIBLE, a.findViewById(R.id.text_view_skip).getVisibility());
            assertEquals(null, shadowOf(a).peekNextStartedActivity());
        }
        // Index 4 is the fifth and last page. Reaching it starts the next screen without any tap,
        // and Skip is hidden.
        pager.setCurrentItem(4);
        AppSteps.waitFor("the end of the intro", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(View.GONE, a.findViewById(R.id.text_view_skip).getVisibility());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPref.Get.introPlay());
        assertTrue(a.isFinishing());
    }

    @Test
    public void skipOnAnotherMakersPhoneGoesToTheMainScreen() {
        AppSteps.newSamsungDevice();
        // The manufacturer is overwritten after the device step; with this maker the end of the
        // intro goes to MainActivity instead of LoginActivity.
        ShadowBuild.setManufacturer("Google");
        Activity a = open();
        AppSteps.click(a, R.id.text_view_skip);
        AppSteps.waitFor("the end of the intro", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Places three radio buttons inside two LinearLayout rows within an XRadioGroup, so none is a
 * direct child. Clicks and check() must keep exactly one button checked and update both the
 * reported and the stored id.
 */
package com.calveno.xradiogroup.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRadioGroupTest {

    @Test
    public void keepsOneNestedButtonChecked() {
        Application app = RuntimeEnvironment.getApplication();
        XRadioGroup group = new XRadioGroup(app);
        LinearLayout row1 = new LinearLayout(app);
        LinearLayout row2 = new LinearLayout(app);
        RadioButton a = new RadioButton(app);
        RadioButton b = new RadioButton(app);
        RadioButton c = new RadioButton(app);
        row1.addView(a);
        row1.addView(b);
        row2.addView(c);
        group.addView(row1);
        group.addView(row2);
        // A one-element array lets the anonymous listener write a value the test can read.
        final int[] reported = {0};
        group.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup g, int checkedId) {
                reported[0] = checkedId;
            }
        });

        // Clicking c after a, across different rows, must uncheck a and report c's id.
        a.performClick();
        c.performClick();
        assertFalse(a.isChecked());
        assertTrue(c.isChecked());
        assertEquals(c.getId(), group.getCheckedRadioButtonId());
        assertEquals(c.getId(), reported[0]);

        // check() by id behaves like a click and unchecks the button checked before.
        group.check(b.getId());
        assertTrue(b.isChecked());
        assertFalse(c.isChecked());
        assertEquals(b.getId(), group.getCheckedRadioButtonId());
    }
}

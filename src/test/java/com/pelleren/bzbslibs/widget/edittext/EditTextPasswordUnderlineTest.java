package com.pelleren.bzbslibs.widget.edittext;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelleren.libs.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The widget inflates its layout through data binding (the runtime's mapper, the module's mapper
 * and the layout's tag), and typing shows the label and thickens the underline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditTextPasswordUnderlineTest {

    @Test
    public void typingShowsLabelAndThickLineClearingHidesThem() {
        EditTextPasswordUnderline widget = new EditTextPasswordUnderline(RuntimeEnvironment.getApplication());

        widget.getBinding().edtView.setText("secret");
        assertEquals(View.VISIBLE, widget.getBinding().tvView.getVisibility());
        assertEquals(ScreenUtils.dip2px(widget.getContext(), 2), widget.getBinding().lineView.getLayoutParams().height);

        widget.getBinding().edtView.setText("");
        assertEquals(View.GONE, widget.getBinding().tvView.getVisibility());
        assertEquals(ScreenUtils.dip2px(widget.getContext(), 1), widget.getBinding().lineView.getLayoutParams().height);
    }
}

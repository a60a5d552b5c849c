/*
 * Limits input to numbers of at most six characters. With animation on, it scales the field up and
 * back whenever text grows.
 */
package com.samsung.privilege.control;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-time-password field: takes up to six digits; with animation on, each newly typed digit
 * makes the field pulse.
 */
public class PinView extends AppCompatEditText {
    private static final int PIN_LENGTH = 6;
    private boolean animationEnable;

    public PinView(Context context) {
        // Passes null attributes to the other constructor, so the input type and length filter are
        // set in one place.
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(PIN_LENGTH)});
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only growth counts, so deleting or replacing text without lengthening it does not pulse.
        // The field jumps to 110% and eases back to full size over 150 ms.
        if (animationEnable && lengthAfter > lengthBefore) {
            setScaleX(1.1f);
            setScaleY(1.1f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }
}

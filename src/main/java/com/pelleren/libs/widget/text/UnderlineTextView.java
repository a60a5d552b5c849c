/*
 * Sets the underline flag on the text paint in every constructor, so the text is drawn underlined
 * from creation.
 */
package com.pelleren.libs.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is always drawn underlined, as a link-like action.
 */
public class UnderlineTextView extends AppCompatTextView {
    public UnderlineTextView(Context context) {
        super(context);
        underline();
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    private void underline() {
        // The flag is ORed into the current flags, so flags already set, such as anti-aliasing,
        // stay on.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}

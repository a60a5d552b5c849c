/*
 * Widens letter spacing by inserting a non-breaking space after each character or surrogate pair,
 * then scaling each inserted space horizontally by (spacing + 1) / 10. setText keeps the caller's
 * text and getText returns it, so callers see the unpadded text while the superclass displays the
 * padded spannable.
 */
package com.pelleren.libs.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LetterSpacingTextView extends TextView {

    private float spacing = 0;
    private CharSequence originalText;
    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSpacing() {
        return this.spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text == null ? "" : text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    // Puts a non-breaking space between characters and scales each space to the spacing.
    private void applySpacing() {
        // Returns early when setSpacing runs before any setText.
        if(this.originalText == null) return;
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if(Character.isHighSurrogate(originalText.charAt(i)) && i+1 < originalText.length()
                    && Character.isLowSurrogate(originalText.charAt(i+1))) {
                builder.append(originalText.charAt(++i));
            }
            // No space follows the last character, so n characters produce n - 1 spaces.
            if(i+1 < originalText.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if(builder.toString().length() > 1) {
            // Inserted spaces sit at odd indexes: "abc" becomes "a_b_c", and spans go on 1 and 3.
            // With spacing 0 the scale is 0.1, so each space is a tenth of its normal width.
            for(int i = 1; i < builder.toString().length(); i += 2) {
                // A surrogate pair shifts the pattern by one, so the index steps past the pair's
                // low half onto the space that follows it.
                if(Character.isLowSurrogate(builder.charAt(i)) && Character.isHighSurrogate(builder.charAt(i-1))) {
                    i++;
                    if(i >= builder.length()) break;
                }
                finalText.setSpan(new ScaleXSpan((spacing +1)/10), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // SPANNABLE keeps the ScaleXSpan ranges attached to the displayed text.
        super.setText(finalText, BufferType.SPANNABLE);
    }

}

/*
 * TextWatcher that formats input against a pattern where '#' takes one input character and every
 * other character is a literal. On each change it strips the literals; when the stripped text
 * grew, it rebuilds the display with mask() and writes it back to the EditText, with the caret at
 * the end, or to the TextView. Deletions are left as typed. The isUpdating flag marks that
 * write-back, so the change it causes only records the new baseline.
 */
package com.pelleren.libs.utils.mark;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class MaskEditTextChangedListener implements TextWatcher {

    private boolean isUpdating;
    private String old = "";
    /**
     * Each distinct literal of the mask as a one-character string, used by unmask().
     */
    private final Set<String> symbolMask = new HashSet<>();
    private String mMask;
    private EditText mEditText;
    private TextView mTextView;
    private CallbackTextWatcher callbackTextWatcher;

    public interface CallbackTextWatcher{
        void onTextChanged(CharSequence s, int start, int before, int count);
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void afterTextChanged(Editable s);
    }

    public void setOnTextWatcher(CallbackTextWatcher callbackTextWatcher){
        this.callbackTextWatcher = callbackTextWatcher;
    }

    public MaskEditTextChangedListener(String mask, EditText editText) {
        mMask = mask;
        mEditText = editText;
        initSymbolMask();
    }

    public MaskEditTextChangedListener(String mask, TextView textView) {
        mMask = mask;
        mTextView = textView;
        initSymbolMask();
    }

    private void initSymbolMask() {
        for (int i = 0; i < mMask.length(); i++) {
            char ch = mMask.charAt(i);
            if (ch != '#') {
                symbolMask.add(String.valueOf(ch));
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mask;
        String text = unmask(s.toString(), symbolMask);

        // Set just before the write-back below, which fires this method again; that pass stores
        // the stripped text as the baseline and skips reformatting and the callback.
        if (isUpdating) {
            old = text;
            isUpdating = false;
            return;
        }

        // Growth means typing: with mask "###-###", old "123" and input "1234", the result is
        // "123-4"; equal or shorter text keeps s, so a deletion across a literal is not undone.
        if (text.length() > old.length()) {
            mask = mask(mMask, text);
        } else {
            mask = s.toString();
        }

        isUpdating = true;

        if (null != mEditText) {
            mEditText.setText(mask);
            mEditText.setSelection(mask.length());
        } else if (null != mTextView) {
            mTextView.setText(mask);
        }

        if (callbackTextWatcher != null){
            callbackTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (callbackTextWatcher != null){
            callbackTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callbackTextWatcher != null){
            callbackTextWatcher.afterTextChanged(s);
        }
    }

    public static String unmask(String s, Set<String> keys) {
        String result = s;
        for (String key : keys) {
            result = result.replaceAll("[" + key + "]", "");
        }
        return result;
    }

    /**
     * Copies literals and consumes one text character per '#', stopping once text runs out, so a
     * literal right after the last filled slot stays: mask("###-###", "123") gives "123-".
     */
    public static String mask(String mask, String text) {
        char[] maskChars = mask.toCharArray();
        char[] textChars = text.toCharArray();
        String masked = "";
        int pos = 0;
        for (char maskChar : maskChars) {
            if (maskChar != '#') {
                masked += maskChar;
            } else {
                try {
                    masked += textChars[pos];
                    pos++;
                } catch (Exception ignored) {
                    // text is shorter than the mask
                    break;
                }
            }
        }
        return masked;
    }

}

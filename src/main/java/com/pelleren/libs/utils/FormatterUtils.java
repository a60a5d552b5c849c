/*
 * Provides shared DecimalFormat patterns for grouped numbers and Android InputFilter lambdas that
 * restrict what can be typed. Each filter checks the inserted span from start to end one character
 * at a time. Returning null keeps the edit, while returning an empty string discards the whole
 * inserted span, not only the bad character. Several filters also refuse spaces in text inserted
 * at offset 0, so the field cannot begin with a space.
 */
package com.pelleren.libs.utils;

import android.text.InputFilter;

import java.text.DecimalFormat;

public class FormatterUtils {
    /**
     * Shows up to two fraction digits and drops trailing zeros, so 1234.5 gives "1,234.5".
     * formatter2Digit always shows two, giving "1,234.50".
     */
    public static DecimalFormat formatter = new DecimalFormat("#,###,##0.##");
    private static DecimalFormat formatterUnlimit = new DecimalFormat("#,###,##0");
    private static DecimalFormat formatterUnlimit1 = new DecimalFormat("#,###,##0.0");
    public static DecimalFormat formatter2Digit = new DecimalFormat("#,###,##0.00");
    public static DecimalFormat formatterPercent = new DecimalFormat("#,###,###");
    /**
     * The two zeros before the point force at least two integer digits, so 5 gives "05.00".
     */
    private static DecimalFormat formatterNoComma = new DecimalFormat("#,###,#00.00");
    /**
     * No integer digit is forced, so 0.5 gives ".5".
     */
    private static DecimalFormat formatterNoComma1 = new DecimalFormat(".##");

    /**
     * Accepts digits, ASCII letters and whitespace.
     */
    public static final InputFilter enTh = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Any space in text inserted at offset 0 refuses the whole insertion; for example,
            // pasting "a b" into an empty field is dropped.
            if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                return "";
            } else if (!(String.valueOf(source.charAt(i)).matches("^[0-9a-zA-Z- \\s]*$")))
                return "";
        }
        return null;
    };

    /**
     * Works like enTh, but admits digits and the two listed Thai-block ranges instead of ASCII
     * letters.
     */
    static final InputFilter thaAlp = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                return "";
            } else if (!(String.valueOf(source.charAt(i)).matches("^[0-9\u0e01-\u0e2e\u0e30-\u0e4c- \\s]*$")))
                return "";
        }
        return null;
    };

    public static final InputFilter enThNumberSpace = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Spaces skip every check, so they pass anywhere, including the start. Other
            // characters must be digits, ASCII letters or Thai-range characters.
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                } else if (!(String.valueOf(source.charAt(i)).matches("^[0-9a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$"))) {
                    return "";
                }
            }
        }
        return null;
    };

    static public final InputFilter enThNumber = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Before matching, '-', '.', '/' and ',' are removed. A lone one of these becomes an
            // empty string, which the * pattern accepts, so "12/05" is kept.
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                } else if (!(String.valueOf(source.charAt(i)).replace("-", "").replace(".", "").replace("/","").replace(",","").matches("^[0-9a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$"))) {
                    return "";
                }
            }
        }
        return null;
    };

    public static final InputFilter enThNumberNoBaht = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Spaces pass unchecked and U+0E3F is refused outright. '-' is removed before the
            // class test, so hyphens pass.
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                } else if (String.valueOf(source.charAt(i)).contains("\u0e3f")) {
                    return "";
                } else if (!(String.valueOf(source.charAt(i)).replace("-", "").matches("^[0-9a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$"))) {
                    return "";
                }
            }
        }
        return null;
    };

    static public final InputFilter thOfText = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Spaces pass unchecked. Other characters must be ASCII letters or Thai-range
            // characters, so digits are refused.
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                } else if (!(String.valueOf(source.charAt(i)).replace(" ", "").matches("^[a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$"))) {
                    return "";
                }
            }
        }
        return null;
    };

    /**
     * Admits only ASCII letters and whitespace, so digits are refused.
     */
    static public final InputFilter enNumber = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                return "";
            } else if (!(String.valueOf(source.charAt(i)).matches("^[a-zA-Z\\s]*$")))
                return "";
        }
        return null;
    };

    /**
     * Admits only the two Thai-block ranges and whitespace.
     */
    public static final InputFilter thOnly = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                return "";
            } else if (!(String.valueOf(source.charAt(i)).matches("^[\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$")))
                return "";
        }
        return null;
    };
}

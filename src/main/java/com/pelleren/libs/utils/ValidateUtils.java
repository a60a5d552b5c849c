/*
 * Static helpers for input checks, null-or-blank tests, turning any object into a display string,
 * detecting whether text is a JSON object or array, and choosing an HTTP input stream by a
 * configured type. The blank tests treat an object as empty when it is null or its trimmed
 * toString is empty. The value overloads all lead into the four-argument form.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.os.Build;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import com.pelleren.service.http.HttpInputStream;
import com.pelleren.service.http.InputStreamType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUtils
{

    /**
     * Matches the whole address against a pattern supplied by KtInUtils, compiled anew on each
     * call.
     */
    public static boolean validateEmail(String email) {
        String EMAIL_PATTERN = KtInUtils.Companion.getPattern();
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    @Deprecated
    public static boolean validateTextNonSymbolNumber(String number)
    {
        // Passes only when every character is an ASCII letter, a character from the listed class,
        // a space or whitespace. The * lets an empty string pass.
        return number.matches("^[a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c \u0ec0\u0eb0\u0ec1\u0eb2\u0ea1\u0e81\u0e82\u0ea2\u0eb3\u0ec2\u0ec3\u0ea3\u0eb4\u0ec4\u0e94\u0eb5\u0e84\u0e95\u0ea5\u0eb6\u0e96\u0eb7\u0ec6\u0e87\u0e97\u0eb8\u0ea7\u0eb9\u0e88\u0ec8\u0e99\u0ec9\u0e8a\u0ebb\u0e9a\u0eca\u0eaa\u0e9b\u0ebc\u0eab\u0ecb\u0ebd\u0e9c\u0ecc\u0edc\u0edd\u0ecd\u0ead\u0e9d\u0e8d\u0e9e\u0eae\u0e9f\u0eaf\\s]*$");

    }

    /**
     * Trims, then requires the whole string to match one or more characters from the leading class
     * followed by exactly nine digits. "0812345678" passes, "081234567" does not, and "0000000000"
     * is rejected although it matches.
     */
    public static boolean validatePhone(String pPhone) {
        String PHONE_PATTERN = "([0\\\\+]+[0-9]{9})";
        String phoneNumber = pPhone.trim();
        if(!hasText(pPhone)) return false;
        if (Pattern.matches(PHONE_PATTERN,phoneNumber)) return !(phoneNumber.equals("000-000-0000") || phoneNumber.equals("0000000000"));
        return false;
    }

    public static boolean hasText( String str ) {
        return ( str.trim().length() != 0 );
    }

    public static boolean nullOrEmpty(Object text)
    {
        return empty(text);
    }

    /**
     * This is notEmpty, so a whitespace-only string, or any object whose toString trims to
     * nothing, counts as null here.
     */
    public static boolean notNull(Object text)
    {
        return notEmpty(text);
    }

    public static boolean notNullOrEmpty(Object text)
    {
        return notEmpty(text);
    }

    public static boolean empty(Object text)
    {
        if (text != null && (text.toString().trim().length() == 0))
            return true;
        else if (text == null)
            return true;
        else
            return false;
    }

    public static boolean emptyOrNull(Object text)
    {
        if (text != null && (text.toString().trim().length() == 0))
            return true;
        else if (text == null)
            return true;
        else
            return false;
    }

    public static boolean notEmpty(Object text)
    {
        if (text != null && (text.toString().trim().length()) != 0)
            return true;
        else
            return false;
    }

    public static boolean notEmptyOrNull(Object text)
    {
        if (text != null && (text.toString().trim().length()) != 0)
            return true;
        else
            return false;
    }

    @Deprecated
    public static String autoValue(Object object)
    {
        return autoValue(object, "",false);
    }

    @Deprecated
    public static String autoValue(Object object, String params, boolean decimal)
    {
        if (object != null)
            if (isNumeric(object.toString().trim()) && decimal)
                return String.valueOf(FormatterUtils.formatter.format(Float.parseFloat(object.toString().trim())));
            else if (object.toString().isEmpty())
                return params;
            else
                return object.toString().trim();
        else
            return params;
    }

    public static String value(Object object, Object params)
    {
        return value(object, params, false);
    }

    public static String value(Object object)
    {
        return value(object, "");
    }

    public static String value(Object object, Object params, boolean decimal)
    {
        return value(object, params, decimal, false);
    }

    /**
     * Numeric text with decimal set is formatted through FormatterUtils.formatter as a double, or
     * returned trimmed when useDoubleFormat is false. Null or an untrimmed empty string yields
     * params.toString(). Anything else is returned trimmed, so "  " comes back as "" instead of
     * params.
     */
    public static String value(Object object, Object params, boolean decimal, boolean useDoubleFormat)
    {
        if (object != null)
            if (isNumeric(object.toString().trim()) && decimal)
                if (useDoubleFormat)
                    return String.valueOf(FormatterUtils.formatter.format(Double.parseDouble(object.toString().trim())));
                else
                    return String.valueOf(object.toString().trim());
            else if (object.toString().isEmpty())
                return params.toString();
            else
                return object.toString().trim();
        else
            return params.toString();
    }

    /**
     * "-12.5" and "7" pass; ".5", "1e3" and "1,000" do not.
     */
    private static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    public static int sizeOf(ArrayList<?> list)
    {
        return list == null ? 0 : list.size();
    }

    public static int sizeOf(List<?> list)
    {
        return list == null ? 0 : list.size();
    }

    /**
     * Tries an object parse first, then an array parse, so "[1,2]" fails as an object and returns
     * Array. Null or blank text returns Invalid without parsing.
     */
    public static JSON_TYPE isJSONValid(String result) {
        if (notNull(result)) {
            try {
                new JSONObject(result);
                return JSON_TYPE.Object;
            } catch (JSONException jsonException) {
                try {
                    new JSONArray(result);
                    return JSON_TYPE.Array;
                } catch (JSONException exception) {
                    return JSON_TYPE.Invalid;
                }
            }
        } else {
            return JSON_TYPE.Invalid;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static InputStream getInputStream(Context context) {
        if (ServiceUtils.getInputStreamType(context).equals(InputStreamType.Input_2015_2018.toString())) {
            return HttpInputStream.inputStream2015_2018(context);
        } else if (ServiceUtils.getInputStreamType(context).equals(InputStreamType.Input_2018_2021.toString())) {
            return HttpInputStream.inputStream2018_2021(context);
        } else {
            return null;
        }
    }

    public enum JSON_TYPE {
        Object, Array, Invalid
    }

    /**
     * A null field counts as length 0 instead of throwing.
     */
    public static int lenght(EditText editText)
    {
        if (editText == null)
            return 0;
        else
            return editText.getText().toString().length();
    }

    /**
     * A null field yields an empty string; otherwise the text is returned untrimmed.
     */
    public static String string(EditText editText)
    {
        if (editText == null)
            return "";
        else
            return editText.getText().toString();
    }
}

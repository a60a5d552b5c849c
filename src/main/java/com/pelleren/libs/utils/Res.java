/*
 * Fetches a string resource by id from the given Context.
 */
package com.pelleren.libs.utils;

import android.content.Context;

public class Res {
    public static String getString(Context context, int id) {
        return context.getString(id);
    }

}

/*
 * Holds one Facebook CallbackManager in a public static field shared across the app; it stays null
 * until some caller assigns it.
 */
package com.pelleren.libs.utils;

import com.facebook.CallbackManager;

public class ShareUtils {
    public static CallbackManager callbackManager;

}

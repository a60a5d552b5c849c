/*
 * Holds shared static shake settings for the package: a threshold of 25, an interval of 600 and
 * one listener.
 */
package com.pelleren.libs.utils.shake;

public class ShakeIt {

    static int threshold = 25;
    static int interval = 600;
    static ShakeListener shakeListener;
}

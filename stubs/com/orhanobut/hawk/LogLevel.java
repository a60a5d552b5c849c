/*
 * Stand-in for Hawk 1.x's LogLevel (com.orhanobut:hawk 1.x is not served here): FULL has Hawk log
 * its writes to logcat.
 */
package com.orhanobut.hawk;

public enum LogLevel {
    FULL
}

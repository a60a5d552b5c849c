/*
 * Formats now as a whole percentage of all using integer division, so 1 of 3 gives "33%". An all
 * of 0 throws ArithmeticException.
 */
package com.pelleren.libs.utils;

public class ProgressUtils {
    public static String withPercent(long now,long all){
        long withPercent = now*100/all;
        return String.valueOf(withPercent)+"%";
    }
}

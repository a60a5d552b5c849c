/*
 * Builds a log line of the form [File::method]message, naming the caller of e or d from the
 * current thread's stack.
 */
package com.tbruyelle.rxpermissions.tedpermissions.util;

public class Dlog {
    public static void e(String message) {
        buildLogMsg(message);
    }
    public static void d(String message) {
        buildLogMsg(message);
    }

    public static String buildLogMsg(String message) {
        // On Android's runtime, index 4 skips the stack-reading frames, this method and e or d,
        // and lands on their caller; for example, a call from onCreate in MainActivity.java gives
        // [MainActivity::onCreate]hi.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        String methodName = ste.getMethodName();
        String fileName = ste.getFileName();
        fileName = fileName.replace(".java","");
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(fileName);
        sb.append("::");
        sb.append(methodName);
        sb.append("]");
        sb.append(message);
        return sb.toString();
    }
}

/*
 * Formats a message tagged with the source file and method found on the current thread's stack; d
 * and e both pass through the same formatter.
 */
package com.pelleren.bzbslibs.widget.youtube;

public class JLog {
    public static void d(String msg) {
        buildLogMsg(msg);
    }
    public static void e(String msg){
        buildLogMsg(msg);
    }
    // Prefixes the message with the calling file and method
    private static String buildLogMsg(String msg) {
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Example: file Player.java, method play and message ok give [Player::play]ok.
        sb.append(ste.getFileName().replace(".java", ""));
        sb.append("::");
        sb.append(ste.getMethodName());
        sb.append("]");
        sb.append(msg);
        return sb.toString();
    }
}

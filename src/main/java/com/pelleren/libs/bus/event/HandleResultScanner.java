/*
 * Event object whose constructor accepts four arguments but stores none of them.
 */
package com.pelleren.libs.bus.event;

public class HandleResultScanner {
    public HandleResultScanner(int type, int mode, String result,int from) {
    }
}

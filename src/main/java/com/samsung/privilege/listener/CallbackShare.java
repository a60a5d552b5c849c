/*
 * Callback taking an id and a name through shareSuccess.
 */
package com.samsung.privilege.listener;

public interface CallbackShare {
    void shareSuccess(String id, String name);
}

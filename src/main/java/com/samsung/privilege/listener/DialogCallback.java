/*
 * Two-method callback, one per dialog button: ClickPositive and ClickNegative.
 */
package com.samsung.privilege.listener;

public interface DialogCallback {
    void ClickPositive();
    void ClickNegative();
}

/*
 * Stand-in for Reservoir's ReservoirClearCallback (com.anupcowkur:reservoir is not served here).
 */
package com.anupcowkur.reservoir;

public interface ReservoirClearCallback {
    void onSuccess();

    void onFailure(Exception e);
}

/*
 * Stand-in for Reservoir's ReservoirGetCallback (com.anupcowkur:reservoir is not served here).
 */
package com.anupcowkur.reservoir;

public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}

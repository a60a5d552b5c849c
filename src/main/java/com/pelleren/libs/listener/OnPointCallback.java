/*
 * Receives a point request's outcome: a success flag, the raw response and the parsed points.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnPointCallback {
    void result(boolean isSuccess, ResponseModel response, BuzzeBeesPointModel point);
}

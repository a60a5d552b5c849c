/*
 * Receives a point-balance request's outcome: a success flag, the raw response and the parsed
 * PointModel.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnProfilePointCallback {
    void result(boolean isSuccess, ResponseModel response, PointModel point);
}

/*
 * Receives a cart-count request's outcome: a success flag, the raw response and the parsed cart
 * model.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnProfileCountCartCallback {
    void result(boolean isSuccess, ResponseModel response, AddCartModel cart);
}

/*
 * Callback for a post operation: result must be implemented, while dataHolder defaults to doing
 * nothing.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import java.util.ArrayList;

public abstract class OnPostCallback {
    public abstract void result(boolean status, ResponseModel model, ArrayList<ReviewModel> images);

    public void dataHolder(ArrayList<ReviewModel> images) {
    }
}

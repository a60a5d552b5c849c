/*
 * Receives a review-list load's outcome: the loading type it served, a success flag and the
 * reviews, plus progress hooks.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.chat.ReviewModel;

import java.util.ArrayList;

public interface OnLoadReviewCallback {
    void showProgress();

    void hideProgress();

    void result(LoadingType.enumLoading loadingType, boolean isSuccess, ArrayList<ReviewModel> reviews);
}

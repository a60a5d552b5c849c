/*
 * Static review-list helpers: one copies non-null reviews with isRealData true into a new list,
 * the other returns the last non-null review and throws if none exists.
 */
package com.pelleren.libs.kt_lang.utils

import com.pelleren.libs.models.chat.ReviewModel

class FilterReviewUtils {
    companion object{
        @JvmStatic
        fun filterRemoveNonRealData(reviews:ArrayList<ReviewModel>):ArrayList<ReviewModel>{
            return ArrayList(reviews.filterNotNull().filter { it.isRealData })
        }

        @JvmStatic
        fun filterNonNullLastIndex(reviews:ArrayList<ReviewModel>):ReviewModel{
            return reviews.filterNotNull().last()
        }
    }
}

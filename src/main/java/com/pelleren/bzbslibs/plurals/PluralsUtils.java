/*
 * Builds the localized earn-point message for a purchase, choosing the plural form by its points
 * per unit.
 */
package com.pelleren.bzbslibs.plurals;

import android.content.Context;

import com.pelleren.bzbslibs.R;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.ValidateUtils;

public class PluralsUtils {


    public static String purchaseEarnPoint(Context context, PurchaseModel purchase, String showpattern, boolean isLocThai){
        int point = purchase.getPointPerUnit();
        // point selects the plural form and is also the first format argument; the redeem date, in
        // seconds, is cast to long before multiplying by 1000, since 1,700,000,000 × 1000 would
        // overflow an int.
        return context.getResources().getQuantityString(R.plurals.purchase_earn_point, point, point,
                ValidateUtils.value(
                        DateUtils.getDate((long) purchase.getRedeemDate() * 1000, 7, showpattern, isLocThai)
                )
        );
    }
}

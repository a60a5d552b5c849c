/*
 * Appends a single null entry to the given list and returns that same list.
 */
package com.pelleren.bzbslibs.utils;

import com.pelleren.libs.models.purchase.PurchaseModel;

import java.util.ArrayList;

public class ListUtils {

    public static ArrayList<PurchaseModel> addNullPurchase(ArrayList<PurchaseModel> list) {
        list.add(null);
        return list;
    }
}

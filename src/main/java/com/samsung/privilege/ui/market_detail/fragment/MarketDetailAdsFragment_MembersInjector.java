/*
 * Assigns the injected Gson and progress Dialog into a MarketDetailAdsFragment's package-visible
 * fields, one static method per field.
 */
package com.samsung.privilege.ui.market_detail.fragment;

import android.app.Dialog;

import com.google.gson.Gson;

public final class MarketDetailAdsFragment_MembersInjector {
  public static void injectGson(MarketDetailAdsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(MarketDetailAdsFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}

/*
 * Writes the injected Gson and progress Dialog into a MarketDetailFragment's package-visible
 * fields, one static method per field.
 */
package com.samsung.privilege.ui.market_detail.fragment;

import android.app.Dialog;

import com.google.gson.Gson;

public final class MarketDetailFragment_MembersInjector {
  public static void injectGson(MarketDetailFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(MarketDetailFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}

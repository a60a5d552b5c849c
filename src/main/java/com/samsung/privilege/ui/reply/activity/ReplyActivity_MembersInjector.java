/*
 * Assigns the given Gson to ReplyActivity's gson field, overwriting any earlier value.
 */
package com.samsung.privilege.ui.reply.activity;

import com.google.gson.Gson;

public final class ReplyActivity_MembersInjector {
  public static void injectGson(ReplyActivity instance, Gson gson) {
    instance.gson = gson;
  }
}

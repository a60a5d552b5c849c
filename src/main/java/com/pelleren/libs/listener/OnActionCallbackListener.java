/*
 * Callback that receives a ChatMVP action type together with a URL string.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;

public interface OnActionCallbackListener {
    void result(ChatMVP.ActionType actionType, String url);
}

/*
 * Fills a detail-screen toolbar held in a ToolbarDetailBinding with a title, the user's point
 * balance and a basket badge whose click opens the cart page in WebViewActivity. Points and basket
 * are shown only when UserPref holds a non-blank tokenBuzz; otherwise their layouts are hidden.
 * The setters do not depend on each other, so a screen calls just the ones it needs after
 * construction.
 */
package com.samsung.privilege.utils;

import android.content.Context;
import android.view.View;

import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

public class ToolbarDetailUtils {

    private ToolbarDetailBinding binding;
    private final Context mContext;

    public ToolbarDetailUtils(Context mContext, ToolbarDetailBinding toolbarDetailBinding) {
        this.mContext = mContext;
        this.binding = toolbarDetailBinding;
    }
    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE, and applies it to the
     * whole toolbar container.
     */
    public void setVisibleToolbar(int isVisible){
        binding.containerToolbar.setVisibility(isVisible);
    }

    public void setTitle(String title) {
        // With a title, the logo is hidden. With an empty or null title, the title view is hidden
        // instead, and the logo keeps whatever visibility the layout gave it.
        if (ValidateUtils.notEmptyOrNull(title)) {
            binding.textViewTitle.setText(ValidateUtils.value(title));
            ViewUtils.gone(binding.imgLogoHeader);
        } else {
            ViewUtils.gone(binding.textViewTitle);
        }
    }

    public void setPoints() {
        // A blank token, including one made only of spaces, means the point layout is hidden.
        if (!UserPref.Get.tokenBuzz().trim().equals("")) {
            binding.txtPoint.setText(ValidateUtils.value(UserPref.Get.point().getPoints(), "0", true, true));
        } else {
            ViewUtils.gone(binding.layoutPoint);
        }
    }

    public void setBasket(boolean isCampaign) {
        if (!UserPref.Get.tokenBuzz().trim().equals("")) {
            // The badge shows only for a count above zero. For a count of zero it is hidden rather
            // than showing 0.
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.cart().getCart_count()) && UserPref.Get.cart().getCart_count() > 0) {
                binding.txtBasketCount.setVisibility(View.VISIBLE);
                binding.txtBasketCount.setText(ValidateUtils.value(UserPref.Get.cart().getCart_count(), "0", true, true));
            } else {
                binding.txtBasketCount.setVisibility(View.GONE);
            }


            binding.layoutBasket.setOnClickListener(v -> {
                // Tracking events are sent only when the app id matches facebook_app_id_laos, but
                // the cart opens for any app id.
                if (Constant.getAppFacebookId(mContext).equals(mContext.getString(R.string.facebook_app_id_laos))) {
                    if (isCampaign) {
                        App.Companion.trackEvent("BZB Campaign Details", "Click Shopping Cart", false, false);
                    } else {
                        App.Companion.trackEvent("BZB Marketplace", "Click Shopping Cart", false, false);
                    }
                }


                // The cart URL is built when the basket is tapped, so it uses the
                // tokenBuzzBuyPoint value current at click time, not the one at setBasket time.
                mContext.startActivity(WebViewActivity.createIntent(mContext,
                        UrlStampWalletBzbs.bzbs.cart("https://cart.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "galaxygift-app:"),
                        mContext.getString(R.string.header_main_cart)));
            });
        } else {
            ViewUtils.gone(binding.layoutBasket);
        }
    }
}

/*
 * Hosts the main market item detail screen. The item, an auto-redeem flag, a wallet card id and a
 * redeem media type arrive in the arguments and are decoded by arg(). They are then passed to a
 * MarketDetailView, which fills the layout and handles redeem and like actions. createLayout does
 * nothing, so the view is built only by restoreInstanceState or by an outside setupView call.
 * Until then marketDetailView is null, and the click and track methods must not be called. onPause
 * pauses the detail view's WebView through reflection.
 */
package com.samsung.privilege.ui.market_detail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentMarketDetailBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.market_detail.view.MarketDetailView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class MarketDetailFragment extends BaseFragment {


    private FragmentMarketDetailBinding binding;
    private MarketPlaceDetailModel market;
    private boolean isAutoRedeem = false;
    private String cardId = "";
    private String typeRedeemMedia = "";
    /**
     * Created anew on each setupView or restore. The forwarding methods and onPause use the latest
     * one.
     */
    private MarketDetailView marketDetailView;

    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    public static MarketDetailFragment newInstance(MarketPlaceDetailModel market, boolean isAutoRedeem, String cardId, String typeRedeemMedia) {
        MarketDetailFragment fragment = new MarketDetailFragment();
        Bundle args = new Bundle();
        args.putString("market", new Gson().toJson(market));
        args.putBoolean("isAutoRedeem", isAutoRedeem);
        // These keys are shared with savedInstanceState and restoreInstanceState. Renaming one
        // side breaks restore.
        args.putString("KEY_WALLET_CARD_ID", cardId);
        args.putString("KEY_WALLET_REDEEM_MEDIA", typeRedeemMedia);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void arg() {
        try {
            Gson gson = new Gson();
            String json = getArguments().getString("market");
            market = gson.fromJson(json, MarketPlaceDetailModel.class);
        } catch (Exception e) {
            Logg.e("MarketPlaceDetailModel Exception:= " + e);
        }
        isAutoRedeem = getArguments().getBoolean("isAutoRedeem", false);
        // Restore defaults these to empty strings, but these reads yield null if a key is absent.
        cardId = getArguments().getString("KEY_WALLET_CARD_ID");
        typeRedeemMedia = getArguments().getString("KEY_WALLET_REDEEM_MEDIA");

    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves the current fields, which setupView keeps updated, so a restore rebuilds the
        // latest state.
        outState.putString("market", new Gson().toJson(market));
        outState.putBoolean("isAutoRedeem", isAutoRedeem);
        outState.putString("KEY_WALLET_CARD_ID", cardId);
        outState.putString("KEY_WALLET_REDEEM_MEDIA", typeRedeemMedia);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments. A decode failure is logged, and if the
        // item is empty or null no new view is built.
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean("isAutoRedeem", false);
            cardId = savedInstanceState.getString("KEY_WALLET_CARD_ID", "");
            typeRedeemMedia = savedInstanceState.getString("KEY_WALLET_REDEEM_MEDIA", "");
            try {
                market = new Gson().fromJson(savedInstanceState.getString("market"), MarketPlaceDetailModel.class);

            } catch (Exception e) {
                Logg.e("MarketPlaceDetailModel Exception:= " + e);
            }
            if (ValidateUtils.notEmptyOrNull(market)) {
                // Apart from the wallet values, the false flag here versus true in the ads
                // fragment is the only difference in how the view is constructed.
                marketDetailView = new MarketDetailView(mActivity, binding.getRoot(), market, cardId, typeRedeemMedia, getFragmentManager(), false);
                marketDetailView.onBind(isAutoRedeem);
            }

        } else {
            setupView(market, isAutoRedeem, cardId, typeRedeemMedia);
        }

    }


    public void setupView(MarketPlaceDetailModel market, boolean isAutoRedeem, String cardId, String typeRedeemMedia) {
        this.market = market;
        this.isAutoRedeem = isAutoRedeem;
        this.cardId = cardId;
        this.typeRedeemMedia = typeRedeemMedia;
        marketDetailView = new MarketDetailView(mActivity, binding.getRoot(), market, cardId, typeRedeemMedia, getFragmentManager(), false);
        marketDetailView.onBind(isAutoRedeem);
    }

    /**
     * Requires a prior setupView or restore. Otherwise marketDetailView is null and this throws.
     */
    public void onClickRedeem() {
        marketDetailView.onClickRedeem();
    }

    /**
     * Passes the like container from this layout to the detail view's social handler.
     */
    public void onClickLike() {
        marketDetailView.onClickSocial(binding.lnLikeContain);
    }

    /**
     * Forwards the transaction, with an empty second argument, to the detail view's OTP call.
     */
    public void onRedeemTrack(String transaction) {
        marketDetailView.callServiceWithOtp(transaction,"");
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Skipped when no detail view has been built or it has no WebView.
            if (marketDetailView != null && marketDetailView.webView != null) {
                // Pause the WebView via reflection
                final Class<?> webKitClazz = Class.forName("android.webkit.WebView");
                // The casts (Class[]) null and (Object[]) null look up and invoke the no-argument
                // onPause, avoiding the varargs ambiguity of a bare null.
                final Method onPause = webKitClazz.getMethod("onPause", (Class[]) null);
                onPause.invoke(marketDetailView.webView, (Object[]) null);
            }
        } catch (ClassNotFoundException e) {
            Logg.w("webkitError:= ClassNotFoundException:= " + e);
        } catch (NoSuchMethodException e) {
            Logg.w("webkitError:= NoSuchMethodException:= " + e);
        } catch (InvocationTargetException e) {
            Logg.w("webkitError:= InvocationTargetException:= " + e);
        } catch (IllegalAccessException e) {
            Logg.w("webkitError:= IllegalAccessException:= " + e);
        }
    }
}

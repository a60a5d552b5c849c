/*
 * Shows a market item's detail in an ads layout by handing the item to MarketDetailView, which
 * fills the layout. The item travels as JSON in the arguments. arg() decodes it together with the
 * auto-redeem flag, and createLayout passes both to setupView. On save, the current item and flag
 * are written out again. restoreInstanceState rebuilds the view from the saved values, or from the
 * fields already set when there is no saved state.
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
import com.samsung.privilege.databinding.FragmentMarketDetailAdsBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.market_detail.view.MarketDetailView;

import javax.inject.Inject;

public class MarketDetailAdsFragment extends BaseFragment {

    private FragmentMarketDetailAdsBinding binding;

    /**
     * Stays null when the JSON is missing or fails to decode.
     */
    private MarketPlaceDetailModel market;
    private boolean isAutoRedeem = false;
    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    public static MarketDetailAdsFragment newInstance(MarketPlaceDetailModel market, boolean isAutoRedeem) {
        MarketDetailAdsFragment fragment = new MarketDetailAdsFragment();
        Bundle args = new Bundle();
        args.putString("market", new Gson().toJson(market));
        args.putBoolean("isAutoRedeem", isAutoRedeem);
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
        // Like the decode above, this needs the arguments from newInstance. Unlike it, a failure
        // here is not caught.
        isAutoRedeem = getArguments().getBoolean("isAutoRedeem", false);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail_ads, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Binds with the values read in arg(). restoreInstanceState can build a second
        // MarketDetailView over the same root.
        setupView(market, isAutoRedeem);

    }

    @Override
    public void savedInstanceState(Bundle outState) {
        outState.putString("market", new Gson().toJson(market));
        outState.putBoolean("isAutoRedeem", isAutoRedeem);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

        // With saved state, the item and flag are decoded afresh, and the view is built only if
        // ValidateUtils finds the item non-empty. Without saved state, the fields from arg() are
        // reused.
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean("isAutoRedeem", false);
            try {
                market = new Gson().fromJson(savedInstanceState.getString("market"), MarketPlaceDetailModel.class);
            } catch (Exception e) {
                Logg.e("MarketPlaceDetailModel Exception:= " + e);
            }
            if (ValidateUtils.notEmptyOrNull(market)) {
                // This ads variant passes empty card and media values and true as the last flag.
                // MarketDetailFragment passes its wallet values and false.
                new MarketDetailView(mActivity, binding.getRoot(), market, "", "", getFragmentManager(), true).onBind(isAutoRedeem);
            }

        } else {
            setupView(market, isAutoRedeem);
        }
    }


    /**
     * Stores its inputs as the fragment's state, so a later save writes what is shown. It then
     * builds a new MarketDetailView on the inflated root, so binding must already exist.
     */
    public void setupView(MarketPlaceDetailModel market, boolean isAutoRedeem) {
        this.market = market;
        this.isAutoRedeem = isAutoRedeem;
        new MarketDetailView(mActivity, binding.getRoot(), market, "", "", getFragmentManager(), true).onBind(isAutoRedeem);

    }

}

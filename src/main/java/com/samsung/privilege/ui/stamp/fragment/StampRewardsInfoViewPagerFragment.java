/*
 * Renders one pager page that shows how many stamps a campaign needs, using data binding.
 * newInstance serializes the whole campaign list into each page's arguments along with that page's
 * position. createLayout decodes the list, picks the entry at the position and writes the
 * formatted count into the bound text view in bold. Any decoding or lookup failure is logged and
 * leaves the page's text unset.
 */
package com.samsung.privilege.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.ActivityStampRewardsInfoItemBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class StampRewardsInfoViewPagerFragment extends BaseFragment {

        private ActivityStampRewardsInfoItemBinding binding;

        private StampProfileModel.Campaigns itemPictureStamp;


        /**
         * Every page carries the full list, so five campaigns mean five pages that each hold all
         * five as JSON; pos picks the entry. The qty value is stored under its own key.
         */
        public static StampRewardsInfoViewPagerFragment newInstance(int pos, ArrayList<StampProfileModel.Campaigns> data, int qty) {
            StampRewardsInfoViewPagerFragment f = new StampRewardsInfoViewPagerFragment();
            Gson gson = new Gson();
            Bundle b = new Bundle();
            b.putString("MarketPlaceViewPager:Images", gson.toJson(data));
            b.putInt("MarketPlaceViewPager:Position", pos);
            b.putInt("MarketPlaceViewPager:qty", qty);
            f.setArguments(b);
            return f;
        }

        @Override
        public void inject(FragmentComponent fragmentComponent) {
            fragmentComponent.inject(this);
        }

        @Override
        protected int getLayoutResource() {
            // Returns the base class's useBinding value instead of a layout id, and the view comes
            // from getLayoutBinding.
            return useBinding;
        }

        @Override
        protected View getLayoutBinding(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The inflated view is not attached to the container; binding is kept so createLayout
            // can reach textViewStamp.
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_stamp_rewards_info_item, container, false);
            return binding.getRoot();
        }

        @Override
        public void arg() {

        }

        @Override
        public void restoreInstanceState(Bundle bundle) {

        }

        @Override
        public void savedInstanceState(Bundle outState) {

        }

        @Override
        protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {

            // Without arguments nothing is bound, and the text keeps whatever the layout defines.
            if (getArguments() != null) {

                try {
                    Gson gson = new Gson();
                    // A TypeToken is needed because a plain class literal cannot carry the element
                    // type of a generic list through Java's type erasure.
                    ArrayList<StampProfileModel.Campaigns> data = gson.fromJson(getArguments().getString("MarketPlaceViewPager:Images"), new TypeToken<List<StampProfileModel.Campaigns>>() {}.getType());
                    int position = getArguments().getInt("MarketPlaceViewPager:Position", 0);

                    // A position outside the list throws here, and the catch below turns that into
                    // a log line.
                    itemPictureStamp = data.get(position);

                    // The stamp_collect string resource is formatted with the campaign's required
                    // quantity, which first passes through ValidateUtils.value.
                    binding.textViewStamp.setText(mActivity.getString(R.string.stamp_collect,ValidateUtils.value(itemPictureStamp.getQty())));
                    FontUtils.setBold(binding.textViewStamp);


                } catch (Exception e) {
                    Logg.e("StampProfileModel.Campaigns Exception:= " + e);
                }
            }
        }


    }

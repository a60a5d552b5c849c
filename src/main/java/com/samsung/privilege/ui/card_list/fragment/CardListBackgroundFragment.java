/*
 * Shows one background image whose URL is passed in through the fragment arguments. newInstance
 * stores the URL under "url", arg() copies it into imageUrl, getLayoutBinding inflates the
 * data-binding layout, and createLayout loads the image into binding.imageView with Glide.
 * createLayout relies on binding already holding the inflated layout.
 */
package com.samsung.privilege.ui.card_list.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentCardListBackgroundItemBinding;
import com.samsung.privilege.di.component.FragmentComponent;

import java.util.Calendar;

public class CardListBackgroundFragment extends BaseFragment {
    FragmentCardListBackgroundItemBinding binding;
    private String imageUrl = "";

    public static CardListBackgroundFragment newInstance(String url){

        CardListBackgroundFragment fragment = new CardListBackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void arg() {
        // A missing "url" key gives an empty string rather than null, so createLayout simply skips
        // loading.
        imageUrl = getArguments().getString("url","");
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the container to the fragment machinery,
        // which adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_list_background_item, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // With a null or empty URL nothing is requested and imageView keeps whatever the layout
        // defines.
        if(ValidateUtils.notEmptyOrNull(imageUrl)){
                // the timestamp query parameter bypasses cached copies of the image
                Glide.with(mActivity)
                        .load(ValidateUtils.value(imageUrl)+"?cache="+ Calendar.getInstance().getTimeInMillis())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imageView);
        }

    }

    /**
     * Nothing is saved here because imageUrl is read back from the arguments Bundle, which Android
     * keeps when the fragment is recreated.
     */
    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }


}

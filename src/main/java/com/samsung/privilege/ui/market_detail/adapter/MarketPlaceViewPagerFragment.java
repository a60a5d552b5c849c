/*
 * Shows one picture of a market item inside the detail image pager and opens a full-screen photo
 * viewer when the picture is tapped. newInstance writes the whole picture list as JSON, plus the
 * page index, into the fragment arguments. createLayout reads them back, picks the picture at that
 * index, builds a large-image URL and loads it with Glide. The decoded list is handed to
 * PhotoViewActivity so the viewer starts at the same index. A failure on this path, such as a bad
 * index or a missing list, is logged and leaves the image unloaded.
 */
package com.samsung.privilege.ui.market_detail.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentMarketDetailImageBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MarketPlaceViewPagerFragment extends BaseFragment {

    private FragmentMarketDetailImageBinding binding;
    /**
     * Set only in createLayout. Holds the picture this page shows.
     */
    private Picture itemPicture;


    public static MarketPlaceViewPagerFragment newInstance(int position, ArrayList<Picture> listPicture) {
        MarketPlaceViewPagerFragment fragment = new MarketPlaceViewPagerFragment();
        Bundle args = new Bundle();
        // The list is stored as one JSON string, so each page's arguments carry a copy of the
        // whole list, not just its own picture.
        args.putString("MarketPlaceViewPager:Images", new Gson().toJson(listPicture));
        args.putInt("MarketPlaceViewPager:Position", position);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void arg() {

    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createLayout dereferences binding, so it relies on this inflation having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail_image, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {

        if (getArguments() != null) {
            try {
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the generic List<Picture> type, so Gson
                // builds Picture objects rather than plain maps.
                Type type = new TypeToken<List<Picture>>() {
                }.getType();
                final ArrayList<Picture> listPicture = gson.fromJson(getArguments().getString("MarketPlaceViewPager:Images"), type);

                // Defaults to 0 if the key is absent. An index outside the list throws and is
                // handled by the catch below.
                int position = getArguments().getInt("MarketPlaceViewPager:Position", 0);
                itemPicture = listPicture.get(position);

                // For a URL like a/p.jpg?v=2 this yields a/p.jpg-large?v=2. An empty URL falls
                // back to the campaign picture endpoint built from the picture ID.
                String imageUrl = FullImageUrlThumb(itemPicture.getFullImageUrl(), itemPicture.getID());

                // The loading drawable serves as both placeholder and error image.
                // DiskCacheStrategy.ALL caches both the source and the resized result on disk.
                DrawableRequestBuilder<String> size = Glide.with(mActivity).load(ValidateUtils.value(imageUrl));
                size.placeholder(R.drawable.bg_loading_600x400);
                size.diskCacheStrategy(DiskCacheStrategy.ALL);
                size.error(R.drawable.bg_loading_600x400);
                size.into(binding.imageMarketCover);

                binding.imageMarketCover.setOnClickListener(v -> {
                    // The captured list and index open the viewer at this page's picture.
                    mActivity.startActivity(PhotoViewActivity.createIntent(mActivity, listPicture, position));
                });
            } catch (Exception e) {
                Logg.e("Picture Exception:= " + e);
            }
        }

    }

    /**
     * Inserts "-large" before every '?' in the URL, and returns a URL with no '?' unchanged. An
     * empty URL gives the campaign picture endpoint with type=large. A null URL throws, and the
     * exception is caught by createLayout's catch.
     */
    public String FullImageUrlThumb(String fullImageUrl, String pictureId) {
        return (!fullImageUrl.equals(""))? fullImageUrl.replace("?", "-large?"):"https://api.example/" + "api/campaign/" + pictureId + "/picture" + "?type=large";
    }


    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

}

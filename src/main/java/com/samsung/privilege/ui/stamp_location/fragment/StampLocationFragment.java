/*
 * Shows one stamp's name and image and the list of places where it can be used, fetched over HTTP
 * near the device's current position. newInstance stores the stamp JSON in the arguments and arg
 * copies it into resStamp. createLayout then runs init, setup and loadData in that order: init
 * parses the stamp and creates the adapter, setup fills the header and adds the scroll listeners,
 * and loadData adds a loading entry and sends the request. A fresh or cached response removes that
 * entry, replaces the place list and passes it to the adapter.
 */
package com.samsung.privilege.ui.stamp_location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.stamp_location.adapter.StampLocationAdapter;
import com.samsung.privilege.utils.FontUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class StampLocationFragment extends BaseFragment {

    /**
     * Parsed from resStamp in init; a parse error is only logged and leaves this null.
     */
    private StampModel stampModel;
    private GPSTracker gpsTracker;
    /**
     * Device position as "lat,lng", read again on each loadData and passed to the adapter for its
     * directions links.
     */
    private String latLng;
    /**
     * The JSON is stored unparsed under "resStamp", the same key arg reads back.
     */
    public static StampLocationFragment newInstance(String resStamp) {
        StampLocationFragment fragment = new StampLocationFragment();
        Bundle args = new Bundle();
        args.putString("resStamp", resStamp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(StampLocationFragment.this);
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stamp_location;
    }

    @Override
    public void arg() {
        resStamp = getArguments().getString("resStamp");
    }

    /**
     * Raw stamp JSON that arg copies from the arguments and init parses.
     */
    String resStamp;

    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_shadow)
    View viewShadow;

    protected LinearLayoutManager layoutManager;

    private StampLocationAdapter adapter;
    /**
     * Starts empty in init; each parsed response replaces it with a new list, which is then handed
     * to the adapter.
     */
    private ArrayList<PlaceModel> stampPlaceModels;

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        init();
        setup();
        loadData();
    }

    private void init() {
        stampPlaceModels = new ArrayList<>();

        try {
            Gson gsonStampModel = new Gson();
            // Gson returns null for a null string, so missing arguments also leave stampModel
            // null.
            stampModel = gsonStampModel.fromJson(resStamp, StampModel.class);
        } catch (Exception e) {
            Logg.e("StampModel Exception:= " + e);
        }

        // The adapter has no list yet and reports zero rows until setupDataAdapter passes one.
        adapter = new StampLocationAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setup() {
        tvName.setText(ValidateUtils.value(stampModel.getName()));
        FontUtils.setBold(tvName);

        // The count is taken before any data has arrived; setupDataAdapter sets it again once the
        // places load.
        tvDetail.setText(ValidateUtils.sizeOf(stampPlaceModels) + " " + getString(R.string.location_txt_branch_use_promotion));

        RequestCreator creator = Picasso.with(mActivity).load(stampModel.getStampImageUrl());
        creator.placeholder(R.drawable.bg_loading_512x512);
        creator.into(imgShop);

        // Scrolling near the end of the list calls loadData again through the adapter's listener.
        adapter.setOnLoadMoreListener(this::loadData, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hide the shadow while the list is scrolled to the top
                int visibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (visibleItemIndex == 0) {
                    ViewUtils.gone(viewShadow);
                } else {
                    ViewUtils.visible(viewShadow);
                }
            }
        });
    }

    private void loadData() {
        // Adds the loading entry at the end and notifies at its index, size - 1; removeLoading
        // later drops the last entry only if its isLoading returns true.
        stampPlaceModels.add(new PlaceModel(true));
        adapter.notifyItemInserted(stampPlaceModels.size() - 1);

        gpsTracker = new GPSTracker(mActivity);
        // A position of 13.7 and 100.5 gives "13.7,100.5"; the same string goes into the URL and
        // later to the adapter.
        latLng = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();

        // Builds the URL from the base address, the stamp's agency id, latLng and the fixed
        // "10000" argument.
        String bzbsUrl = UrlStampWalletBzbs.bzbs.place("https://api.stamp.example/", ValidateUtils.value(stampModel.getAgencyId()), latLng, "10000");
        Logg.i(bzbsUrl);

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.with(mActivity);
        builder.load(bzbsUrl);
        builder.tokenHeader(UserPref.Get.tokenBuzz());
        builder.callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers headers, String response) {
                // The loading entry is taken off the current list before that list is replaced by
                // the parsed response.
                removeLoading();

                try {
                    Gson gsonPlaceModel = new Gson();
                    Type type = new TypeToken<List<PlaceModel>>() {
                    }.getType();
                    // On a parse error the previous list is kept, and setupDataAdapter still runs
                    // with it.
                    stampPlaceModels = gsonPlaceModel.fromJson(response, type);
                } catch (Exception e) {
                    Logg.e("PlaceModel Exception:= " + e);
                }

                setupDataAdapter();
            }

            @Override
            public void cache(String url, String response) {
                super.cache(url, response);

                // A cached response goes through the same steps as a fresh one: the loading entry
                // is removed, the response parsed and the list shown.
                removeLoading();

                try {
                    Gson gsonPlaceModel = new Gson();
                    Type type = new TypeToken<List<PlaceModel>>() {
                    }.getType();
                    stampPlaceModels = gsonPlaceModel.fromJson(response, type);
                } catch (Exception e) {
                    Logg.e("PlaceModel Exception:= " + e);
                }

                setupDataAdapter();
            }

            @Override
            public void failure(String url, int statusCode, Headers headers, String errorResponse) {
                super.failure(url, statusCode, headers, errorResponse);
                removeLoading();

                // The list view is hidden only when nothing has loaded; earlier results keep it
                // visible.
                if (stampPlaceModels.size() == 0) {
                    ViewUtils.gone(recyclerView);
                }
            }
        });
        builder.cache();
        builder.build();
    }

    /**
     * Removes only a final entry whose isLoading is true; an empty list, a null last entry or a
     * real place at the end leave the list as it is.
     */
    private void removeLoading() {
        if (!stampPlaceModels.isEmpty() && stampPlaceModels.get(stampPlaceModels.size() - 1) != null)
            if (stampPlaceModels.get(stampPlaceModels.size() - 1).isLoading()) {
                try {
                    stampPlaceModels.remove(stampPlaceModels.size() - 1);
                    // After the removal, size() equals the removed index, e.g. 4 entries with the
                    // marker at 3 leave size 3, so index 3 is notified.
                    adapter.notifyItemRemoved(stampPlaceModels.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    private void setupDataAdapter() {
        // The adapter is updated only while mActivity is non-null, but the header text below is
        // set in either case.
        if (mActivity != null) {
            if (adapter != null) {
                adapter.addItem(stampPlaceModels);
                adapter.setLatLng(latLng);
                // setLatLng runs after addItem's own notify, so this second full refresh makes the
                // rows bind again with the new latLng.
                adapter.notifyDataSetChanged();
            }
        }
        // The header count comes from the same list just handed to the adapter.
        tvDetail.setText(ValidateUtils.sizeOf(stampPlaceModels) + " " + getString(R.string.location_txt_branch_use_promotion));
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle saveState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

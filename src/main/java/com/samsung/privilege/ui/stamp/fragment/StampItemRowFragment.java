/*
 * Shows one page of stamps as a four-column grid and turns cell taps into events on the shared
 * bus. newInstance packs the page model as JSON plus the page index and total into the arguments,
 * and initArg reads them back with the same keys. createLayout then finds the list, builds the
 * adapter from page and total, and fills it. updateStamp can later swap in new data through the
 * same setup path. The fragment is registered on the bus only between onStart and onStop.
 */
package com.samsung.privilege.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.common.BaseFragment;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.google.gson.Gson;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.stamp.adapter.StampDetailAdapter;

public class StampItemRowFragment extends BaseFragment {

    RecyclerView recyclerView;
    private StampDetailAdapter stampDetailAdapter;
    private StampPagingModel stamp;
    private StampProfileModel stampProfileModel;
    private int page = 0;
    private int total = 0;


    /**
     * The model goes into the Bundle as a Gson JSON string, and the two ints go in directly;
     * initArg must use exactly these three keys or it reads null and 0.
     */
    public static Fragment newInstance(StampPagingModel item, int pagePosition, int total) {
        StampItemRowFragment fragment = new StampItemRowFragment();
        Bundle arg = new Bundle();
        Gson gson = new Gson();
        arg.putString("@:stampPagingModel", gson.toJson(item));
        arg.putInt("@:stampPaging", pagePosition);
        arg.putInt("@:stampPagingTotal", total);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_detail_page;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: init needs page and total from initArg and the list from initWidget,
        // and setup needs the adapter that init creates.
        initArg();
        initWidget();
        init();
        setup();
    }

    /**
     * If this runs before createLayout, setup returns early because the adapter is still null;
     * initArg will later overwrite stamp from the arguments, while stampProfileModel keeps the
     * value set here.
     */
    public void updateStamp(StampPagingModel item, StampProfileModel stampProfileModel) {
        stamp = item;
        this.stampProfileModel = stampProfileModel;
        setup();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so bus traffic reaches
        // this fragment only while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initArg() {

        // A parse failure is only logged and leaves stamp as it was, which is null on first
        // creation.
        try {
            Gson gson = new Gson();
            stamp = gson.fromJson(getArguments().getString("@:stampPagingModel"), StampPagingModel.class);
        } catch (Exception e) {
            Logg.e("StampPagingModel Exception:= " + e);
        }

        // getInt returns 0 for a missing key, so absent arguments give page 0 and total 0.
        page = getArguments().getInt("@:stampPaging");
        total = getArguments().getInt("@:stampPagingTotal");

    }

    private void initWidget() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    private void init() {
        // The adapter receives page and total at construction; later updates change only its
        // items, not these two values.
        stampDetailAdapter = new StampDetailAdapter(mActivity, page, total);
        recyclerView.setAdapter(stampDetailAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setHasFixedSize(true);
    }

    private void setup() {

        // Guards the updateStamp path when it is called before init has created the adapter.
        if (stampDetailAdapter == null)
            return;

        stampDetailAdapter.addItem(stamp, stampProfileModel);
        stampDetailAdapter.notifyDataSetChanged();

        // Each setup call sets the click listener again, and every listener reads the current
        // stamp and stampProfileModel fields when a tap happens.
        stampDetailAdapter.setOnItemClick(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int i) {

                // position 11 is the "next page" cell
                if (i == 11) {
                    // With four columns, index 11 is the fourth cell of the third row (0–3, 4–7,
                    // 8–11), so it is the last cell of a three-row page.
                    BusProvider.getInstance().post(new EventStampClick(EventStampClick.TypeStampAction.Next));
                } else {
                    // The tapped index maps straight onto the page's stamp list, and the element
                    // is cast to StampAnimModel before it is wrapped with the profile.
                    BusProvider.getInstance().post(new EventStampClick(new EventStampClick.StampItem((StampAnimModel) stamp.getListStampPager().get(i), stampProfileModel), EventStampClick.TypeStampAction.StampItem));
                }


            }
        });


    }

}

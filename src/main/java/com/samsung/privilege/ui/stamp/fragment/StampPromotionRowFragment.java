/*
 * Shows one promotion card with an image, a title line and a click that posts an OtherPromotion
 * event on the shared bus. newInstance stores the promotion as JSON, and getExtra decodes it when
 * the view is created. Each time the view is built, setup also sends a "View Campaign" analytics
 * event. The fragment is registered on the bus from onStart to onStop.
 */
package com.samsung.privilege.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseFragment;
import com.google.gson.Gson;
import com.samsung.privilege.R;

public class StampPromotionRowFragment extends BaseFragment {

    ImageView imgPromotion;
    TextView tvNamePromotion;
    LinearLayout layoutItem;

    private StampProfileModel.OtherPromotions otherPromotions;

    /**
     * The promotion goes into the arguments as one JSON string under the key that getExtra reads
     * back.
     */
    public static Fragment newInstance(StampProfileModel.OtherPromotions item) {
        StampPromotionRowFragment fragment = new StampPromotionRowFragment();
        Bundle arg = new Bundle();
        Gson gson = new Gson();
        arg.putString("@:itemOtherPromotion", gson.toJson(item));
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_other_promotion;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getExtra must run before setup, and initWidget must run before it too, because setup
        // reads otherPromotions and the three view fields.
        getExtra();
        initWidget();
        setup();
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    private void getExtra() {
        try {
            Gson gson = new Gson();
            // If decoding fails, the error is only logged and otherPromotions stays null.
            otherPromotions = gson.fromJson(getArguments().getString("@:itemOtherPromotion"), StampProfileModel.OtherPromotions.class);
        } catch (Exception e) {
            Logg.e("StampProfileModel.OtherPromotions Exception:= " + e);
        }
    }

    private void initWidget() {
        imgPromotion = (ImageView) rootView.findViewById(R.id.img_promotion);
        tvNamePromotion = (TextView) rootView.findViewById(R.id.tv_name_promotion);
        layoutItem = (LinearLayout) rootView.findViewById(R.id.layout_item);
    }

    private void setup() {

        // The label joins the id and the first line with a pipe, for example id 42 and line
        // "Coffee" give "42|Coffee". It is sent on every view creation, so recreating the view
        // sends it again.
        AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "View Campaign", otherPromotions.getId() + "|" + otherPromotions.getLine1());

        // The image URL goes through ValidateUtils.value before Glide loads it, and crossFade
        // fades the image in when it arrives.
        DrawableRequestBuilder requestCreator = Glide.with(mActivity).load(ValidateUtils.value(otherPromotions.getImage_url()));
        requestCreator.crossFade();
        requestCreator.into(imgPromotion);

        tvNamePromotion.setText(ValidateUtils.value(otherPromotions.getLine1()));

        // The click event carries the whole deserialized promotion object, not only its id.
        layoutItem.setOnClickListener(v ->
                BusProvider.getInstance().post(new EventStampClick(new EventStampClick.StampOtherPromotionItem(otherPromotions),
                        EventStampClick.TypeStampAction.OtherPromotion))
        );


    }


}

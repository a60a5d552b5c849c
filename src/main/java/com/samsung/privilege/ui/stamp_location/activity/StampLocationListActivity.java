/*
 * Opens the stamp location screen and passes the chosen stamp on to a StampLocationFragment as a
 * JSON string. createIntent turns a StampModel into JSON under the "stampModel" extra, getExtra
 * reads that string back, and createLayout gives it to the fragment without parsing it. The
 * fragment does all the parsing, so the string is the only data the two share.
 */
package com.samsung.privilege.ui.stamp_location.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.models.stamp.StampModel;
import com.google.gson.Gson;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityStampLocationBinding;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.stamp_location.fragment.StampLocationFragment;

public class StampLocationListActivity extends BaseActivity {

    Fragment oldFragment, newFragment;

    private ActivityStampLocationBinding binding;

    /**
     * Raw stamp JSON from the intent; createLayout copies it into the fragment's arguments, so
     * getExtra must fill it before the fragment is built.
     */
    String stampModel;
    String strPoints;

    /**
     * The "stampModel" key here must match the one getExtra reads, or the fragment gets null
     * instead of the stamp JSON.
     */
    public static Intent createIntent(Context context, StampModel stampModel) {
        Intent intent = new Intent(context, StampLocationListActivity.class);
        Gson gson = new Gson();
        intent.putExtra("stampModel", gson.toJson(stampModel));
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(StampLocationListActivity.this);
    }

    @Override
    public void extra() {

    }

    @Override
    public int getLayoutResource() {
        // Sets the content view as a side effect and keeps the binding; init reads toolbarDetail
        // from this field, so it must be set before init runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_location);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        getExtra();
        init();

        // The first two animations are the enter and exit animations of this add; the right-hand
        // pair are the pop animations.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        ft.add(R.id.container, StampLocationFragment.newInstance(stampModel));
        ft.commit();
    }

    private void getExtra() {
        Bundle bundle = getIntent().getExtras();
        // Throws NullPointerException when the activity starts with no extras at all; an intent
        // built by createIntent always carries one.
        stampModel = bundle.getString("stampModel");
    }

    private void init() {
        setToolbarShowHome();
        ToolbarDetailBinding toolbarDetail = binding.toolbarDetail;
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle saveState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}

/*
 * Scans a code with the camera view from the bound layout and hands the decoded text back to the
 * activity that started this screen. The camera starts on each resume, with this activity as its
 * result handler, and stops on each pause. The first result handled is added to the launch intent,
 * returned with RESULT_OK, and ends the activity.
 */
package com.samsung.privilege.ui.scan.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;
import com.samsung.privilege.databinding.ActivityScancodeV1Binding;
import com.samsung.privilege.di.component.ActivityComponent;

public class ScanCodeCustomNFCActivity extends BaseActivity implements ZXingScannerViewCustom.ResultHandler {

    ActivityScancodeV1Binding binding;

    @Override
    public int getLayoutResource() {
        // Binding here, inside the layout hook, fills the binding field that onResume and onPause
        // later read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scancode_v1);
        return useBinding;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.animation_zoom_out);
    }

    @Override
    public void extra() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before startCamera on each resume, so decodes from this camera
        // session reach handleResult.
        binding.zsvScanTopup.setResultHandler(this);
        binding.zsvScanTopup.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.zsvScanTopup.stopCamera();
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_to_bottom);
    }

    @Override
    public void handleResult(Result rawResult) {
        // The launching intent is reused, so any extras it arrived with go back to the caller
        // along with SCAN_RESULT.
        Intent intent = getIntent();
        intent.putExtra("SCAN_RESULT", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Screen that shows a camera scanner view and returns the decoded text to whoever started it. The
 * layout hook inflates the data-binding layout, createLayout sets up the toolbar and registers
 * this activity as the scanner's result handler, and the camera runs only between onResume and
 * onPause. When the scanner reports a result, its text goes into the SCAN_RESULT extra with
 * RESULT_OK and the activity finishes, so one result ends the screen.
 */
package com.samsung.privilege.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;
import com.samsung.privilege.databinding.ActivityScanBarcodeBinding;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.DialogApp;

import javax.inject.Inject;

public class ScanCodeActivity extends BaseActivity implements ZXingScannerViewCustom.ResultHandler {

    /**
     * The extras bundle starts empty; the scan result is later added to this same intent.
     */
    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    private ActivityScanBarcodeBinding binding;

    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // The binding field is assigned only here, so createLayout depends on this hook having run
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_barcode);
        return useBinding;
    }

    @Override
    public void extra() {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        final ToolbarDetailBinding toolbarHeader = binding.toolbarHeader;
        setSupportActionBar(binding.toolbarHeader.toolbar);
        setToolbarShowHome();

        // Decoded results arrive in handleResult below.
        binding.qrDecoderView.setResultHandler(this);
    }

    @Override
    public void savedInstanceState(Bundle bundle) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on every resume and stopped in onPause, so the camera is held only while the
        // screen is in the foreground.
        binding.qrDecoderView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.qrDecoderView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Reuses the intent that launched this activity, so any extras it already carried go back
        // to the caller with the scanned text.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("SCAN_RESULT", result.getText());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}

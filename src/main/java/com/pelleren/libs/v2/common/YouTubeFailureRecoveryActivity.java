/*
 * Abstract YouTube player activity with the same setup as the other base activities (content view,
 * event-bus registration, Gson and progress dialog), plus handling for a failed player start. A
 * recoverable failure shows the library's error dialog with request code 1. When a result with
 * that code comes back, onActivityResult calls initialize again on the provider from
 * getYouTubePlayerProvider. Any other failure shows a long toast built from R.string.error_player.
 */
package com.pelleren.libs.v2.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.v2.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    protected YouTubeFailureRecoveryActivity mActivity = this;
    public Fragment fragment;
    public Bundle arguments;

    protected Toolbar toolbar;
    public Gson gson;

    public GPSTracker gpsTracker;

    protected int useDataBinding = -1 ;

    private Dialog dialog;


    public abstract void createLayout(Bundle savedInstanceState);

    public abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning -1 skips setContentView.
        if (getLayoutResource() != -1) {
            setContentView(getLayoutResource());
        }
        BusProvider.getInstance().register(this);
        // The toolbar is only stored here and is not installed as an action bar.
        toolbar = findViewById(R.id.toolbar);

        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        gson = builder.create();
        dialog = DialogUtils.getDialogProgress(mActivity);
        createLayout(savedInstanceState);
    }

    /**
     * Unlike the other base activities, this never creates a dialog, so it returns null until
     * onCreate has run.
     */
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= 29) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }


    /**
     * Used both when showing the error dialog and when matching its result in onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // The failure's enum name is formatted into R.string.error_player as the only
            // argument.
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public abstract void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code with this request code, including a cancel, starts a new attempt; other
        // request codes are ignored and super is not called.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }


}

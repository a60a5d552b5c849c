/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (a downloadable jar,
 * never served; a video player, not rebuilt). Without the YouTube service a player can't start:
 * SERVICE_MISSING, whose dialog says so.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return true;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube player is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

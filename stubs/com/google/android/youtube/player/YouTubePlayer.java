/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer (a downloadable jar, never served;
 * a video player, not rebuilt): the types the app's player screens implement. No video is played.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}

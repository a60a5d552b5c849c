/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a downloadable jar, never
 * served; a video player, not rebuilt): a plain Activity. No video is played.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

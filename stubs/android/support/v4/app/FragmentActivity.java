/*
 * Stand-in for the support library's FragmentActivity (com.android.support:support-fragment is
 * left out: the app is on androidx), only as far as Glide 3.7.0 reaches: an Activity whose
 * FragmentManager hosts headless fragments through its start, stop, low-memory and destroy.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.dispatchStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fragmentManager.dispatchLowMemory();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}

/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment is left out:
 * the app is on androidx), only as far as Glide 3.7.0 reaches: a headless fragment with its
 * activity, parent, child manager and lifecycle calls.
 */
package android.support.v4.app;

import android.app.Activity;

public class Fragment {

    FragmentActivity activity;
    Fragment parent;
    String tag;
    private FragmentManager childFragmentManager;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(activity, this);
        }
        return childFragmentManager;
    }

    public void onAttach(Activity activity) {
    }

    public void onStart() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchStart();
        }
    }

    public void onStop() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchStop();
        }
    }

    public void onLowMemory() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchLowMemory();
        }
    }

    public void onDestroy() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchDestroy();
        }
    }

    public void onDetach() {
    }
}

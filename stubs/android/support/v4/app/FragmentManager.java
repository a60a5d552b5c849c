/*
 * Stand-in for the support library's FragmentManager (com.android.support:support-fragment is
 * left out: the app is on androidx), only as far as Glide 3.7.0 reaches: it keeps the added
 * fragments by tag and passes its host's lifecycle on to them.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int DESTROYED = 2;

    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state = CREATED;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, String tag) {
        // Adding to a destroyed manager quietly drops the fragment in this stub, whereas the
        // support library throws IllegalStateException when such a transaction is committed.
        if (state == DESTROYED) {
            return;
        }
        fragment.activity = activity;
        fragment.parent = parent;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onAttach(activity);
        if (state == STARTED) {
            fragment.onStart();
        }
    }

    void dispatchStart() {
        state = STARTED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onStart();
        }
    }

    void dispatchStop() {
        state = CREATED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onStop();
        }
    }

    void dispatchLowMemory() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onLowMemory();
        }
    }

    void dispatchDestroy() {
        state = DESTROYED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onDestroy();
            fragment.onDetach();
        }
        fragments.clear();
    }
}

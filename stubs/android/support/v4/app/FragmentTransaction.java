/*
 * Stand-in for the support library's FragmentTransaction (com.android.support:support-fragment
 * is left out: the app is on androidx), only as far as Glide 3.7.0 reaches: adds headless
 * fragments when committed.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private static int lastId;
    private final FragmentManager manager;
    private final List<Object[]> added = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        added.add(new Object[]{fragment, tag});
        return this;
    }

    public int commitAllowingStateLoss() {
        for (Object[] entry : added) {
            manager.add((Fragment) entry[0], (String) entry[1]);
        }
        added.clear();
        return ++lastId;
    }
}

/*
 * Keeps the open pages in a list guarded by the manager's own lock and matches them by equality of
 * url; a null url matches nothing. The same page can be added twice and then needs two removals.
 */
package com.drabelio.webcontainer.mgr;

import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.web.H5Page;

import java.util.ArrayList;
import java.util.List;

/**
 * The open pages, found by their url.
 */
public class H5PageManager {

    private final List<H5Page> pages = new ArrayList<>();

    public synchronized void addPage(H5Page page) {
        pages.add(page);
    }

    public synchronized void removePage(H5Page page) {
        pages.remove(page);
    }

    /** Closes every open page with this url. */
    public void exitPage(String url) {
        // Matches are collected and removed under the lock but exited after it, so no page's exit
        // runs with the lock held.
        List<H5Page> found = new ArrayList<>();
        synchronized (this) {
            for (H5Page page : pages) {
                if (url != null && url.equals(page.getUrl())) {
                    found.add(page);
                }
            }
            pages.removeAll(found);
        }
        if (found.isEmpty()) {
            H5Log.w("H5PageManager", "exitPage: no page " + url);
        }
        for (H5Page page : found) {
            page.exit();
        }
    }

    public synchronized boolean isPageExist(String url) {
        for (H5Page page : pages) {
            if (url != null && url.equals(page.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /** Forgets the pages whose activity is closing or gone. */
    public synchronized void onRelease() {
        List<H5Page> gone = new ArrayList<>();
        for (H5Page page : pages) {
            // A page whose activity is null counts as gone.
            if (page.getActivity() == null || page.getActivity().isFinishing()) {
                gone.add(page);
            }
        }
        pages.removeAll(gone);
    }
}

/*
 * Groups H5Page instances by session id in registration order, so a whole session, or its newest
 * pages, can be closed together. Every close goes through the page manager's exitPage with the
 * page URL. Registering, exiting a session and popping all lock this instance.
 */
package com.drabelio.webcontainer.mgr;

import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.web.H5Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Session的容器，用来在exit的时候
 * 横向收集所有属于同一session的Web页面
 * 一起做exit操作
 *
 *
 */
public class H5SessionManager {

    /**
     * Each list keeps registration order, so the last element is the newest page.
     */
    HashMap<String, List<H5Page>> sessionMap = new HashMap<>();

    public H5SessionManager() {

    }


    public void registerSessionActivity(String sessionId,H5Page h5Page) {
        synchronized (this) {
            List<H5Page> list = sessionMap.get(sessionId);
            if (list == null) {
                list = new ArrayList<>();
                sessionMap.put(sessionId, list);
            }
            // A page registered twice appears twice and is exited twice.
            list.add(h5Page);
        }
    }

    /**
     * 在session 统一退出的时候做exit操作：
     * 从 session id 中获取拥有相同session对应的所有的Web页面，再
     * 做exit操作
     */
    public void exitSession(String sessionId) {
        synchronized (this) {
            List<H5Page> list = sessionMap.get(sessionId);
            H5Log.d("H5SessionManager","exitSession");
            if (list != null) {
                for (H5Page h5Page : list) {
                    H5Log.d("H5SessionManager","exitSession " + h5Page);
                    WebContainerKit.getInstance().getPageManager().exitPage(h5Page.getUrl());
                }
                // The list is emptied but its key stays, so later registrations under this id
                // reuse the same list.
                list.clear();
            }
        }
    }

    /**
     * 单个session退出
     */
    public void onRelease(String sessionId) {
        exitSession(sessionId);
    }

    /**
     * 所有session 退出
     */
    public void onRelease() {
        // The key set is walked without holding the lock; each exitSession call takes it on its
        // own.
        Set<String> keySet = sessionMap.keySet();
        for (String sessionId : keySet) {
            exitSession(sessionId);
        }
    }

    /**
     * 从session末尾移出 index 个页面
     */
    public synchronized void pop(String sessionId,int index) {
        // A negative count is treated as its absolute value, so pop(s, -2) behaves like pop(s, 2).
        if (index < 0) {
            index = Math.abs(index);
        }
        List<H5Page> list = sessionMap.get(sessionId);
        if (list != null) {
            // With pages [A, B, C] and index 2, C and then B are exited, leaving [A]. With index 5
            // the last two iterations only log an error. Index 0 does nothing.
            while (index != 0) {
                if (list.size() > 0) {
                    H5Page h5Page = list.remove(list.size() - 1);
                    WebContainerKit.getInstance().getPageManager().exitPage(h5Page.getUrl());
                    //移出最后一个元素
                } else {
                    H5Log.e("H5SessionManager","pop error index " + index );
                }
                index --;
            }
        } else {
            H5Log.e("H5SessionManager","pop error session not found  " + sessionId);
        }
    }
}

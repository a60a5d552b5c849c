/*
 * Unzips a bundled offline resource into the app files directory plus "/config/ekyc_web" on a
 * background thread, then maps requested URLs to files in that directory by their last path
 * segment. A CountDownLatch with a count of one links the two steps. The first init call counts it
 * down on each of its exits: null context, offline disabled, no resource id, or after the unzip
 * thread ends. getCacheUrl blocks on it until then, so init must be called before getCacheUrl.
 * setOffResId must be called before init, or the id stays 0 and nothing is unzipped.
 */
package com.drabelio.webcontainer.mgr;

import android.content.Context;
import android.net.Uri;

import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.util.FileUtil;
import com.drabelio.webcontainer.util.ZipUtil;

import java.util.concurrent.CountDownLatch;

public class H5OfflineManager {

    private String baseTargetPath;
    private String endPath = "/config/ekyc_web";
    private boolean isConfigOK = true; // isConfigOK 是否配置离线包
    private int offResId; //离线资源
    private boolean isReady; // unzip ok?

    /**
     * Released once by init and never reset; every later await returns at once.
     */
    CountDownLatch lock = new CountDownLatch(1);
    public H5OfflineManager() {

    }

    public void init(final Context context) {
        if(context == null) {
            lock.countDown();
            return;
        }
        if (!isConfigOK) {
            H5Log.e("H5OfflineManager", "isConfigOK is false from ekyc init config");
            lock.countDown();
            return;
        }
        // Even with no resource id the base path is set, so getCacheUrl can still find files
        // already present in that directory.
        if (offResId == 0) {
            baseTargetPath = context.getFilesDir().getPath() + endPath;
            H5Log.e("H5OfflineManager", "resourceId have not been set");
            lock.countDown();
            return;
        }
        if (!isReady) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    baseTargetPath = context.getFilesDir().getPath() + endPath;
                    H5Log.d("H5OfflineManager", " unzip base path " + baseTargetPath);
                    // The unzip result is written from the background thread, and the latch is
                    // counted down only after that write.
                    isReady = ZipUtil.unzip(context, offResId, baseTargetPath);
                    H5Log.d("H5OfflineManager", " unzip base path ok? " + isReady);
                    lock.countDown();
                }
            }).start();
        }

    }

    public void release() {

    }


    /**
     * 关于离线资源的缓存策略
     */
    public String getCacheUrl(String url) {
        if (url == null) return "";
        // Only the config flag is checked, not isReady, so lookups go ahead even when the unzip
        // failed.
        if (isRunOffline()) {
            try {
                // If the wait is interrupted, the trace is printed and the lookup runs without
                // waiting for the unzip.
                lock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String fileName = parseSuffixUrl(url);
            String localPath = baseTargetPath + "/" + fileName;
            if (FileUtil.exists(localPath)) {
                return localPath;
            } else {
                H5Log.w("H5OfflineManager", "error local zip don't exist this page " + localPath);
            }
        } else {
            H5Log.d("H5OfflineManager", "don't run offline");
        }
        // An empty string means no local copy, whether offline is off, the file is missing, or the
        // url is null.
        return "";
    }

    private String parseSuffixUrl(String url) {
        String fileName = Uri.parse(url).getLastPathSegment();
        H5Log.d("H5OfflineManager", "fileName");
        return fileName;
    }

    public boolean isRunOffline() {
        return isConfigOK;
    }

    public void setOffResId(int offResId) {
        this.offResId = offResId;
    }
}

package cn.aigestudio.downloader.interfaces;

import java.io.File;

/**
 * 下载任务监听: callers override what they need; all calls come from download threads.
 */
public class DLTaskListener {
    /** Called once the file name and the final (redirected) url are known. */
    public void onStart(String fileName, String realUrl) {
    }

    /**
     * Called with the file length (or -1 when the server gives none); returning false cancels
     * the download.
     */
    public boolean onConnect(int total, String msg) {
        return true;
    }

    /** Percent of the file written, 0..100. */
    public void onProgress(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(String msg) {
    }
}

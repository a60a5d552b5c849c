package cn.aigestudio.downloader.entities;

import java.io.File;

/**
 * 线程信息: one part of a download, the bytes start..end (inclusive) of the file; start moves on
 * as the part is written.
 */
public class ThreadInfo extends DLInfo {
    public int start;
    public int end;
    public String id;

    public ThreadInfo(File dlLocalFile, String baseUrl, String realUrl, int start, int end, String id) {
        super(dlLocalFile, baseUrl, realUrl);
        this.start = start;
        this.end = end;
        this.id = id;
    }
}

package cn.aigestudio.downloader.entities;

import java.io.File;

/**
 * 下载信息: where a download comes from and the file it goes to.
 */
public class DLInfo {
    public File dlLocalFile;
    public String baseUrl;
    public String realUrl;

    public DLInfo(File dlLocalFile, String baseUrl, String realUrl) {
        this.dlLocalFile = dlLocalFile;
        this.baseUrl = baseUrl;
        this.realUrl = realUrl;
    }
}

package com.drabelio.webcontainer.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /** True when the path names an existing file. */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}

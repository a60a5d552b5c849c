package com.pelleren.libs.utils;

import java.io.File;
import java.net.URLConnection;

/**
 * Name, folder and MIME type of a file.
 */
public class FileUtils {
    public static String getFileName(File file) {
        return file.getName();
    }

    public static String getFilePath(File file) {
        return file.getParent();
    }

    /** The MIME type its name suggests, e.g. "image/jpeg"; "" when unknown. */
    public static String getMediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "" : type;
    }
}

/*
 * Extracts a zip packaged as a raw resource, entry by entry, into a target directory, creating
 * folders as needed and overwriting files that already exist.
 */
package com.drabelio.webcontainer.util;

import android.content.Context;

import com.drabelio.webcontainer.H5Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Unzips the raw resource resId into targetPath. False when the resource cannot be read or a
     * file cannot be written.
     */
    public static boolean unzip(Context context, int resId, String targetPath) {
        File target = new File(targetPath);
        // Both streams are closed by try-with-resources, also on failure; files already written
        // stay in place when a later entry fails.
        try (ZipInputStream zip = new ZipInputStream(context.getResources().openRawResource(resId))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive may list a file before, or without, its directory entry, so each
                // file's parent is created here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive;
                    // getNextEntry then moves to the next one.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            H5Log.e("ZipUtil", "unzip failed", e);
            return false;
        }
    }
}

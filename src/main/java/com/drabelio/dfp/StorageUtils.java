/*
 * Writes and reads the single config.txt file kept under the public DCIM directory plus a
 * caller-given suffix. Writes replace the file's whole content and swallow IO errors. Reads return
 * the content line by line, with a newline added after each line.
 */
package com.drabelio.dfp;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class StorageUtils {

    public static void writeToFile(String data,String endPath) {
        // Create the directory on external storage and write config.txt into it
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+endPath);
            if (!file.exists())
                file.mkdirs();

            File filell = new File(file, "config.txt");
            try {
                // Does nothing if the file already exists. Opening the output stream then
                // truncates it, so old content is replaced.
                filell.createNewFile();
                FileOutputStream fOut = new FileOutputStream(filell);
                try {
                    OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                    myOutWriter.append(data);
                    // Closing the writer pushes its buffered characters into fOut. The finally
                    // block closes fOut even when append throws.
                    myOutWriter.close();
                    fOut.flush();
                } finally {
                    fOut.close();
                }
            } catch (IOException e) {
                // The failure is only turned into a local string, so callers cannot tell whether
                // the write succeeded.
                String fileName = "File write failed: " + e.toString();
            }
    }

    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            // Line breaks are normalised to "\n", and a trailing one is always added. For example,
            // "a\r\nb" becomes "a\nb\n".
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    public static String getStringFromFile(File file) throws Exception{
        FileInputStream inputStream = new FileInputStream(file);
        try {
            return convertStreamToString(inputStream);
        } finally {
            // The stream is closed even when reading throws.
            inputStream.close();
        }
    }
}

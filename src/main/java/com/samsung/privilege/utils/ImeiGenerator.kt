/*
 * Keeps a persistent key on external storage. The current time in milliseconds is passed through
 * EDHelper.ecpPost, split into three parts and written to 1.txt, 2.txt and 3.txt in a folder. The
 * three files are then read back, joined and passed through EDHelper.dcp. Files that already exist
 * are left as they are unless forced, so later calls return the key stored first rather than the
 * new timestamp. getGetStorageTimeStamp drives two such folders and forces a rewrite of both only
 * when neither yields a key.
 */
package com.samsung.privilege.utils

import android.content.Context
import android.os.Environment
import com.pelleren.libs.kt_lang.utils.emptyOrNull
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.ValidateUtils.value
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar

class ImeiGenerator(mContext: Context) {
    // The key is split into three parts stored in separate files and read back joined together.
    private fun getChildrenFolderFirst(path: String, timestamp: String, isForce: Boolean = false): String {
        // Builds the folder one path segment at a time under external storage, creating each
        // missing level, so "a/b" ends at the storage root followed by a and then b.
        var mSDCardDirectory = Environment.getExternalStorageDirectory()
        val arr = path.split("/")
        for (strPath in arr) {
            mSDCardDirectory = File(mSDCardDirectory?.path + File.separator + strPath)
            if (mSDCardDirectory.exists() == false) {
                mSDCardDirectory.mkdirs()
            }
        }
        val file1 = File(value(mSDCardDirectory?.path) + File.separator + "1.txt")
        val file2 = File(value(mSDCardDirectory?.path) + File.separator + "2.txt")
        val file3 = File(value(mSDCardDirectory?.path) + File.separator + "3.txt")
        // Splits the timestamp into thirds: with length 10, split1 is 3 and split2 is 6, giving
        // parts 0-2, 3-5 and 6-9, so the last part takes the remainder.
        val split1 = timestamp.length / 3
        val split2 = split1 + split1

        Logg.i(
            "Read :: Key " + timestamp + "    " + 0 + "-" + (split1 - 1)
                    + "  | " + split1 + " - " + (split2 - 1)
                    + " | " + split2 + " - " + (timestamp.length - 1)
        )
        // Each part is written only when its file is missing or isForce is true, so an existing
        // file keeps its older content and the key read below may not match timestamp.
        if ((file1.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "1.txt", timestamp.substring(0, split1)
            )
        }
        if ((file2.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "2.txt", timestamp.substring(split1, split2)
            )
        }
        if ((file3.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "3.txt", timestamp.substring(split2, timestamp.length)
            )
        }

        // The key is rebuilt from the files, not from timestamp; a missing file reads as an empty
        // string, so a partly deleted folder yields a shorter key.
        val key =
            readFromFile(value(mSDCardDirectory?.path) + File.separator + "1.txt") +
                    readFromFile(value(mSDCardDirectory?.path) + File.separator + "2.txt") + readFromFile(
                value(mSDCardDirectory?.path) + File.separator + "3.txt"
            )
        Logg.i("Read file 1 note 1 :: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "1.txt"))
        Logg.i("Read file 2 note 1 :: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "2.txt"))
        Logg.i("Read file 3 note 1 :: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "3.txt"))
        Logg.i("Read Key note 1 :: $key  ${EDHelper.dcp(key)}")
        return EDHelper.dcp(key)
    }

    /**
     * Follows the same steps as getChildrenFolderFirst and differs only in its log labels;
     * getGetStorageTimeStamp uses it on a second folder so the key is held in two places.
     */
    private fun getChildrenFolderSecond(path: String, timestamp: String, isForce: Boolean = false): String {
        var mSDCardDirectory = Environment.getExternalStorageDirectory()
        val arr = path.split("/")
        for (strPath in arr) {
            mSDCardDirectory = File(mSDCardDirectory?.path + File.separator + strPath)
            if (mSDCardDirectory.exists() == false) {
                mSDCardDirectory.mkdirs()
            }
        }
        val file1 = File(value(mSDCardDirectory?.path) + File.separator + "1.txt")
        val file2 = File(value(mSDCardDirectory?.path) + File.separator + "2.txt")
        val file3 = File(value(mSDCardDirectory?.path) + File.separator + "3.txt")
        val split1 = timestamp.length / 3
        val split2 = split1 + split1

        Logg.i(
            "Read :: Key " + timestamp + "    " + 0 + "-" + (split1 - 1)
                    + "  | " + split1 + " - " + (split2 - 1)
                    + " | " + split2 + " - " + (timestamp.length - 1)
        )
        if ((file1.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "1.txt", timestamp.substring(0, split1)
            )
        }

        if ((file2.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "2.txt", timestamp.substring(split1, split2)
            )
        }
        if ((file3.exists() == false) or isForce) {
            generateFileTimeStamp(
                value(mSDCardDirectory?.path), "3.txt", timestamp.substring(split2, timestamp.length)
            )
        }
        val key =
            readFromFile(value(mSDCardDirectory?.path) + File.separator + "1.txt") +
                    readFromFile(value(mSDCardDirectory?.path) + File.separator + "2.txt") + readFromFile(
                value(mSDCardDirectory?.path) + File.separator + "3.txt"
            )
        Logg.i("Read file 1 note 2:: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "1.txt"))
        Logg.i("Read file 2 note 2:: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "2.txt"))
        Logg.i("Read file 3 note 2:: " + readFromFile(value(mSDCardDirectory?.path) + File.separator + "3.txt"))
        Logg.i("Read Key note 3:: $key  ${EDHelper.dcp(key)}")
        return EDHelper.dcp(key)
    }

    /**
     * FileWriter opens the file without append, so any earlier content is replaced, and parent
     * folders are created first. An IOException is printed and swallowed, and nothing is returned
     * to tell the caller whether the write happened.
     */
    fun generateFileTimeStamp(path: String, sFileName: String?, sBody: String?) {
        try {
            val root = File(path)
            if (!root.exists()) {
                root.mkdirs()
            }
            val gpxfile = File(root, sFileName)
            val writer = FileWriter(gpxfile)
            writer.append(value(sBody))
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Joins all lines with their line breaks removed, and returns an empty string, never null,
     * when the file is missing or reading fails.
     */
    fun readFromFile(nameFile: String): String? {
        var ret = ""
        try {
            val inputStream = File(nameFile).inputStream()
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var inputString = bufferedReader.readLine()
            while (inputString != null) {
                ret += inputString
                inputString = bufferedReader.readLine()
            }
            bufferedReader.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ret
    }

    fun getGetStorageTimeStamp():String{
        val timestampKey = EDHelper.ecpPost(value(Calendar.getInstance().timeInMillis))
        // Both folders are read first without forcing, so parts stored by an earlier call win over
        // the new timestamp.
        var key = getChildrenFolderFirst("gacg/home/etc/bin/build", timestampKey)
        var key2 = getChildrenFolderSecond("gacg/home/etc/bin/encrypt", timestampKey)
        // Both folders are overwritten with the current timestamp only when both keys are empty;
        // if just one is empty, the other is returned unchanged.
        if (key.emptyOrNull()) {
            if (key2.emptyOrNull()) {
                key = getChildrenFolderFirst("gacg/home/etc/bin/build", timestampKey, true)
                key2 = getChildrenFolderSecond("gacg/home/etc/bin/encrypt", timestampKey, true)
            }
        }
        // The first folder takes precedence, and the second is used only as a fallback.
        return  if (notEmptyOrNull(key)) key else key2
    }

}

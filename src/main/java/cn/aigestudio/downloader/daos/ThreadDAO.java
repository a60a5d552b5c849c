/*
 * Saves per-thread download progress in the thread_info SQLite table through the dbHelper
 * inherited from DAO. Each method gets the database from dbHelper, runs one statement and closes
 * it again, so no connection is kept between calls. Single records are inserted, deleted and read
 * by the id column, while queryInfos collects every row that shares a base_url. The writers cast
 * their DLInfo argument to ThreadInfo, so callers must pass ThreadInfo instances.
 */
package cn.aigestudio.downloader.daos;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.aigestudio.downloader.entities.DLInfo;
import cn.aigestudio.downloader.entities.ThreadInfo;
import cn.aigestudio.downloader.interfaces.DAO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 线程数据接口实现类
 */
public class ThreadDAO extends DAO {
    public ThreadDAO(Context context) {
        super(context);
    }

    /**
     * Stores file_path as the absolute path of dlLocalFile, which the query methods wrap back into
     * a File.
     */
    public void insertInfo(DLInfo info) {
        ThreadInfo threadInfo = (ThreadInfo) info;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(
                "INSERT INTO thread_info(base_url, real_url, file_path, start, end, id) VALUES (?,?,?,?,?,?)",
                new Object[]{threadInfo.baseUrl,
                        threadInfo.realUrl,
                        threadInfo.dlLocalFile.getAbsolutePath(),
                        threadInfo.start,
                        threadInfo.end,
                        threadInfo.id}
        );
        db.close();
    }

    /**
     * The argument is matched against the id column, and every row with that id is removed.
     */
    public void deleteInfo(String url) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("DELETE FROM thread_info WHERE id=?", new String[]{url});
        db.close();
    }

    /**
     * Only start is rewritten, so end, real_url and file_path keep their inserted values; if no
     * row matches both base_url and id, nothing changes and no error is raised.
     */
    public void updateInfo(DLInfo info) {
        ThreadInfo threadInfo = (ThreadInfo) info;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(
                "UPDATE thread_info SET start=? WHERE base_url=? AND id=?",
                new Object[]{threadInfo.start, threadInfo.baseUrl, threadInfo.id}
        );
        db.close();
    }

    /**
     * Returns null when no row has this id; if several rows match, only the first is used.
     */
    public DLInfo queryInfo(String url) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.rawQuery(
                "SELECT base_url, real_url, file_path, start, end FROM thread_info WHERE id=?",
                new String[]{url});
        ThreadInfo tf = null;
        // Cursor indices follow the SELECT order: 0 is base_url, 1 is real_url, 2 is file_path,
        // and 3 and 4 are start and end.
        if (c.moveToFirst())
            tf = new ThreadInfo(new File(c.getString(2)), c.getString(0),
                    c.getString(1), c.getInt(3), c.getInt(4), url);
        c.close();
        db.close();
        return tf;
    }

    /**
     * Returns an empty list, not null, when no row has this base_url.
     */
    public List<ThreadInfo> queryInfos(String url) {
        List<ThreadInfo> tfs = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.rawQuery(
                "SELECT base_url, real_url, file_path, start, end, id FROM thread_info WHERE base_url=?",
                new String[]{url});
        while (c.moveToNext()) {
            tfs.add(new ThreadInfo(new File(c.getString(2)), c.getString(0),
                    c.getString(1), c.getInt(3), c.getInt(4), c.getString(5)));
        }
        c.close();
        db.close();
        return tfs;
    }
}

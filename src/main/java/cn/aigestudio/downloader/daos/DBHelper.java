/*
 * Opens the downloader's dl.db, which keeps one thread_info row per unfinished part so downloads
 * can resume.
 */
package cn.aigestudio.downloader.daos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloader's database: one row per download thread, read and written by ThreadDAO.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dl.db";
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // start and end hold a part's next unwritten byte and its last byte; the text id sits
        // beside the autoincrement _id.
        db.execSQL("CREATE TABLE thread_info(_id INTEGER PRIMARY KEY AUTOINCREMENT, base_url TEXT, "
                + "real_url TEXT, file_path TEXT, start INTEGER, end INTEGER, id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table loses saved progress, so parts restart after a version change.
        db.execSQL("DROP TABLE IF EXISTS thread_info");
        onCreate(db);
    }
}

/*
 * Base for the downloader's database accessors: each instance opens its own DBHelper on dl.db.
 */
package cn.aigestudio.downloader.interfaces;

import android.content.Context;

import cn.aigestudio.downloader.daos.DBHelper;

/**
 * 数据库访问基类
 */
public abstract class DAO {
    protected DBHelper dbHelper;

    public DAO(Context context) {
        dbHelper = new DBHelper(context);
    }
}

/*
 * Lazily builds one Room database in drawRec.db and hands out its DAO. Queries may run on the main
 * thread, and a schema version change drops the stored data instead of migrating it.
 */
package com.lanridor.drawingview.db;

import androidx.annotation.Keep;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

@Keep
class DrawRecordDbManager {

    private static DrawRecordDbManager sInstance;

    private DrawRecordDatabase mDatabase;

    private DrawRecordDbManager() {
        mDatabase = Room
                .databaseBuilder(Utils.getApp(), DrawRecordDatabase.class, "drawRec.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Synchronized, so concurrent first calls still build only one database.
     */
    public synchronized static DrawRecordDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new DrawRecordDbManager();
        }
        return sInstance;
    }

    public DrawRecordDao drawRecordDao() {
        return mDatabase.drawRecordDao();
    }
}

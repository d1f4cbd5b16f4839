/*
 * Static entry point to the DAO that keeps image files in step with rows. Each delete method
 * removes the records' image files from disk before removing the rows, while reads, inserts and
 * updates go straight to the DAO.
 */
package com.lanridor.drawingview.db;

import androidx.annotation.Keep;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.FileUtils;

import java.util.List;

@Keep
public class DrawRecordDbUtil {

    private static DrawRecordDao dao() {
        return DrawRecordDbManager.getInstance().drawRecordDao();
    }

    public static void delete(DrawRecord drawRecord) {
        if (drawRecord == null) {
            return;
        }

        FileUtils.delete(drawRecord.getImgFilePath());
        dao().del(drawRecord);
    }

    /**
     * The image paths are looked up before the delete, because the rows that hold them are gone
     * afterwards.
     */
    @WorkerThread
    public static void deleteByIds(List<Integer> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }

        List<String> delImgPaths = dao().getDrawRecordImgPathByIds(ids);
        if (delImgPaths == null || delImgPaths.size() == 0) {
            return;
        }

        for (String path : delImgPaths) {
            FileUtils.delete(path);
        }

        dao().delByIds(ids);
    }

    public static List<Integer> getAllDrawRecordIds() {
        return dao().getAllDrawRecordIds();
    }

    /**
     * Pages count from zero, and a negative page is treated as 0; for example page 2 with pageSize
     * 20 reads from offset 40.
     */
    public static List<DrawRecord> getDrawRecords(int page, int pageSize) {
        if (page < 0) {
            page = 0;
        }
        int offset = page * pageSize;
        return dao().getDrawRecords(offset, pageSize);
    }

    public static int getDrawRecordsCount() {
        return dao().getDrawRecordsCount();
    }

    public static long insert(DrawRecord drawRecord) {
        return dao().insert(drawRecord);
    }

    public static void update(DrawRecord drawRecord) {
        dao().update(drawRecord);
    }

    /**
     * Each record's file is deleted first, then all rows go in a single DAO batch call.
     */
    public static void delete(List<DrawRecord> records) {
        if (records == null || records.size() == 0) {
            return;
        }

        for (DrawRecord record : records) {
            FileUtils.delete(record.getImgFilePath());
        }
        dao().delBatch(records);
    }
}

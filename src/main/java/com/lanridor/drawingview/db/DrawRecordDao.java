/*
 * Room data access for tb_draw_record rows: insert, update and delete by entity, list or ids, plus
 * id lists, a row count and paged reads.
 */
package com.lanridor.drawingview.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DrawRecordDao {

    @Insert
    long insert(DrawRecord drawRecord);

    @Update
    void update(DrawRecord drawRecord);

    @Delete
    void del(DrawRecord drawRecord);

    @Delete
    void delBatch(List<DrawRecord> drawRecords);

    @Query("DELETE FROM tb_draw_record WHERE id IN (:ids)")
    void delByIds(List<Integer> ids);

    /**
     * Only the paths that are set, so an empty list means none of these rows has an image file.
     */
    @Query("SELECT imgFilePath FROM tb_draw_record WHERE id IN (:ids) AND imgFilePath IS NOT NULL AND imgFilePath != ''")
    List<String> getDrawRecordImgPathByIds(List<Integer> ids);

    @Query("SELECT id FROM tb_draw_record ORDER BY id")
    List<Integer> getAllDrawRecordIds();

    /**
     * Pages in id order, with offset as the first argument: getDrawRecords(20, 10) returns the
     * 21st to 30th rows.
     */
    @Query("SELECT * FROM tb_draw_record ORDER BY id LIMIT :count OFFSET :offset")
    List<DrawRecord> getDrawRecords(int offset, int count);

    @Query("SELECT COUNT(*) FROM tb_draw_record")
    int getDrawRecordsCount();
}

/*
 * Robolectric tests for the drawing-record store and the record class. The first test inserts
 * three records with real image files, then checks the count, paging and id order. It next updates
 * one row and deletes through each delete method, checking that the image files are removed
 * together with the rows. The second test covers the record's image-path setter and the JSON round
 * trip of its drawing data.
 */
package com.lanridor.drawingview.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanridor.drawingview.brush.drawing.PenBrush;
import com.lanridor.drawingview.model.DrawingData;
import com.lanridor.drawingview.model.DrawingStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DrawRecordDbTest {

    private File newFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        assertTrue(file.createNewFile());
        return file;
    }

    private DrawRecord insert(String name, File img) {
        DrawRecord record = new DrawRecord();
        record.name = name;
        record.setImgFilePath(img == null ? null : img.getPath());
        // The store returns the new row id as a number. It is cast and kept on the record so the
        // later equality checks against rows read back can match.
        record.id = (int) DrawRecordDbUtil.insert(record);
        return record;
    }

    @Test
    public void storeInsertsPagesUpdatesAndDeletesWithImageFiles() throws IOException {
        File fileA = newFile("a.png"), fileB = newFile("b.png"), fileC = newFile("c.png");
        DrawRecord a = insert("a", fileA), b = insert("b", fileB), c = insert("c", fileC);
        assertEquals(3, DrawRecordDbUtil.getDrawRecordsCount());
        // Records are paged by page index and page size: page 0 of size 2 holds a and b, and page
        // 1 holds only c.
        assertEquals(Arrays.asList(a, b), DrawRecordDbUtil.getDrawRecords(0, 2));
        assertEquals(Collections.singletonList(c), DrawRecordDbUtil.getDrawRecords(1, 2));
        // A negative page index yields the same rows as page 0.
        assertEquals(Arrays.asList(a, b), DrawRecordDbUtil.getDrawRecords(-1, 2));
        assertEquals(Arrays.asList(a.id, b.id, c.id), DrawRecordDbUtil.getAllDrawRecordIds());

        a.type = 2;
        a.setDrawData("{}");
        DrawRecordDbUtil.update(a);
        // The row read back must carry the new type and drawing data.
        assertEquals(a, DrawRecordDbUtil.getDrawRecords(0, 1).get(0));

        DrawRecordDbUtil.delete(a);
        assertFalse(fileA.exists());
        DrawRecordDbUtil.delete(Collections.singletonList(b));
        assertFalse(fileB.exists());
        assertEquals(Collections.singletonList(c.id), DrawRecordDbUtil.getAllDrawRecordIds());

        // Rows without an image path are left in place.
        DrawRecord d = insert("d", null);
        DrawRecordDbUtil.deleteByIds(Collections.singletonList(d.id));
        assertEquals(Arrays.asList(c.id, d.id), DrawRecordDbUtil.getAllDrawRecordIds());

        // Listed together with c, d is removed as well: c's file is gone and the count ends at 0.
        DrawRecordDbUtil.deleteByIds(Arrays.asList(c.id, d.id));
        assertFalse(fileC.exists());
        assertEquals(0, DrawRecordDbUtil.getDrawRecordsCount());
    }

    @Test
    public void recordDeletesReplacedFileAndKeepsDrawingDataAsJson() throws IOException {
        File old = newFile("old.png"), current = newFile("new.png");
        DrawRecord record = new DrawRecord();
        record.setImgFilePath(old.getPath());
        // Setting the same path twice must not delete the file, since nothing is being replaced.
        record.setImgFilePath(old.getPath());
        assertTrue(old.exists());
        // Setting a different path deletes the file the previous path named and leaves the new one
        // in place.
        record.setImgFilePath(current.getPath());
        assertFalse(old.exists());
        assertTrue(current.exists());

        DrawingStep step = new DrawingStep();
        step.brush = PenBrush.class.getName();
        // The values stay exact through JSON: a negative ARGB int and floats with short binary
        // fractions (7.5, 2.25, 40.5), so exact comparison holds.
        step.color = 0xFF112233;
        step.size = 7.5f;
        step.eraser = true;
        step.points.addAll(Arrays.asList(1f, 2.25f, 30f, 40.5f));
        DrawingData data = new DrawingData();
        data.steps.add(step);
        record.setDrawingData(data);
        DrawingStep back = record.getDrawingData().steps.get(0);
        assertEquals(step.brush, back.brush);
        assertEquals(step.color, back.color);
        assertEquals(step.size, back.size, 0);
        assertTrue(back.eraser);
        assertEquals(step.points, back.points);

        // Truncated JSON makes getDrawingData return null rather than throw.
        record.setDrawData("{\"steps\": 5");
        assertNull(record.getDrawingData());
    }
}

/*
 * Room entity for one saved drawing: its type, name, background, material, a path to an image
 * file, and the drawing itself stored as a JSON string. The isSelected flag from SelBean is kept
 * out of the table. getDrawingData and setDrawingData convert between that string and a
 * DrawingData model. setImgFilePath deletes the old image file from disk when another path
 * replaces it, so each row owns its image file.
 */
package com.lanridor.drawingview.db;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.FileUtils;
import com.lanridor.drawingview.model.DrawingData;
import com.lanridor.jsonmodel.JsonModelParser;

import java.util.Objects;

import org.json.JSONObject;

import stark.common.basic.bean.SelBean;

@Entity(tableName = "tb_draw_record", ignoredColumns = "isSelected")
@Keep
public class DrawRecord extends SelBean {

    /**
     * Room assigns a new id on insert while this is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int type;

    private String imgFilePath;

    public String name;

    private String drawData;

    public String drawBg;

    public String material;

    /**
     * Every persisted field is compared, id included, so two unsaved records (both id 0) with the
     * same content are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DrawRecord that = (DrawRecord) o;
        return id == that.id &&
                type == that.type &&
                Objects.equals(imgFilePath, that.imgFilePath) &&
                Objects.equals(name, that.name) &&
                Objects.equals(drawData, that.drawData) &&
                Objects.equals(drawBg, that.drawBg) &&
                Objects.equals(material, that.material);
    }

    public String getDrawData() {
        return drawData;
    }

    /**
     * Returns null both when nothing is stored and when parsing throws; a malformed string is only
     * logged, never reported to the caller.
     */
    public DrawingData getDrawingData() {
        if (TextUtils.isEmpty(drawData)) {
            return null;
        }
        DrawingData drawingData = null;
        try {
            JSONObject jsonObject = new JSONObject(drawData);
            drawingData = new JsonModelParser<>(DrawingData.class).parse(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawingData;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setDrawData(String drawData) {
        this.drawData = drawData;
    }

    /**
     * A null model leaves the stored string untouched instead of clearing it.
     */
    public void setDrawingData(DrawingData drawingData) {
        if (drawingData == null) {
            return;
        }
        drawData = drawingData.toJson().toString();
    }

    public void setImgFilePath(String imgFilePath) {
        // The old file is deleted only when an old path exists and differs from the new one:
        // setting the same path keeps the file, while setting null or an empty string deletes it.
        if (!TextUtils.isEmpty(this.imgFilePath)) {
            //存了文件的时候，一定要删了
            if (!this.imgFilePath.equals(imgFilePath)) {
                FileUtils.delete(this.imgFilePath);
            }
        }
        this.imgFilePath = imgFilePath;
    }
}

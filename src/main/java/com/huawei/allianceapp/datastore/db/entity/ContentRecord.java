package com.huawei.allianceapp.datastore.db.entity;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.allianceapp.beans.metadata.Content;

/**
 * One cached content item of a home page.
 */
@Entity(tableName = "contents")
public class ContentRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "cid")
    public String cid;

    @ColumnInfo(name = "data")
    public String data;

    @ColumnInfo(name = "template_id")
    public String templateId;

    @ColumnInfo(name = "column_type")
    public int columnType;

    @ColumnInfo(name = "column_weight")
    public int colWeight;

    @ColumnInfo(name = "pageId")
    public String pageId;

    /**
     * 转换到Record对象
     *
     * @param context context
     * @param content content from the server
     * @param pageId page the content belongs to
     * @return converted object
     */
    public static ContentRecord convert(Context context, Content content, String pageId) {
        ContentRecord record = new ContentRecord();
        record.cid = content.getCid();
        record.data = content.getData();
        record.templateId = content.getTemplateId();
        record.columnType = content.getColumnType();
        record.colWeight = content.getColWeight();
        record.pageId = pageId;
        return record;
    }
}

package com.huawei.allianceapp.datastore.db.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.allianceapp.beans.metadata.Template;

/**
 * One cached display template, keyed by its id.
 */
@Entity(tableName = "templates")
public class TemplateRecord {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "updateTime")
    public Long updateTime;

    /**
     * 转换到Record对象
     *
     * @param template template from the server
     * @return converted object, null for a template without id
     */
    public static TemplateRecord convert(Template template) {
        if (template == null || TextUtils.isEmpty(template.getId())) {
            return null;
        }
        TemplateRecord record = new TemplateRecord();
        record.id = template.getId();
        record.content = template.getContent();
        record.updateTime = template.getUpdateTime();
        return record;
    }
}

/*
 * Defines a Room entity for the "arfiles" table whose only column, path, is also its non-null
 * primary key, and a factory that builds a row from a file path.
 */
package com.huawei.allianceapp.datastore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.allianceapp.StringUtils;

/**
 * ArFile文件记录表
 */
@Entity(tableName = "arfiles")
public class ArFileRecord {
    // 文件路径
    @PrimaryKey
    @ColumnInfo(name = "path")
    @NonNull
    public String path;

    /**
     * 转换到Record对象
     * @param filePath file path
     * @return converted object
     */
    public static ArFileRecord convert(String filePath) {
        // A path that StringUtils.isEmpty rejects gives null instead of a record, so callers must
        // check the result before inserting it.
        if (StringUtils.isEmpty(filePath)) {
            return null;
        }
        ArFileRecord generatorArResult = new ArFileRecord();
        generatorArResult.path = filePath;
        return generatorArResult;
    }
}

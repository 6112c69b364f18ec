/*
 * Room entity for table settingsinfo: the non-null primary key uid allows one row per user, with
 * settings and sync kept as plain strings.
 */
package com.huawei.allianceapp.datastore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user's settings and their sync state.
 */
@Entity(tableName = "settingsinfo")
public class SettingsRecord {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "settings")
    public String settings;

    @ColumnInfo(name = "sync")
    public String sync;
}

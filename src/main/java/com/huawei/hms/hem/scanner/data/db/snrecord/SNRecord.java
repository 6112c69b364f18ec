/*
 * Room entity for the SNRecord table, which by default is named after the class, holding one
 * serial number per row with its project id and a repetitive flag. The checked flag is not stored,
 * so every object Room reads back starts with it false.
 */
package com.huawei.hms.hem.scanner.data.db.snrecord;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class SNRecord {
    /**
     * An id of 0 lets the database assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int snRecordId;
    private String projectId;
    private String snNumber;
    /**
     * The default only affects the column's schema; inserts always bind this flag explicitly as 1
     * or 0.
     */
    @ColumnInfo(defaultValue = "false")
    private boolean repetitive;
    @Ignore
    private boolean checked = false;

    public String getProjectId() {
        return projectId;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public int getSnRecordId() {
        return snRecordId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isRepetitive() {
        return repetitive;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRepetitive(boolean repetitive) {
        this.repetitive = repetitive;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public void setSnRecordId(int snRecordId) {
        this.snRecordId = snRecordId;
    }
}

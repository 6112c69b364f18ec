/*
 * Room data-access interface for the teaminfo table: look up all records for a uid, or insert one
 * record.
 */
package com.huawei.allianceapp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;

import java.util.List;

@Dao
public interface TeamInfoDao {
    @Query("SELECT * FROM teaminfo WHERE uid=:uid")
    List<TeamInfoRecord> findByUid(String uid);

    /**
     * Conflict strategy 1 is Room's REPLACE, so inserting a record whose key already exists
     * overwrites the stored row.
     */
    @Insert(onConflict = 1)
    void insertTeamInfo(TeamInfoRecord teamInfoRecord);
}

package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;

import java.util.List;

/**
 * Team info record access.
 */
@Dao
public interface TeamInfoRecordDao {
    /**
     * Insert team info record.
     *
     * @param record Team info record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TeamInfoRecord record);

    /**
     * Inquire team info according to its uid.
     *
     * @param uid Uid.
     * @return Team info inquired.
     */
    @Query("SELECT * FROM teaminfo WHERE uid=:uid")
    List<TeamInfoRecord> findByUid(String uid);
}

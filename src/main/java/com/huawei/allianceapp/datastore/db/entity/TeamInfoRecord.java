package com.huawei.allianceapp.datastore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.alliance.oauth.beans.TeamBean;

/**
 * The team a user last chose, keyed by the user's hashed id.
 */
@Entity(tableName = "teaminfo")
public class TeamInfoRecord {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "team_id")
    public String teamId;

    /**
     * 转换到Record对象
     *
     * @param uid user id, already hashed
     * @param team chosen team
     * @return converted object
     */
    public static TeamInfoRecord convert(String uid, TeamBean team) {
        TeamInfoRecord record = new TeamInfoRecord();
        record.uid = uid;
        record.teamId = team == null ? null : team.getId();
        return record;
    }
}

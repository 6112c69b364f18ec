/*
 * Stores and reads team records, each a uid and a team id, in the teaminfo table through Room.
 * insertTeamInfo writes one record inside a transaction, and findByUid returns every row whose uid
 * matches as new TeamInfoRecord objects. Both first assert that no suspending transaction is
 * active. The insertion adapter is built once in the constructor and reused for every insert.
 */
package com.huawei.allianceapp;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TeamInfoDaoImpl implements TeamInfoDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TeamInfoRecord> __insertionAdapterOfTeamInfoRecord;

    public TeamInfoDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // bind fills placeholder 1 with uid and placeholder 2 with teamId, matching the column
        // order in createQuery; a null field is bound as SQL NULL.
        this.__insertionAdapterOfTeamInfoRecord = new EntityInsertionAdapter<TeamInfoRecord>(roomDatabase) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, TeamInfoRecord teamInfoRecord) {
                String uid = teamInfoRecord.uid;
                if (uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, uid);
                }
                String teamId = teamInfoRecord.teamId;
                if (teamId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, teamId);
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key replace it instead of
                // failing; which columns form the key is set by the table, not here.
                return "INSERT OR REPLACE INTO `teaminfo` (`uid`,`team_id`) VALUES (?,?)";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Both columns are plain strings, so no type converters are listed.
        return Collections.emptyList();
    }

    @Override
    public void insertTeamInfo(TeamInfoRecord teamInfoRecord) {
        this.__db.assertNotSuspendingTransaction();
        // The finally block always ends the transaction; setTransactionSuccessful is reached only
        // if insert returns normally, and without it the insert is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTeamInfoRecord.insert(teamInfoRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TeamInfoRecord> findByUid(String uid) {
        // With a null uid, NULL is bound, and in SQL uid = NULL matches no row, so the result is
        // an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM teaminfo WHERE uid=?", 1);
        if (uid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name once, so their order under SELECT * does not matter; a
            // missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "team_id");
            // The row count only presizes the list.
            ArrayList<TeamInfoRecord> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                TeamInfoRecord teamInfoRecord = new TeamInfoRecord();
                if (query.isNull(columnIndexOrThrow)) {
                    teamInfoRecord.uid = null;
                } else {
                    teamInfoRecord.uid = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    teamInfoRecord.teamId = null;
                } else {
                    teamInfoRecord.teamId = query.getString(columnIndexOrThrow2);
                }
                arrayList.add(teamInfoRecord);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws; after release
            // the query object must not be used again.
            query.close();
            acquire.release();
        }
    }
}

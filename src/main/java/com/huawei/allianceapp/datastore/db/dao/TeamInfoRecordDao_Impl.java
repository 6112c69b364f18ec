/*
 * Room implementation of TeamInfoRecordDao over the teaminfo table, which pairs a uid with a
 * team_id. Unlike the other record classes there is no numeric id and no delete statement: the
 * constructor only builds an insert-or-replace adapter, and lookups go through a pooled query
 * keyed by uid. Each insert runs in its own transaction; findByUid copies every matching row into
 * a new TeamInfoRecord and frees the cursor and the query in finally.
 */
package com.huawei.allianceapp.datastore.db.dao;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamInfoRecordDao_Impl implements TeamInfoRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TeamInfoRecord> __insertionAdapterOfTeamInfoRecord;

    public TeamInfoRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTeamInfoRecord = new EntityInsertionAdapter<TeamInfoRecord>(__db) {
            @Override
            public String createQuery() {
                // Both values bind straight through with no nullif, so uid is stored exactly as
                // given; OR REPLACE overwrites any row that clashes on whatever unique key the
                // table defines.
                return "INSERT OR REPLACE INTO `teaminfo` (`uid`,`team_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeamInfoRecord value) {
                if (value.uid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uid);
                }
                if (value.teamId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.teamId);
                }
            }
        };
    }

    @Override
    public void insert(TeamInfoRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTeamInfoRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TeamInfoRecord> findByUid(String uid) {
        // A null uid binds NULL, which equality never matches in SQL, so the result is then an
        // empty list; otherwise every row with that exact uid comes back.
        final String _sql = "SELECT * FROM teaminfo WHERE uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
            final List<TeamInfoRecord> _result = new ArrayList<TeamInfoRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TeamInfoRecord _item;
                _item = new TeamInfoRecord();
                // Null columns stay null on the record instead of being read as strings.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _item.uid = null;
                } else {
                    _item.uid = _cursor.getString(_cursorIndexOfUid);
                }
                if (_cursor.isNull(_cursorIndexOfTeamId)) {
                    _item.teamId = null;
                } else {
                    _item.teamId = _cursor.getString(_cursorIndexOfTeamId);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because both fields are strings, so no type converter is involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

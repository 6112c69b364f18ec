/*
 * Room implementation of an access interface with no methods, so it only reports needing no type
 * converters.
 */
package com.huawei.allianceapp.datastore.db.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsRecordDao_Impl implements SettingsRecordDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

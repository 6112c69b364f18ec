package com.huawei.allianceapp;

import android.content.Context;

/**
 * Loads a page of the events the user attended (my events).
 */
public interface AttendListModel {
    void loadAttendActivities(Context context, int pageIndex, long token, AttendActivityCallback callback);
}

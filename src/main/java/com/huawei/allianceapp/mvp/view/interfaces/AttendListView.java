/*
 * View contract showing attend activities with a remaining-hour count, a loading indicator, or an
 * empty state.
 */
package com.huawei.allianceapp.mvp.view.interfaces;

import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

public interface AttendListView {
    void showAttendActivities(List<AttendActivityInfo> models, long remainHour);

    void showLoading();

    void hideLoading();

    void showEmptyView();
}

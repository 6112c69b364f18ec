/*
 * Forwards page queries to the AttendActivityLoader model and receives its results through
 * AttendActivityCallback, turning them into view calls. Each callback is dropped once detachView
 * has cleared the view.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

/**
 * Presenter of the my-events list: loads pages through AttendActivityLoader and hands them to the
 * page (AttendCallback) while it is attached.
 */
public class AttendActivityPresenter implements MvpPresenter<AttendCallback>, AttendActivityCallback {
    private final AttendListModel model = new AttendActivityLoader();

    private AttendCallback view;

    public AttendActivityPresenter(AttendCallback view) {
        this.view = view;
    }

    @Override
    public void attachView(AttendCallback view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void queryAttendList(Context context, int pageIndex, long token) {
        model.loadAttendActivities(context, pageIndex, token, this);
    }

    /**
     * Shows the loading state first.
     */
    public void reloadAttendList(Context context, int pageIndex, long token) {
        if (view != null) {
            // onRefresh runs before the query, so the page enters its refresh state before any
            // loader callback can arrive.
            view.onRefresh();
        }
        queryAttendList(context, pageIndex, token);
    }

    @Override
    public void onActivitiesLoaded(List<AttendActivityInfo> results, int totalPage, long total) {
        if (view != null) {
            view.onAttendListLoaded(results, totalPage, total);
        }
    }

    @Override
    public void onLoadStarted() {
        if (view != null) {
            view.onLoading();
        }
    }

    @Override
    public void onLoadFailed() {
        if (view != null) {
            // A failed load only ends the loading state through onLoaded; the page gets no
            // separate error call.
            view.onLoaded();
        }
    }
}

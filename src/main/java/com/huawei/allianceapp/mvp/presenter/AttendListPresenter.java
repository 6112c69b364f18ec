/*
 * Loads a developer's attended activities through AttendListModelImpl and shows only those
 * attended within the last 90 days. The presenter passes itself to the model as the
 * AttendListListener, so results come back through onLoadComplete, onLoadFailed and
 * onListReceived. Each callback returns early when the base presenter reports no attached view.
 * Calls go to view2, the view given to the constructor, which is never passed to setView.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;
import com.huawei.allianceapp.mvp.base.AllianceBasePresenter;
import com.huawei.allianceapp.mvp.listener.AttendListListener;
import com.huawei.allianceapp.mvp.model.AttendListModel;
import com.huawei.allianceapp.mvp.model.impl.AttendListModelImpl;
import com.huawei.allianceapp.mvp.view.interfaces.AttendListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendListPresenter extends AllianceBasePresenter<AttendListView> implements AttendListListener {
    public static final String logTag = AttendListPresenter.class.getSimpleName();

    public AttendListModel model;

    public AttendListView view2;

    public AttendListPresenter(AttendListView view) {
        this.view2 = view;
        model = new AttendListModelImpl();
    }

    /**
     * The empty view is requested as soon as the model call returns, whether or not onListReceived
     * has delivered a list by then.
     */
    public void loadAttendList(Context context, long developId) {
        model.loadAttendList(context, developId, this);
        showEmpty();
    }

    @Override
    public void onLoadComplete() {
        if (!isViewAttached()) {
            return;
        }

        view2.hideLoading();
    }

    @Override
    public void onLoadFailed() {
        if (!isViewAttached()) {
            return;
        }

        view2.hideLoading();
    }

    @Override
    public void onListReceived(List<AttendActivityInfo> attendActivityInfos, long developId) {
        if (!isViewAttached()) {
            return;
        }

        // The developer id from the model is passed through unchanged with the filtered list.
        view2.showAttendActivities(filterValidAttends(attendActivityInfos), developId);
    }

    public void showEmpty() {
        if (!isViewAttached()) {
            return;
        }

        view2.showEmptyView();
    }

    /**
     * Returns a new list and never null. A null input gives an empty list, and records missing a
     * name, start, end or attend time are dropped. The rest are kept only if their attend time,
     * converted from UTC to local, falls strictly after now minus 90 days.
     */
    public final List<AttendActivityInfo> filterValidAttends(List<AttendActivityInfo> activityInfos) {
        List<AttendActivityInfo> validActivity = new ArrayList<>();
        if (activityInfos == null) {
            return validActivity;
        }

        // Now goes through the same yyyy-MM-dd HH:mm:ss text form as the attend times, so both
        // sides are compared at whole seconds.
        String currentDateTimeStr = TimeUtil.getCurrentDateTime();
        Date currentDate = TimeUtil.parseDate(currentDateTimeStr, "yyyy-MM-dd HH:mm:ss");
        // Example: with now at day 100 the cutoff is day 10 at the same clock time; an attend time
        // exactly equal to the cutoff is dropped because the check below is strictly greater.
        Date attendExpDate = TimeUtil.subtractDays(currentDate, 90);

        for (AttendActivityInfo activityInfo : activityInfos) {
            if (TextUtils.isEmpty(activityInfo.getActivityName())
                    || TextUtils.isEmpty(activityInfo.getStartTime())
                    || TextUtils.isEmpty(activityInfo.getEndTime())
                    || TextUtils.isEmpty(activityInfo.getAttendTime())) {
                AlianceAppLog.d(logTag, " activity or startTime or endTime or attendTime is null");
                continue;
            }

            try {
                // 时间转换
                String attendDate = TimeUtil
                        .convertUtcToLocal(activityInfo.getAttendTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                Date attendDateObj = TimeUtil.parseDate(attendDate, "yyyy-MM-dd HH:mm:ss");

                // 签到时间在最近 90 天以内
                if (attendDateObj.compareTo(attendExpDate) > 0) {
                    validActivity.add(activityInfo);
                }
            } catch (ParseException e) {
                // A record whose attend time cannot be converted or parsed is logged and left out,
                // and the loop goes on with the next record.
                AlianceAppLog.e(logTag, "failed to convert the UTC time to local time");
            }
        }

        return validActivity;
    }
}

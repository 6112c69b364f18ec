/*
 * Loads the course page's floors and reports progress through a status LiveData. loadCourses
 * checks connectivity and then asks a course floor processor to fetch all floor data, routing the
 * result to handleFloorData. handleFloorData checks connectivity again, validates the response,
 * maps it into floors and posts a status. Status values reach observers only after
 * getStatusLiveData has created the LiveData, so an observer must call it before loading starts.
 */
package com.huawei.allianceapp.course.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.CourseFloorMapper;
import com.huawei.allianceapp.CourseFloorProcessor;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.course.beans.CourseTotalFloorDataInfo;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.PageViewModel;

public class CoursePageViewModel extends PageViewModel {

    public CourseFloorMapper converter;

    // Load status: 5 no network, 3 invalid data, 4 floors loaded
    public MutableLiveData<Integer> statusLiveData;

    public void loadCourses() {
        // Without a network the fetch is skipped entirely.
        if (!NetworkUtils.isNetworkAvailable(AllianceApplication.getInstance().getApplicationContext())) {
            postStatus(5);
            return;
        }
        CourseFloorProcessor operator = new CourseFloorProcessor();
        operator.fetchTotalFloorData(courseTotalFloorDataInfo -> handleFloorData(courseTotalFloorDataInfo));
    }

    public MutableLiveData<Integer> getStatusLiveData() {
        // The LiveData is created lazily on first request, and the same instance is returned
        // afterward.
        if (statusLiveData == null) {
            statusLiveData = new MutableLiveData<>();
        }
        return statusLiveData;
    }

    public final Void handleFloorData(CourseTotalFloorDataInfo courseTotalFloorDataInfo) {
        // Connectivity is checked again because it may drop while the fetch is in flight.
        if (!NetworkUtils.isNetworkAvailable(AllianceApplication.getInstance().getApplicationContext())) {
            postStatus(5);
            return null;
        }
        // An error code of -1, a missing response or an empty floor list each count as invalid
        // data.
        if (courseTotalFloorDataInfo.getErrCode() == -1 || courseTotalFloorDataInfo.getCourseInformationRsp() == null || CollectionUtils.isEmpty(courseTotalFloorDataInfo.getCourseInformationRsp().getFloorList())) {
            postStatus(3);
        } else {
            // When the floor list is present but the return code is not zero, nothing is mapped
            // and no status is posted.
            if (courseTotalFloorDataInfo.getCourseInformationRsp().getRetCode() == 0) {
                // A new mapper is made for each successful response and kept in the converter
                // field.
                converter = new CourseFloorMapper();
                floors.setValue(converter.mapFloors(courseTotalFloorDataInfo));
                postStatus(4);
            }
        }
        return null;
    }

    public final void postStatus(int statusCode) {
        // postValue lets a status be posted from any thread; a code posted before the LiveData
        // exists is dropped.
        if (statusLiveData != null) {
            statusLiveData.postValue(statusCode);
        }
    }
}

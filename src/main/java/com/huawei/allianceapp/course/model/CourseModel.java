/*
 * Fetches the course information through a CourseInformationProcessor and turns each floor's raw
 * JSON into a typed bean before handing the result on. fetchTotalFloorData starts the request, and
 * the processor reports back through a Callback. On success, convertFloors runs parseFloorData on
 * every floor, which stores the typed object as that floor's real data. Whatever the outcome, the
 * caller's function receives one CourseTotalFloorDataInfo holding either an error code or the
 * converted response.
 */
package com.huawei.allianceapp.course.model;

import com.google.gson.JsonElement;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.gson.GsonUtils;
import com.huawei.allianceapp.course.beans.CourseConfigFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseFloorListInfo;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.allianceapp.course.beans.CourseLiveFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseMarketFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseTotalFloorDataInfo;
import com.huawei.allianceapp.course.beans.StudyPathFloorInfo;
import com.huawei.allianceapp.course.processor.CourseInformationProcessor;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.function.Function;

/**
 * Loads the course information and parses the data of its floors.
 *
 */
public class CourseModel {
    /**
     * Shared by every fetchTotalFloorData call on this model; each call starts its own request
     * through it.
     */
    public final CourseInformationProcessor processor = new CourseInformationProcessor();

    public static void parseFloorData(CourseFloorListInfo floorInfo) {
        JsonElement jsonElement = floorInfo.getFloorData();
        // The floor type picks the bean class the JSON object is parsed into; any other type
        // leaves the real floor data untouched, so the view-model builders later find nothing they
        // accept.
        switch (floorInfo.getFloorType()) {
            case "studyPath":
                floorInfo.setRealFloorData(
                        GsonUtils.getObject(
                                jsonElement.getAsJsonObject().toString(), StudyPathFloorInfo.class));
                break;
            case "courseList":
                floorInfo.setRealFloorData(
                        GsonUtils.getObject(
                                jsonElement.getAsJsonObject().toString(), CourseConfigFloorDataInfo.class));
                break;
            case "marketingFloor":
                floorInfo.setRealFloorData(
                        GsonUtils.getObject(
                                jsonElement.getAsJsonObject().toString(), CourseMarketFloorDataInfo.class));
                break;
            case "liveList":
                // For live floors the wrapper bean is parsed, but only its value is stored as the
                // real floor data, not the wrapper itself.
                floorInfo.setRealFloorData(
                        GsonUtils.getObject(
                                jsonElement.getAsJsonObject().toString(), CourseLiveFloorDataInfo.class).getValue());
                break;
            default:
                break;
        }
    }

    public final CourseInformationRsp convertFloors(CourseInformationRsp courseInformation) {
        // Null responses and responses without floors are returned as they are, with nothing
        // parsed.
        if (courseInformation == null || CollectionUtils.isEmpty(courseInformation.getFloorList())) {
            return courseInformation;
        }
        // Each floor is converted in place, so the returned object is the same instance that was
        // passed in.
        courseInformation.getFloorList().forEach(CourseModel::parseFloorData);
        return courseInformation;
    }

    /**
     * fetchTotalFloorData
     * @param callback the callback
     */
    public void fetchTotalFloorData(Function<CourseTotalFloorDataInfo, Void> callback) {
        final CourseTotalFloorDataInfo totalData = new CourseTotalFloorDataInfo();
        processor.requestCourseInformation(new Callback<CourseInformationRsp>() {
            @Override
            public void onFailure(int errCode) {
                super.onFailure(errCode);
                totalData.setErrCode(errCode);
                callback.apply(totalData);
            }

            @Override
            public void onSuccess(CourseInformationRsp courseInformationRsp) {
                super.onSuccess(courseInformationRsp);
                // A return code of -1 is handled like a failure: only the error code is set and no
                // response is attached, so the caller sees no floors.
                if (courseInformationRsp.getRetCode() == -1) {
                    totalData.setErrCode(courseInformationRsp.getRetCode());
                } else {
                    CourseInformationRsp result = convertFloors(courseInformationRsp);
                    totalData.setCourseInformationRsp(result);
                }
                // The callback runs once here whichever branch was taken, just as it does once on
                // failure.
                callback.apply(totalData);
            }
        });
    }
}

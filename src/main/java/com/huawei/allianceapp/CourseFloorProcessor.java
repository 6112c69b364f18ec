/*
 * Turns the course information response into typed floor objects and reports the result through a
 * callback. fetchTotalFloorData asks the CourseInformationProcessor for the response. On success,
 * processFloorList walks the floor list and has parseFloorData turn each floor's raw JSON into a
 * bean chosen by its floor type. Error codes or the processed response go into one
 * CourseTotalFloorDataInfo, which is handed to the caller's function. Floors are changed in place,
 * so the response that comes back is the same object that went in.
 */
package com.huawei.allianceapp;

import com.google.gson.JsonElement;
import com.huawei.allianceapp.course.beans.CourseConfigFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseFloorListInfo;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.allianceapp.course.beans.CourseLiveFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseMarketFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseTotalFloorDataInfo;
import com.huawei.allianceapp.course.beans.StudyPathFloorInfo;

import java.util.function.Function;

/**
 * 课程楼层数据处理类
 */
public class CourseFloorProcessor {
    /**
     * Remote source shared by every fetchTotalFloorData call on this processor.
     */
    public final CourseInformationProcessor courseRemote = new CourseInformationProcessor();

    /**
     * 解析响应中每个楼层的数据
     */
    public final CourseInformationRsp processFloorList(CourseInformationRsp courseInformationRsp) {
        // A null response, or one whose floor list CollectionUtils.isEmpty judges empty, is
        // returned as it is and no floor is parsed.
        if (courseInformationRsp == null || CollectionUtils.isEmpty(courseInformationRsp.getFloorList())) {
            return courseInformationRsp;
        }

        // 遍历处理每个楼层数据
        courseInformationRsp.getFloorList().forEach(CourseFloorProcessor::parseFloorData);
        return courseInformationRsp;
    }

    /**
     * 处理信息流数据的方法，将楼层数据转换为具体的对象
     */
    public static void parseFloorData(CourseFloorListInfo courseFloorListInfo) {
        // The floor JSON is taken as an object and turned back into a string for GsonUtils. Each
        // known type therefore needs floorData to be a JSON object, or getAsJsonObject throws.
        JsonElement floorData = courseFloorListInfo.getFloorData();
        String type = courseFloorListInfo.getFloorType();
        switch (type) {
            case "liveList":
                CourseLiveFloorDataInfo courseLiveFloorDataInfo;
                courseLiveFloorDataInfo = GsonUtils.getObject(floorData.getAsJsonObject().toString(),
                        CourseLiveFloorDataInfo.class);
                // Only the live floor stores an inner value, its bean's getValue. The other three
                // types store the parsed bean itself, so readers of realFloorData get a different
                // shape per type.
                courseFloorListInfo.setRealFloorData(courseLiveFloorDataInfo.getValue());
                break;
            case "marketingFloor":
                CourseMarketFloorDataInfo courseMarketFloorDataInfo;
                courseMarketFloorDataInfo = GsonUtils.getObject(floorData.getAsJsonObject().toString(),
                        CourseMarketFloorDataInfo.class);
                courseFloorListInfo.setRealFloorData(courseMarketFloorDataInfo);
                break;
            case "courseList":
                CourseConfigFloorDataInfo courseConfigFloorDataInfo;
                courseConfigFloorDataInfo = GsonUtils.getObject(floorData.getAsJsonObject().toString(),
                        CourseConfigFloorDataInfo.class);
                courseFloorListInfo.setRealFloorData(courseConfigFloorDataInfo);
                break;
            case "studyPath":
                StudyPathFloorInfo studyPathFloorInfo;
                studyPathFloorInfo = GsonUtils.getObject(floorData.getAsJsonObject().toString(),
                        StudyPathFloorInfo.class);
                courseFloorListInfo.setRealFloorData(studyPathFloorInfo);
                break;
            // Any other floor type keeps whatever realFloorData it already had.
            default:
                break;
        }
    }

    /**
     * 获取信息流数据的方法
     *
     * @param callback 回调函数，用于接收处理结果
     */
    public void fetchTotalFloorData(Function<CourseTotalFloorDataInfo, Void> callback) {
        // One result holder per fetch. This method sets either an error code or the processed
        // response on it, not both.
        CourseTotalFloorDataInfo totalFloorData = new CourseTotalFloorDataInfo();

        courseRemote.fetchCourseInformation(new ResultCallback<CourseInformationRsp>() {
            @Override
            public void onFailure(int errorCode) {
                super.onFailure(errorCode);
                totalFloorData.setErrCode(errorCode);
                callback.apply(totalFloorData);
            }

            @Override
            public void onSuccess(CourseInformationRsp response) {
                super.onSuccess(response);

                // A retCode of -1 counts as a failure even though the call succeeded. For example,
                // retCode -1 gives errCode -1 and no response, while retCode 0 gives the parsed
                // response.
                if (response.getRetCode() == -1) {
                    totalFloorData.setErrCode(response.getRetCode());
                } else {
                    CourseInformationRsp courseInformationRsp = CourseFloorProcessor.this.processFloorList(response);
                    totalFloorData.setCourseInformationRsp(courseInformationRsp);
                }

                // Both branches reach this call, so the callback runs once per success, as it does
                // once in onFailure. Its Void result is ignored.
                callback.apply(totalFloorData);
            }
        });
    }
}

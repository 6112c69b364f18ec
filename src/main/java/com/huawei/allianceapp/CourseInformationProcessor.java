/*
 * Fetches course information off the main thread and reports it through a ResultCallback. An
 * AsyncTask runs the repository call on the shared network executor. Its result reaches
 * onPostExecute on the main thread, where a response becomes onSuccess and a missing one becomes
 * onFailure with code -1.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.handlers.FacadeNetHandler;

/**
 * CourseInformationProcessor
 *
 */
public class CourseInformationProcessor {
    /**
     * Repository singleton that performs the network request for each fetch.
     */
    public final FacadeNetHandler repository = FacadeNetHandler.getInstance();

    /**
     * 获取课程信息
     *
     * @param resultCallback 结果回调
     */
    public void fetchCourseInformation(ResultCallback<CourseInformationRsp> resultCallback) {
        // Submitted with executeOnExecutor to the network pool, so the task does not queue behind
        // others on AsyncTask's default serial executor.
        new AsyncTask<Void, Void, CourseInformationRsp>() {
            @Override
            public CourseInformationRsp doInBackground(Void... voids) {
                try {
                    return repository.getCourseInformation();
                } catch (AllianceAppException e) {
                    // An AllianceAppException is only logged; the task then returns null, which
                    // onPostExecute reports as a failure.
                    AppLog.logDebug("CourseInformationProcessor", "getCourseInformation response server http failed");
                }

                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(CourseInformationRsp courseInformationRsp) {
                if (courseInformationRsp == null) {
                    AppLog.logDebug("CourseInformationProcessor", "getCourseInformation response is null.");
                    if (resultCallback != null) {
                        resultCallback.onFailure(-1);
                    }

                    return;
                }

                resultCallback.onSuccess(courseInformationRsp);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }
}

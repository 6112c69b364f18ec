/*
 * Fetches the course information on the network thread pool through an AsyncTask and reports the
 * outcome to a Callback. doInBackground calls the net handler and turns a failed request into
 * null. onPostExecute, which AsyncTask runs on the main thread, maps null to onFailure(-1) and any
 * other response to onSuccess.
 */
package com.huawei.allianceapp.course.processor;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.allianceapp.handlers.FacadeNetHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * Loads the course information from the server on the network executor.
 *
 */
public class CourseInformationProcessor {
    private static final String TAG = "CourseInformationProcessor";

    public final FacadeNetHandler netHandler = FacadeNetHandler.getInstance();

    public void requestCourseInformation(Callback<CourseInformationRsp> listener) {
        new AsyncTask<Void, Void, CourseInformationRsp>() {
            @Override
            public CourseInformationRsp doInBackground(Void... params) {
                try {
                    return netHandler.getCourseInformation();
                } catch (AllianceAppException e) {
                    AlianceAppLog.logDebug(TAG, "getCourseInformation response server http failed");
                    return null;
                }
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public void onPostExecute(CourseInformationRsp rsp) {
                if (rsp == null) {
                    AlianceAppLog.logDebug(TAG, "getCourseInformation response is null.");
                    // With a null listener the result is dropped without any callback.
                    if (listener != null) {
                        listener.onFailure(-1);
                    }
                } else if (listener != null) {
                    listener.onSuccess(rsp);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }
}

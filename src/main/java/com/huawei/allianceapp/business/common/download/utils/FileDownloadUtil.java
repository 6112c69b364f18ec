/*
 * Streams an HTTP response body onto the end of a local file, so an interrupted download can
 * resume where the file's current length leaves off. Each chunk is checked against the caller's
 * IDownloadUtil limit before it is written, and its size is reported to an optional progress
 * callback.
 */
package com.huawei.allianceapp.business.common.download.utils;

import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.IDownloadUtil;
import com.huawei.allianceapp.business.common.download.callback.IDownloadProgressCallback;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public abstract class FileDownloadUtil {
    private static final String TAG = "FileDownloadUtil";

    /**
     * Appends the response body to the file at filePath.
     *
     * @return 0 on failure, 1 when the whole body was written, 2 when the size limit was reached
     */
    public static int downloadFile(ResponseBody responseBody, String filePath,
            IDownloadProgressCallback progressCallback, IDownloadUtil downloadUtil) {
        File file;
        if (TextUtils.isEmpty(filePath)) {
            AlianceAppLog.logDebug(TAG, "filePath is empty");
            return 0;
        }
        file = new File(filePath);
        // The existing length is the resume offset, e.g. a file already holding 4096 bytes
        // receives new data from byte 4096 onward.
        long downloadedLength = file.length();
        InputStream inputStream = null;
        RandomAccessFile accessFile = null;
        try {
            // "rwd" mode writes file content synchronously to storage on each write.
            accessFile = new RandomAccessFile(file, "rwd");
            accessFile.seek(downloadedLength);
            // responseBody and downloadUtil must be non-null; a NullPointerException is not among
            // the caught exceptions and propagates.
            inputStream = responseBody.getInputStream();
            byte[] bytes = new byte[2048];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                downloadedLength += len;
                // The limit is tested on the total including the pending chunk, which is then
                // discarded, e.g. 209,715,000 existing bytes plus a 2048-byte chunk gives
                // 209,717,048, at least the 200 MiB limit, so 2 is returned without writing it.
                if (downloadUtil.hasEnoughSpace(downloadedLength)) {
                    return 2;
                }
                accessFile.write(bytes, 0, len);
                if (progressCallback != null) {
                    // The callback gets this chunk's byte count, not a running total or
                    // percentage.
                    progressCallback.onProgress(len);
                }
            }
            return 1;
        } catch (FileNotFoundException e) {
            AlianceAppLog.logDebug(TAG, "file not found exception");
        } catch (IOException e) {
            AlianceAppLog.logDebug(TAG, "io exception");
        } finally {
            // The finally block closes both resources on every outcome, including the early return
            // of 2 and the normal return of 1.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AlianceAppLog.logWarning(TAG, "inputStream close exception");
                }
            }
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    AlianceAppLog.logWarning(TAG, "accessFile close exception");
                }
            }
        }
        return 0;
    }
}

// Stand-in for the HMS scan kit's camera view (a device). There is no camera here: the text of a
// code read by some other means is handed in through onCodeRead, and while scanning runs the view
// passes it, typed by the view's code format, to the result callback.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class RemoteView extends FrameLayout {
    private final int format;
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;

    RemoteView(Context context, int format) {
        super(context);
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        callback = null;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    /** The text of one code in front of the camera; dropped while the view is paused or stopped. */
    public void onCodeRead(String text) {
        if (resumed && !paused && callback != null) {
            BarcodeFormat barcode = format == HmsScanBase.CODE128_SCAN_TYPE ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE;
            callback.onResult(new HmsScan[] {ScanUtil.toScan(barcode, text)});
        }
    }

    public static class Builder {
        private Context context;
        private int format = HmsScanBase.QRCODE_SCAN_TYPE;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, format);
        }
    }
}

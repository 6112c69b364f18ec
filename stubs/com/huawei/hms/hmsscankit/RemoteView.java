// Stand-in for the HMS scan kit's camera view (a device). There is no camera here: the picture that
// the setting scan names (-Dscan=PICTURE) stands for what it sees. Each time it starts looking
// (onResume, resumeContinuouslyScan) it reads the codes in that picture with the scan kit's ZXing
// stand-in and hands them to the result callback on the main thread; nothing when there is no
// picture or no code in it, nor while it is paused (onPause, pauseContinuouslyScan), nor while the
// app does not hold the CAMERA permission: a camera that isn't allowed sees nothing.
package com.huawei.hms.hmsscankit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class RemoteView extends FrameLayout {
    private OnResultCallback callback;

    private boolean scanning;

    RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumeContinuouslyScan();
    }

    public void onPause() {
        pauseContinuouslyScan();
    }

    public void onDestroy() {
    }

    public void pauseContinuouslyScan() {
        scanning = false;
    }

    public void resumeContinuouslyScan() {
        scanning = true;
        HmsScan[] codes = callback == null ? new HmsScan[0] : seen(getContext());
        if (codes.length > 0) {
            post(() -> {
                if (scanning) {
                    callback.onResult(codes);
                }
            });
        }
    }

    /**
     * The codes in the picture that the setting scan names, what the camera sees; none without one,
     * nor while the app lacks the camera permission.
     */
    public static HmsScan[] seen(Context context) {
        String picture = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ? System.getProperty("scan", "") : "";
        try {
            byte[] bytes = picture.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(picture));
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? new HmsScan[0] : ScanUtil.decodeWithBitmap(context, bitmap, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}

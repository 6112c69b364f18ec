package com.huawei.allianceapp;

import android.app.Activity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner's camera and decoding for the AR scan screen, with reset() to stop a running preview
 * before the screen resumes or closes.
 */
public class ScanCaptureManager extends CaptureManager {
    public ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    /**
     * Stops the preview and the inactivity timer; onResume starts them again.
     */
    public void reset() {
        onPause();
    }
}

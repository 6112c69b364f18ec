/*
 * Builds a fresh chain of scan processors for each result and feeds the result into its head. The
 * order is check-in, developer journey, face verify, then the error processor, which matches
 * everything and ends the chain. The first processor whose matches returns true handles the
 * result, and the rest are skipped.
 */
package com.huawei.allianceapp.hmsscan;

import android.app.Activity;

import com.huawei.allianceapp.hmsscan.processor.AbsScanProcessor;
import com.huawei.allianceapp.hmsscan.processor.CheckInProcessor;
import com.huawei.allianceapp.hmsscan.processor.DevJourneyProcessor;
import com.huawei.allianceapp.hmsscan.processor.ErrorScanProcessor;
import com.huawei.allianceapp.hmsscan.processor.FaceVerifyProcessor;

/**
 * chain for processing scan result
 */
public class ScanResultProcessChain {
    public static AbsScanProcessor createProcessorChain() {
        AbsScanProcessor errorProcessor = new ErrorScanProcessor(null);
        AbsScanProcessor faceVerifyProcessor = new FaceVerifyProcessor(errorProcessor);
        AbsScanProcessor devJourneyProcessor = new DevJourneyProcessor(faceVerifyProcessor);

        return new CheckInProcessor(devJourneyProcessor);
    }

    /**
     * process chain after scan returns result
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    public static void process(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        AbsScanProcessor chain = createProcessorChain();
        chain.dispatch(activity, scanResultWrapper);
    }
}

/*
 * Holds one expanded or folded flag for the device option column and flips it on each request.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Optional;

public class ScanViewModel extends ViewModel {
    /**
     * true：Expanded  false: Folded
     */
    private MutableLiveData<Boolean> expandingStates = new MutableLiveData<>(false);

    /**
     * Expand/close the expanded state of the device option column
     */
    public void expandOrCloseDevicesLayout() {
        // The flag starts false and only receives negations, so each call flips it, unless a
        // caller sets null through getExpandingStates.
        Optional.ofNullable(expandingStates.getValue()).ifPresent(v -> expandingStates.setValue(!v));
    }

    public MutableLiveData<Boolean> getExpandingStates() {
        return expandingStates;
    }

}

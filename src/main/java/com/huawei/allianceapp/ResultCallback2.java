/*
 * Callback interface whose one method receives non-null AnimationParams.
 */
package com.huawei.allianceapp;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    void onResult(@NonNull AnimationParams animationParams);
}

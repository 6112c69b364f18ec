// Stand-in for the HMS SDK's SafeIntent: the same guarded Intent copy as the secure SDK's.
package com.huawei.hms.ui;

import android.content.Intent;

public class SafeIntent extends com.huawei.secure.android.common.intent.SafeIntent {
    public SafeIntent(Intent intent) {
        super(intent);
    }
}

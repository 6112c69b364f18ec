// Stand-in for the HMS push messaging switches (a device service with no push server here):
// turning push on or off and leaving a topic complete at once.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

public final class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        return Tasks.fromResult(null);
    }

    public Task<Void> turnOffPush() {
        return Tasks.fromResult(null);
    }

    public Task<Void> unsubscribe(String topic) {
        return Tasks.fromResult(null);
    }
}

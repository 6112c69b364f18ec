/*
 * A deprecated variant of the discovery service whose final onBind returns a ModuleBinder instead
 * of the inherited RemoteBinder.
 */
package com.huawei.hmf.orb.aidl;

import android.content.Intent;
import android.os.IBinder;

import com.huawei.allianceapp.ModuleBinder;

@Deprecated
public abstract class RemoteModuleService extends RemoteDiscoveryService {
    public IBinder moduleBinder = new ModuleBinder();

    public final IBinder onBind(Intent intent) {
        return moduleBinder;
    }
}

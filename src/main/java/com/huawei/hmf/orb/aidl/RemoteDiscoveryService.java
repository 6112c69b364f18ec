/*
 * An abstract bound Service that hands out a RemoteBinder. On creation it initializes SDK and
 * module support and registers the service names its subclass supplies. Loading the class
 * registers handler classes under the connect, invoke and disconnect service names.
 */
package com.huawei.hmf.orb.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.allianceapp.ConnectHandler;
import com.huawei.allianceapp.DisconnectHandler;
import com.huawei.allianceapp.InvokeHandler;
import com.huawei.allianceapp.ModuleInitializer;
import com.huawei.allianceapp.RemoteBinder;
import com.huawei.allianceapp.RemoteServiceApi;
import com.huawei.allianceapp.SdkInitializer;
import com.huawei.allianceapp.ServiceRegistrar;
import com.huawei.allianceapp.ServiceRegistry;

import java.util.Set;

public abstract class RemoteDiscoveryService extends Service implements RemoteServiceApi {
    public RemoteBinder binder = new RemoteBinder(this);

    /**
     * Returns 0 for every name and intent.
     */
    @Override
    public int checkAccess(String name, Intent intent) {
        return 0;
    }

    public abstract Set<String> getServiceNames();

    static {
        ServiceRegistrar.getInstance().register("ConnectService", ConnectHandler.class);
        ServiceRegistrar.getInstance().register("InvokeService", InvokeHandler.class);
        ServiceRegistrar.getInstance().register("DisconnectService", DisconnectHandler.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialization happens in onCreate, before the names are registered and before any bind
        // is served.
        SdkInitializer.init(getApplication());
        ModuleInitializer.init(getApplication());

        Set<String> names = getServiceNames();

        ServiceRegistry.getInstance().registerServices(names);
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }
}

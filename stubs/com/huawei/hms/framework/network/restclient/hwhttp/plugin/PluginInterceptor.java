// Stand-in for the network SDK's plug-in interceptor: an interceptor that names itself.
package com.huawei.hms.framework.network.restclient.hwhttp.plugin;

import com.huawei.hms.framework.network.restclient.hwhttp.Interceptor;

public interface PluginInterceptor extends Interceptor {
    String pluginName();
}

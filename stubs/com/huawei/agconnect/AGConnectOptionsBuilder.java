// Stand-in for the AppGallery Connect options builder: the route policy of the instance.
package com.huawei.agconnect;

public class AGConnectOptionsBuilder {
    public AGConnectOptionsBuilder setRoutePolicy(AGCRoutePolicy routePolicy) {
        return this;
    }
}

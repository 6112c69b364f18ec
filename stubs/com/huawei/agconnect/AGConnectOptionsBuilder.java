// Stand-in for the AppGallery Connect options builder: the route policy of the instance.
package com.huawei.agconnect;

public class AGConnectOptionsBuilder {
    private AGCRoutePolicy routePolicy = AGCRoutePolicy.CHINA;

    public AGConnectOptionsBuilder setRoutePolicy(AGCRoutePolicy routePolicy) {
        this.routePolicy = routePolicy;
        return this;
    }

    AGCRoutePolicy getRoutePolicy() {
        return routePolicy;
    }
}

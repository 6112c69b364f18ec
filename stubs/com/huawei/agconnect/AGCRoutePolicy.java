// Stand-in for the AppGallery Connect route policy: the data-centre region a client talks to.
package com.huawei.agconnect;

public enum AGCRoutePolicy {
    CHINA, GERMANY, RUSSIA, SINGAPORE
}

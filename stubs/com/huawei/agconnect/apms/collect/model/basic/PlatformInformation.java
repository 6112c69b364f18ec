// Stand-in for the performance monitoring SDK's platform description (no fields used).
package com.huawei.agconnect.apms.collect.model.basic;

public class PlatformInformation {
}

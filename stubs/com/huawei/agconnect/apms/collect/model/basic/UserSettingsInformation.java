// Stand-in for the performance monitoring SDK's user settings description (no fields used).
package com.huawei.agconnect.apms.collect.model.basic;

public class UserSettingsInformation {
}

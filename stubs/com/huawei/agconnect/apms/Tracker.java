// Stand-in for the performance monitoring SDK's app-state tracker type that TrackerHolder holds;
// nothing in the tree calls a member of it.
package com.huawei.agconnect.apms;

public interface Tracker {
}

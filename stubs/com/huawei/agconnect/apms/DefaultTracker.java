// Stand-in for the performance monitoring SDK's default app-state tracker that TrackerHolder
// starts with; nothing in the tree calls a member of it.
package com.huawei.agconnect.apms;

public final class DefaultTracker implements Tracker {
}

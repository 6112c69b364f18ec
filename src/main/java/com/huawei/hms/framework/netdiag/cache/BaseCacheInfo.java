package com.huawei.hms.framework.netdiag.cache;

import java.util.List;

/**
 * A cache of timed readings: M is the reading, V the value an update is given.
 */
public abstract class BaseCacheInfo<M, V> {
    public abstract void clearCacheInfo();

    public abstract M getPeekLastInfo(boolean clear);

    public abstract List<M> searchNetInfo(long timeStamp);

    public abstract void updateCacheInfo(V value);
}

// Stand-in for the performance monitoring SDK's collected value that reports itself as a JSON array.
package com.huawei.agconnect.apms.collect.type;

public abstract class CollectableArray {
    /** The values in their fixed order; subclasses return their own JSON array type. */
    public abstract Object asJsonArray();
}

package com.huawei.allianceapp;

public interface UnaryFunction<P1, R> extends ResultMarker<R> {
    /**
     * invoke
     *
     * @param p1 param1
     * @return R
     */
    R invoke(P1 p1);
}

/*
 * Adds no fields; its constructor only passes the Context to BaseReq.
 */
package com.huawei.allianceapp.beans.http;

import android.content.Context;

/**
 * Navigation information request
 *
 */
public class GetPageReq extends BaseReq {
    public GetPageReq(Context context) {
        super(context);
    }
}

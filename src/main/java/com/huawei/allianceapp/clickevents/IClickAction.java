package com.huawei.allianceapp.clickevents;

import android.content.Context;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

/**
 * Handler for one named click action, looked up through ClickActionManager.
 */
public interface IClickAction {

    /**
     * Perform action after being clicked.
     *
     * @param context Context
     * @param contentRecord Content Record
     */
    void doClickAction(Context context, ContentRecord contentRecord);
}

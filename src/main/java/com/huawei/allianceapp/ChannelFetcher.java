package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.allianceapp.features.settings.upgrade.UpgradeHelper;
import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * Update check of the main tabs and the settings screen: UpgradeHelper's market channel check,
 * answered in the callback form each caller listens to.
 */
public final class ChannelFetcher {
    private ChannelFetcher() {
    }

    /**
     * Start-up check: the channel that offers an upgrade arrives in onResult; nothing when none
     * does.
     */
    public static void fetch(boolean needCheck, Context context, ResultCallback4<AppChannel> callback) {
        UpgradeHelper.checkMarketVersion(needCheck, context, new Callback<AppChannel>() {
            @Override
            public void onSuccess(AppChannel channel) {
                callback.onResult(channel);
            }
        });
    }

    /**
     * Check on demand: onSuccess with the new version's channel, onError when no newer version
     * or market is found.
     */
    public static void checkUpdate(boolean needCheck, Context context, ResultCallback4<AppChannel> callback) {
        UpgradeHelper.checkMarketVersion(needCheck, context, new Callback<AppChannel>() {
            @Override
            public void onSuccess(AppChannel channel) {
                callback.onSuccess(channel);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }
}

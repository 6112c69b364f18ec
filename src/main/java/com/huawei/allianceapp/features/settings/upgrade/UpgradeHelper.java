/*
 * Decides whether an upgrade should be offered and finds an installed app store to upgrade
 * through. checkMarketVersion fetches channels on the network executor and picks one that matches
 * the device vendor. Back on the main thread, it records the result in the alliance preferences
 * and stores upgrade_flag. It then calls shouldUpgrade, which reads that just-written flag back
 * through isUpgradeAllowed, so the write must come before the check.
 */
package com.huawei.allianceapp.features.settings.upgrade;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.ApkUtil;
import com.huawei.alliance.base.utils.DeviceUtil;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.beans.http.GetAppChannelRsp;
import com.huawei.allianceapp.handlers.HomePageHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.List;

public class UpgradeHelper {
    /**
     * 判断是否需要升级
     *
     * @param needCheck boolean
     * @param context   context
     * @return boolean
     */
    public static boolean shouldUpgrade(boolean needCheck, Context context) {
        // The result is exactly isUpgradeAllowed's.
        boolean upgradFlag = isUpgradeAllowed(needCheck, context);

        if (!upgradFlag) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否允许升级
     *
     * @param needCheck boolean
     * @param context   context
     * @return boolean
     */
    public static boolean isUpgradeAllowed(boolean needCheck, Context context) {
        // A missing upgrade_flag reads as false. A true flag, or needCheck false, gives true at
        // once. With flag false and needCheck true, the answer is whatever TimeUtil.isSameDay
        // returns for the stored update_first_time and the current time.
        Object upgradFlagObj = SPUtil.getAlianceValue(context, "upgrade_flag", Boolean.FALSE);
        boolean upgradFlag = (Boolean) upgradFlagObj;
        if (!upgradFlag && needCheck) {
            long currentTime = System.currentTimeMillis();
            Object firstCheckTimeObj = SPUtil.getAlianceValue(
                    context,
                    "update_first_time",
                    0L);
            // A stored value that is not a Long falls back to 0 instead of failing the cast.
            long firstCheckTime = firstCheckTimeObj instanceof Long ? (Long) firstCheckTimeObj : 0L;
            boolean sameDay = TimeUtil.isSameDay(firstCheckTime, currentTime);
            if (!sameDay) {
                return false;
            }
        }

        return true;
    }

    /**
     *判断更新
     *
     * @param needCheck boolean
     * @param context   context
     * @param callback  回调
     */
    public static synchronized void checkMarketVersion(boolean needCheck, Context context, Callback<AppChannel> callback) {
        // synchronized holds the class lock only while the task is created and queued. The fetch
        // itself runs later on the NETWORK executor, so fetches from separate calls can overlap.
        new AsyncTask<Void, Void, AppChannel>() {
            @Override
            public AppChannel doInBackground(Void... params) {
                GetAppChannelRsp channelRsp = HomePageHandler.getAppChannels();
                // A null response, or a null or empty list, yields no channel, which onPostExecute
                // treats as no new version.
                if (channelRsp == null || channelRsp.getValue() == null || channelRsp.getValue().size() == 0) {
                    AlianceAppLog.error("UpgradeHelper", "checkMarketVersion rsp data invalid");
                    return null;
                }

                List<AppChannel> channels = channelRsp.getValue();
                int size = channels.size();
                // Channels are tried in list order. The first installed one whose market package
                // matches the device vendor wins; any other installed store is passed over.
                for (int i = 0; i < size; i++) {
                    AppChannel channel = channels.get(i);
                    if (ApkUtil.isInstalled(context, channel)) {
                        if (DeviceUtil.isHuaweiDevice() && channel.getMarketPkg().equals("com.huawei.appmarket")) {
                            AlianceAppLog.info("UpgradeHelper", "checkMarketVersion market: " + channel.getMarketPkg() + " is installed");
                            return channel;
                        }

                        if (DeviceUtil.isOppoDevice() && channel.getMarketPkg().equals("com.heytap.market")) {
                            AlianceAppLog.info("UpgradeHelper", "checkMarketVersion market: " + channel.getMarketPkg() + " is installed");
                            return channel;
                        }

                        if (DeviceUtil.isXiaomiDevice() && channel.getMarketPkg().equals("com.xiaomi.market")) {
                            AlianceAppLog.info("UpgradeHelper", "checkMarketVersion market: " + channel.getMarketPkg() + " is installed");
                            return channel;
                        }
                    }
                }
                AlianceAppLog.warn("UpgradeHelper", "checkMarketVersion not found appmarket");
                return null;
            }

            @Override
            public void onPostExecute(AppChannel respChannel) {
                // context was captured from the call, so this guard only catches a null passed in.
                if (context == null) {
                    AlianceAppLog.error("UpgradeHelper", "checkMarketVersion onPostExecute context is null");
                    return;
                }

                // With no channel, the stored version name is cleared, the app is marked as having
                // no new version, and the callback gets onFailure with an empty message.
                if (respChannel == null) {
                    SPUtil.putAlianceValue(context, "new_version_name", "");
                    SPUtil.putAlianceValue(context, "has_new_version", Boolean.FALSE);
                    AlianceAppLog.info("UpgradeHelper", "checkMarketVersion onPostExecute not update");

                    if (callback != null) {
                        callback.onFailure("");
                    }
                    return;
                }

                SPUtil.putAlianceValue(context, "new_version_name", respChannel.getVersion());
                SPUtil.putAlianceValue(context, "has_new_version", Boolean.TRUE);
                AlianceAppLog.info("UpgradeHelper", "checkMarketVersion find: " + respChannel.getMarketPkg() + ", new version: " + respChannel.getVersionCode());

                int upgradeFlagStr = respChannel.getUpgradeFlag();
                // upgradeFlag 1 maps to true and any other value to false, and this overwrites
                // upgrade_flag before shouldUpgrade reads it. With 1 the callback always gets
                // onSuccess. With 0 it gets onSuccess only when needCheck is false or the same-day
                // check passes; otherwise neither callback method is called.
                boolean isUpgrade = upgradeFlagStr == 1 ? true : false;
                AlianceAppLog.info("UpgradeHelper", "checkMarketVersion upgradeFlag=" + isUpgrade);

                SPUtil.putAlianceValue(context, "upgrade_flag", isUpgrade);
                boolean isNeedUpgrade = shouldUpgrade(needCheck, context);
                if (isNeedUpgrade) {
                    if (callback != null) {
                        callback.onSuccess(respChannel);
                    }
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }
}

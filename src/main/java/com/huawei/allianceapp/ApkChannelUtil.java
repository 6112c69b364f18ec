/*
 * Builds an intent from an app channel's upgrade URL, pins it to the channel's market package and
 * returns it only if some activity resolves it. canHandleChannel is just a null test on that
 * result, so both share one parse and query path. needShowSplash compares a version code stored in
 * shared preferences with the installed one and needs no earlier call.
 */
package com.huawei.allianceapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.net.URISyntaxException;
import java.util.List;

public class ApkChannelUtil {

    /**
     * Returns null on every failure path: null context or channel, empty URL or market package, no
     * package manager, a parse or other exception, or no matching activity; otherwise the built
     * intent.
     */
    public static Intent buildChannelIntent(Context context, AppChannel channel) {
        if (context == null || channel == null) {
            AppLog.logWarning("ApkUtil", "getChannelIntent context or channel is null");
            return null;
        }
        String upgradeUrl = channel.getUpgradeUrl();
        if (TextUtils.isEmpty(upgradeUrl)) {
            AppLog.logWarning("ApkUtil", "getChannelIntent upgradeUrl is empty");
            return null;
        }

        String marketPkg = channel.getMarketPkg();
        if (TextUtils.isEmpty(marketPkg)) {
            AppLog.logWarning("ApkUtil", "getChannelIntent marketPkg is empty");
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            // The URL is percent-decoded before it is parsed as an intent: URI, so an encoded
            // upgrade URL is read in its decoded form.
            Intent intent = Intent.parseUri(Uri.decode(upgradeUrl), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Component and selector are cleared and the package is set, so resolution is limited
            // to marketPkg rather than any target named inside the URL.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage(marketPkg);
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context; the
            // next step strips every URI grant flag the parsed URI may have carried.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            IntentUtils.filterIntent(intent);

            Uri uri = intent.getData();
            String type = intent.getType();
            // Data and type are re-set through the normalizing setter only when both exist; that
            // setter lowercases the scheme and the MIME type.
            if (uri != null && StringUtils2.hasText(type)) {
                intent = intent.setDataAndTypeAndNormalize(uri, type);
            }
            List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
            // An empty query result counts as unhandled and gives null.
            return infoList.isEmpty() ? null : intent;
        } catch (URISyntaxException e) {
            AppLog.logDebug("ApkUtil", "getChannelIntent parseAndCheckIntent parse uri fail");
        } catch (ActivityNotFoundException e) {
            AppLog.logDebug("ApkUtil", "getChannelIntent parseAndCheckIntent activity not exist");
        } catch (Exception e) {
            AppLog.logDebug("ApkUtil", "getChannelIntent handle intent url fail");
        }
        return null;
    }

    public static boolean canHandleChannel(Context context, AppChannel channel) {
        return buildChannelIntent(context, channel) != null;
    }

    /**
     * 判断是否需要显示启动页
     */
    public static boolean needShowSplash(Context context) {
        if (context == null) {
            AppLog.logWarning("ApkUtil", "needShowSplash context is null");
            return false;
        }
        // -1 is the default when no version_code is stored, and that case always shows the splash.
        long oldVersionCode = (Long) SharedPrefsUtil.getAppData(context, "version_code", -1L);
        if (oldVersionCode == -1L) {
            return true;
        }
        // Example: stored 5 with installed 6 gives true; equal codes give false.
        return oldVersionCode < PackageUtils.getVersionCode(context);
    }

}

/*
 * Bridges a Context to the privacy-sign dialog flow. It unwraps the context to its Activity and,
 * if one is found, hands the check to a new PrivacySignHelper; otherwise it reports rejection.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.util.Optional;

final class PrivacyClickAction {

    /**
     * Privacy sign check
     *
     * @param context context
     * @param privacySignViewModel privacySignViewModel
     * @param onAccept onAccept
     * @param onReject onReject
     */
    public static void checkPrivacy(Context context, PrivacySignViewModel privacySignViewModel,
        Runnable onAccept, Runnable onReject) {
        if (findActivity(context).isPresent()) {
            Activity activity = findActivity(context).get();
            PrivacySignHelper privacySignHelper = PrivacySignHelper.newInstance(context);
            privacySignHelper.checkAndShow(activity, privacySignViewModel, onAccept, onReject);
        } else {
            // With no Activity to host a dialog, nothing is shown and onReject runs at once when
            // it is set.
            Optional.ofNullable(onReject).ifPresent(Runnable::run);
        }
    }

    public static Optional<Activity> findActivity(Context context) {
        Context currentContext = context;
        // Walks getBaseContext() through the wrapper layers, so a ContextThemeWrapper around an
        // Activity yields that Activity. An application context, or null, ends the loop and
        // returns empty.
        while (currentContext instanceof ContextWrapper) {
            if (currentContext instanceof Activity) {
                return Optional.of((Activity) currentContext);
            }
            currentContext = ((ContextWrapper) currentContext).getBaseContext();
        }
        return Optional.empty();
    }
}

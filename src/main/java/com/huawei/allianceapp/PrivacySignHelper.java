/*
 * Shows the privacy agreement check when the given context leads to an Activity, and otherwise
 * treats the request as denied. findActivity follows getBaseContext through each ContextWrapper
 * until it meets an Activity or a non-wrapper context. showPrivacySign then passes that Activity,
 * the view model and both callbacks to PrivacySignHelper2.checkPrivacy.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.util.Optional;

public final class PrivacySignHelper {

    public static void showPrivacySign(Context context, PrivacySignViewModel model,Runnable onAgreed,Runnable onDenied) {

        // findActivity runs twice here, and the second call walks the same chain again.
        if (findActivity(context).isPresent()) {
            Activity activity = findActivity(context).get();
            PrivacySignHelper2 privacySignHelper = PrivacySignHelper2.create(context);
            privacySignHelper.checkPrivacy(activity, model, onAgreed, onDenied);
        } else {
            // With no Activity, only onDenied runs; a null onDenied means no callback runs.
            Optional.ofNullable(onDenied).ifPresent(Runnable::run);
        }
    }

    public static Optional<Activity> findActivity(Context context) {
        // A null context, or an application context whose base is not a wrapper, ends the loop
        // with an empty result.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return Optional.of((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return Optional.empty();
    }
}

/*
 * Receives push notification launches and always finishes itself. With no logged-in user it does
 * nothing else. For the PRODUCTLIST action, a user who has not agreed to the privacy terms is sent
 * to the privacy agreement screen instead. Otherwise it reads the "serviceItem" extra, parses it
 * into a one-element int array (4 when the extra is absent) and starts ProductListActivity with
 * that array, the same action and CLEAR_TOP.
 */
package com.huawei.allianceapp.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;
import com.huawei.allianceapp.ui.activity.ProductListActivity;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.Logger;

import java.util.Objects;

/**
 * PushActivity 接受push 传递数据
 *
 */
public class PushActivity extends AppCompatActivity {
    private static final String TAG = "PushActivity";

    /**
     * Returns the launching intent's action, or null with an error log when the intent or its
     * action is missing.
     */
    public final String getIntentAction() {
        Intent intent = getIntent();
        if (intent != null && intent.getAction() != null) {
            try {
                return intent.getAction();
            } catch (Exception exception) {
                Logger.error(TAG, "getAction Exception");
            }
        } else {
            Logger.error(TAG, "getAction is null");
        }
        return null;
    }

    public final void handlePushIntent() {
        try {
            String serviceId = null;
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    // requireNonNull turns a missing extras bundle into an exception that the
                    // catch below logs, which leaves serviceId null so the default is used.
                    serviceId = Objects.requireNonNull(intent.getExtras()).getString("serviceItem");
                } catch (Exception e) {
                    Logger.info(TAG, "get push exception:" + e.getClass().getSimpleName());
                }
            }

            Intent intentView = new Intent(this, ProductListActivity.class);
            int[] serviceIdInt = new int[1];
            if (serviceId != null) {
                // A non-numeric value such as "abc" makes parseInt throw NumberFormatException, an
                // IllegalArgumentException. It is caught below, so no activity is started.
                serviceIdInt[0] = Integer.parseInt(serviceId);
            } else {
                serviceIdInt[0] = 4;
                Logger.info(TAG, "serviceId is null");
            }
            // The id is sent as an int array, not a single int.
            intentView.putExtra("serviceId", serviceIdInt);
            // The action is passed through unchanged. A null action stays null on the new intent.
            intentView.setAction(getIntentAction());
            intentView.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityNavigator.startActivity(this, intentView);
        } catch (IllegalArgumentException exception) {
            Logger.error(TAG, "onCreate IllegalArgumentException");
        } catch (Exception exception) {
            Logger.error(TAG, "onCreate exception");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoManager.getUserInfo(this) == null) {
            Logger.info(TAG, "user not login");
            finish();
        } else {
            // The privacy check applies only to this action. Other actions go straight to
            // handlePushIntent.
            if (TextUtils.equals("com.huawei.allianceapp.action.PRODUCTLIST", getIntentAction())) {
                if (!AccountManager.getInstance().hasAgreedPrivacy()) {
                    ActivityNavigator.startActivity(this, new Intent(this, PrivacyAgreementActivity.class));
                    finish();
                    return;
                }
            }
            handlePushIntent();
        }
        // Reached on every path, so this activity never stays on the back stack.
        finish();
    }
}

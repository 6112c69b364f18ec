/*
 * Renders one version row with a version label, a state text, a colored status dot and a
 * new-version marker. updateInfo fills all four from a ServiceVersionInfo. setSpecialStatus hides
 * the version and shows the state text for a special status code instead. Both look up state text
 * through AppResourceUtils, keyed by a service state code.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppResourceUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.ServiceVersionInfo;

/**
 * Display version & Release Type
 */
public class AppInfoStatusView extends LinearLayout {

    public TextView versionText;

    public TextView stateText;

    public View statusCircle;

    public TextView newVersionText;

    public AppInfoStatusView(@NonNull Context context) {
        this(context, null);
    }

    public AppInfoStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the row layout into this view itself (attachToRoot true) and caches its four
     * children. The other constructors delegate here.
     */
    public AppInfoStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.app_info_status_item, this, true);
        versionText = view.findViewById(R.id.app_info_list_version);
        stateText = view.findViewById(R.id.app_info_list_state);
        statusCircle = view.findViewById(R.id.app_info_list_status_circle);
        newVersionText = view.findViewById(R.id.app_info_new_version);
    }

    /**
     * ServiceVersionInfo initialization
     */
    public void updateInfo(ServiceVersionInfo info, boolean isCurrentReleaseType) {
        // When the multi-package flag is 1, a fixed label replaces the version number.
        if (info.getMultiApkFlag() == 1) {
            // need to differentiate between different versions for multi-version applications
            versionText.setText(R.string.IDS_multi_package);
        } else {
            // A null or empty version clears the text instead of leaving earlier text in place.
            if (TextUtils.isEmpty(info.getVersionNumber())) {
                versionText.setText("");
            } else {
                versionText.setText(info.getVersionNumber());
            }
        }
        String text = AppResourceUtils.getVersionStateText(getContext(), info.getServiceState());
        // When no text exists for the state, the previous state text and color are kept.
        if (!TextUtils.isEmpty(text)) {
            stateText.setText(text);
            stateText.setTextColor(getResources().getColor(R.color.appgallery_text_color_secondary));
        }
        statusCircle.setBackgroundResource(AppResourceUtils.getStatusCircleDrawable(info.getServiceState()));
        // The marker shows only for the current release type when the state is not 101 and the
        // release type is not 3. For example, state 101 hides it even when isCurrentReleaseType is
        // true.
        if (isCurrentReleaseType && info.getServiceState() != 101 && info.getReleaseType() != 3) {
            newVersionText.setVisibility(View.VISIBLE);
        } else {
            newVersionText.setVisibility(View.GONE);
        }
    }

    /**
     * Set special status
     */
    public void setSpecialStatus(int state) {
        // map the special status to a service state code
        int serviceState;
        // For example, state 4 maps to 1114, while 5 or any other unlisted value falls through to
        // 1117.
        switch (state) {
            case 3:
                serviceState = 1113;
                break;
            case 4:
                serviceState = 1114;
                break;
            case 6:
                serviceState = 1116;
                break;
            default:
                serviceState = 1117;
                break;
        }
        // The version stays hidden afterwards, because updateInfo sets its text but never its
        // visibility.
        versionText.setVisibility(View.GONE);
        String text = AppResourceUtils.getVersionStateText(getContext(), serviceState);
        if (!TextUtils.isEmpty(text)) {
            stateText.setText(text);
            // Uses the tertiary text color, unlike the secondary color in updateInfo. The status
            // dot is left unchanged here.
            stateText.setTextColor(getResources().getColor(R.color.appgallery_text_color_tertiary));
        }
    }
}

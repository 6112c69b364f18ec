/*
 * Status row for one app version. The constructor inflates view_app_info_status_item and caches
 * its version, state, status-dot and new-version views. updateInfo then fills those views from a
 * ServiceVersionInfo, or setSpecialStatus overrides them with a fixed state. Both methods turn a
 * numeric state into text through AppResourceUtils.getVersionStateText and overwrite the state
 * line only when that text is non-empty.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppResourceUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.beans.metadata.ServiceVersionInfo;

public class AppInfoStatusView extends LinearLayout {
    TextView versionView;

    TextView stateView;

    TextView newVersionView;

    View statusCircle;

    public AppInfoStatusView(@NonNull Context context) {
        this(context, null);
    }

    public AppInfoStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppInfoStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_app_info_status_item, this, true);

        versionView = (TextView) findViewById(R.id.app_info_list_version);
        stateView = (TextView) findViewById(R.id.app_info_list_state);
        statusCircle = findViewById(R.id.app_info_list_status_circle);
        newVersionView = (TextView) findViewById(R.id.app_info_new_version);
    }

    /**
     * Expects a non-null info. A multi-APK flag of 1 takes priority over the version number. A
     * version that StringUtils2.isNullOrNullText rejects is shown as empty text instead of leaving
     * the previous value.
     */
    public void updateInfo(ServiceVersionInfo info, boolean isShowNewVersionTip) {
        // set version info
        if (info.getMultiApkFlag() == 1) {
            versionView.setText(R.string.IDS_multi_package);
        } else {
            if (StringUtils2.isNullOrNullText(info.getVersionNumber())) {
                versionView.setText("");
            } else {
                versionView.setText(info.getVersionNumber());
            }
        }
        // set state info
        String versionStateText = AppResourceUtils.getVersionStateText(getContext(), info.getServiceState());
        // When the state has no text, the state line keeps its previous text and color.
        if (StringUtils2.hasText(versionStateText)) {
            stateView.setText(versionStateText);
            stateView.setTextColor(getResources().getColor(R.color.appgallery_text_color_secondary));
        }

        // The status dot is updated even when the state has no text.
        statusCircle.setBackgroundResource(AppResourceUtils.getStatusCircleDrawable(info.getServiceState()));

        // The tip shows only when the caller asks for it, the state is not 101 and the release
        // type is not 3; for example, isShowNewVersionTip true with state 101 still hides it.
        if (!isShowNewVersionTip || (info.getServiceState() == 101 || info.getReleaseType() == 3)) {
            newVersionView.setVisibility(View.GONE);
        } else {
            newVersionView.setVisibility(View.VISIBLE);
        }
    }

    public void setSpecialStatus(int specialState) {
        // Special states map onto version-state codes: 3 to 1113, 4 to 1114, 6 to 1116, and any
        // other value to 1117.
        int state = 1117;
        if (specialState == 3) {
            state = 1113;
        } else if (specialState == 4) {
            state = 1114;
        } else if (specialState == 6) {
            state = 1116;
        }
        // updateInfo sets the version text but never its visibility, so after this call the
        // version line stays hidden.
        versionView.setVisibility(View.GONE);
        String versionStateText = AppResourceUtils.getVersionStateText(getContext(), state);
        if (StringUtils2.hasText(versionStateText)) {
            stateView.setText(versionStateText);
            // Uses the tertiary text color, while updateInfo uses the secondary one.
            stateView.setTextColor(getResources().getColor(R.color.emui_color_text_tertiary));
        }
    }
}

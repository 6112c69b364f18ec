/*
 * Renders one entry of an app's version timeline: a circle coloured by state, a divider, the
 * release time, a collapsible last audit result, optional urge and revoke buttons, and a title.
 * bind delegates to bindVersionInfo, which sets each region from versionInfo and the flags and
 * wires the buttons to the callback. It then builds the title in a StringBuilder: version number
 * first, then appendNewVersionTag, then appendStateTitle, in that order. Each region's visibility
 * is set in both branches, so a recycled holder shows nothing left over from its previous item.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppResourceUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.VersionInfoAdapter;
import com.huawei.allianceapp.beans.metadata.VersionInfo;
import com.huawei.allianceapp.ui.widget.ExpandTextView;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.Arrays;

/**
 * version info holder
 */
public class VersionInfoHolder extends RecyclerView.ViewHolder {
    /**
     * Used for all string lookups when the title is built.
     */
    public final Context context;

    // 操作区域，催一催、撤消按钮等
    public LinearLayout auditOperationLayout;

    // 催一催按钮
    public HwButton urgeButton;

    // 撤消按钮
    public HwButton cancelButton;

    // 上架时间
    public LinearLayout timeLayout;

    // 上架时间数值
    public TextView timeDetailText;

    // 最新一次审核结果排开
    public LinearLayout auditLayout;

    // 最新一次审核结果内容
    public ExpandTextView auditDetailText;

    // 竖线上的圆圈
    public View circleView;

    // 竖线右边，版本号、版本类型、版本状态等
    public TextView titleText;

    // 版本之间的横线
    public View dividerView;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param view 视图
     */
    public VersionInfoHolder(Context context, View view) {
        super(view);
        auditOperationLayout = view.findViewById(R.id.app_info_detail_version_list_audit_operation);
        urgeButton = view.findViewById(R.id.app_info_detail_version_list_audit_operation_urge);
        cancelButton = view.findViewById(R.id.app_info_detail_version_list_audit_operation_cancel);
        timeLayout = view.findViewById(R.id.app_info_detail_version_list_time);
        timeDetailText = view.findViewById(R.id.app_info_detail_version_list_time_detail);
        auditLayout = view.findViewById(R.id.app_info_detail_version_list_audit);
        auditDetailText = view.findViewById(R.id.app_info_detail_version_list_audit_detail);
        circleView = view.findViewById(R.id.app_info_detail_version_list_circle);
        titleText = view.findViewById(R.id.app_info_detail_version_list_title);
        dividerView = view.findViewById(R.id.app_info_detail_version_list_divider);
        this.context = context;
    }

    /**
     * 绑定数据
     *
     * @param versionInfo 版本信息
     * @param position 位置
     * @param isVisible 是否可是
     * @param supportOperation 是否支持操作
     * @param callback 事件回调
     */
    public void bind(VersionInfo versionInfo, int position, boolean isVisible, boolean supportOperation, final VersionInfoAdapter.VersionActionListener callback) {
        bindVersionInfo(versionInfo, position, isVisible, supportOperation, callback);
    }

    /**
     * Both click handlers are rebound on every bind with the current versionInfo, so a click
     * reports the item this holder was last bound to.
     */
    private static void onUrgeClick(VersionInfoAdapter.VersionActionListener callback, VersionInfo versionInfo, View view) {
        // 催一催
        callback.onExpedite(versionInfo);
    }

    private static void onCancelClick(VersionInfoAdapter.VersionActionListener callback, VersionInfo versionInfo, View view) {
        // 撤销
        callback.onRevoke(versionInfo);
    }

    /**
     * Tapping the audit row expands or collapses the audit text.
     */
    private void toggleAuditDetail(View view) {
        auditDetailText.toggle();
    }

    public final void appendNewVersionTag(int position, VersionInfo versionInfo, StringBuilder titleString) {
        // Position 0 or 1 never gets the tag. Example: position 2, state 0 and release type 1
        // append the new-version label followed by " - ".
        if (position > 1 && versionInfo.getServiceState() != 101 && versionInfo.getReleaseType() != 3) {
            titleString.append(context.getString(R.string.IDS_new_version));
            titleString.append(" - ");
        }
    }

    public final void appendStateTitle(VersionInfo versionInfo, String serviceState, String releaseType, StringBuilder titleString) {
        // For any of these six state codes only the state text is added. Otherwise a regional flag
        // of 0 adds "state releaseType", a flag of 1 adds "state(region)", and any other flag
        // value adds nothing.
        if (Arrays.asList(9998, 0, 1, 300, 3, -4).contains(versionInfo.getServiceState())) {
            titleString.append(serviceState);
        } else if (versionInfo.getIsRegionalVersion() == 0) {
            // 标题第二部分，比如"已上架"
            titleString.append(serviceState);
            titleString.append(' ');
            // 标题第三部分，比如"正式版"
            titleString.append(releaseType);
        } else if (versionInfo.getIsRegionalVersion() == 1) {
            // 标题第二部分，比如"已上架"
            titleString.append(serviceState);
            titleString.append("(");
            titleString.append(versionInfo.getRegionName());
            titleString.append(")");
        }
    }

    public void bindVersionInfo(VersionInfo versionInfo, int position, boolean isVisible, boolean supportOperation, final VersionInfoAdapter.VersionActionListener callback) {
        if (versionInfo == null) {
            return;
        }
        // 设置点击操作
        urgeButton.setOnClickListener(view -> onUrgeClick(callback, versionInfo, view));
        cancelButton.setOnClickListener(view -> onCancelClick(callback, versionInfo, view));
        // 显示上架时间
        if (versionInfo.getServiceState() == 101) {
            timeLayout.setVisibility(View.VISIBLE);
            timeDetailText.setText(versionInfo.getUpdateTime());
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        // 显示上次审核结果
        if (!TextUtils.isEmpty(versionInfo.getLastAuditResult())) {
            auditLayout.setVisibility(View.VISIBLE);
            auditDetailText.setData(versionInfo.getLastAuditResult());
            auditLayout.setOnClickListener(this::toggleAuditDetail);
        } else {
            auditLayout.setVisibility(View.GONE);
        }
        // 设置圆圈底色，以表示状态
        circleView.setBackgroundResource(AppResourceUtils.getStatusCircleDrawable(versionInfo.getServiceState()));
        // 设置分隔线
        if (isVisible) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still takes up its space, unlike the GONE used for the other regions.
            dividerView.setVisibility(View.INVISIBLE);
        }
        // 状态，比如"已上架"
        String serviceState = AppResourceUtils.getVersionStateText(context, versionInfo.getServiceState());
        // 版本类型，比如"正式版"
        String releaseType = AppResourceUtils.getReleaseTypeName(context, versionInfo.getReleaseType());
        // 在审核包列表，非运营状态列表显示审核操作显示区域
        if (supportOperation) {
            auditOperationLayout.setVisibility(View.VISIBLE);
        } else {
            auditOperationLayout.setVisibility(View.GONE);
        }
        StringBuilder titleString = new StringBuilder();
        String versionNumber = versionInfo.getVersionNumber();
        // 生成标题，比如"已上架 正式版"
        // 多版本包限制
        if (versionInfo.getPkgIds() != null && versionInfo.getPkgIds().size() > 1) {
            versionNumber = context.getString(R.string.IDS_multi_package);
        }
        // 标题第一部分，比如"5.1.0.100"
        if (!TextUtils.isEmpty(versionNumber)) {
            titleString.append(versionNumber).append(" ");
        }
        appendNewVersionTag(position, versionInfo, titleString);
        appendStateTitle(versionInfo, serviceState, releaseType, titleString);
        titleText.setText(titleString.toString().trim());
    }
}

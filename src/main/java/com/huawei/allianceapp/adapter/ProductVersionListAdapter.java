/*
 * Binds each VersionInfo in a list to one row of the version-list layout, showing a shelf time, an
 * audit comment, a colored state dot, a divider and a one-line version label. onBindViewHolder
 * sets visibility from the service state and text fields, then builds the label in one
 * StringBuilder. The version number goes in first, then appendNewVersionPrefix adds the optional
 * new-version prefix, then appendVersionLabel adds the state text. The list is held by the
 * reference passed to the constructor, so the caller must notify the adapter after changing it.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppResourceUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.viewholder.ProductVersionListViewHolder;
import com.huawei.allianceapp.beans.metadata.VersionInfo;
import com.huawei.allianceapp.StringUtils2;

import java.util.Arrays;
import java.util.List;

public class ProductVersionListAdapter extends RecyclerView.Adapter<ProductVersionListViewHolder> {
    /**
     * Backing list; it may be null, and then getItemCount reports zero rows.
     */
    public List<VersionInfo> versionInfos;

    public Context context;

    public LayoutInflater inflater;

    public ProductVersionListAdapter(Context context, List<VersionInfo> versionInfos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.versionInfos = versionInfos;
    }

    @Override
    public int getItemCount() {
        return versionInfos == null ? 0 : versionInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductVersionListViewHolder holder, int position) {
        // A null entry returns early, so the holder keeps whatever views it had from its last
        // binding.
        VersionInfo versionInfo = versionInfos.get(position);
        if (versionInfo == null) {
            return;
        }

        // 应用上架时间
        if (versionInfo.getServiceState() == 101) {
            holder.selfTimeLayout.setVisibility(View.VISIBLE);
            holder.shelfTimeView.setText(versionInfo.getUpdateTime());
        } else {
            holder.selfTimeLayout.setVisibility(View.GONE);
        }

        // 审核意见
        if (StringUtils2.hasText(versionInfo.getLastAuditResult())) {
            holder.reviewCommentLayout.setVisibility(View.VISIBLE);
            holder.reviewCommentView.setText(versionInfo.getLastAuditResult());
        } else {
            holder.reviewCommentLayout.setVisibility(View.GONE);
        }

        // 设置圆点颜色
        holder.versionStateView.setBackgroundResource(AppResourceUtils.getStatusCircleDrawable(versionInfo.getServiceState()));

        // 设置分割线
        if (position != versionInfos.size() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.INVISIBLE);
        }

        String versionState = AppResourceUtils.getVersionStateText(context, versionInfo.getServiceState());
        String versionTypeName = AppResourceUtils.getReleaseTypeName(context, versionInfo.getReleaseType());
        StringBuilder displayVersionStr = new StringBuilder();

        String versionNumber = versionInfo.getVersionNumber();
        // 有多个包的情况下，显示：多包
        if (versionInfo.getPkgIds() != null && versionInfo.getPkgIds().size() > 1) {
            versionNumber = context.getResources().getString(R.string.IDS_multi_package);
        }

        // 展示版本号
        if (StringUtils2.hasText(versionNumber)) {
            displayVersionStr.append(versionNumber).append(" ");
        }
        // 多于一条时以“新版本-”开头
        appendNewVersionPrefix(versionInfos.size(), versionInfo, displayVersionStr);

        // 应用状态、地域名称
        appendVersionLabel(versionInfo, versionState, versionTypeName, displayVersionStr);
        // Trimming drops the space left after the version number when nothing follows it. Example:
        // number "1.0.2", two rows, state 0, release type 1 gives "1.0.2 <new-version text> -
        // <state text>".
        holder.versionNumberView.setText(displayVersionStr.toString().trim());
    }

    @NonNull
    @Override
    public ProductVersionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductVersionListViewHolder(inflater.inflate(R.layout.item_management_desk_version_list, parent, false));
    }

    /**
     * The prefix is added only when there is more than one row and the version is neither in state
     * 101 nor of release type 3, so a single-row list never gets it.
     */
    private void appendNewVersionPrefix(int dataSize, VersionInfo versionInfo,
                                        StringBuilder builder) {
        if (dataSize > 1 && versionInfo.getServiceState() != 101
                && versionInfo.getReleaseType() != 3) {
            builder.append(context.getResources().getString(R.string.IDS_new_version))
                    .append(" - ");
        }
    }

    private void appendVersionLabel(VersionInfo versionInfo, String versionState,
                                    String releaseName, StringBuilder builder) {
        // States in this array show only the state text. Otherwise, isRegionalVersion 0 appends
        // the release-type name after a space, 1 appends the region name in parentheses, and any
        // other value appends nothing. The array is boxed so that contains compares it with the
        // autoboxed state through equals.
        Integer[] filtered = {9998, 0, 1, 300, 3, -4};
        if (Arrays.asList(filtered).contains(versionInfo.getServiceState())) {
            builder.append(versionState);
        } else if (versionInfo.getIsRegionalVersion() == 0) {
            builder.append(versionState)
                    .append(' ').append(releaseName);
        } else if (versionInfo.getIsRegionalVersion() == 1) {
            builder.append(versionState).append("(")
                    .append(versionInfo.getRegionName()).append(")");
        }
    }
}

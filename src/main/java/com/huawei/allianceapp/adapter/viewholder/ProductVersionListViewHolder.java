/*
 * Holds references to the views of one product version row, looked up once in the constructor so
 * binding code can fill or hide them without repeated lookups. These are the state, version
 * number, shelf time and review comment texts, the layouts around the shelf time and review
 * comment, and a divider. Every field is public and set only here; a layout missing one of these
 * ids leaves that field null.
 */
package com.huawei.allianceapp.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

/**
 * 产品版本信息显示viewholder
 */
public class ProductVersionListViewHolder extends RecyclerView.ViewHolder {
    public TextView versionStateView;
    public TextView versionNumberView;
    public TextView shelfTimeView;
    public TextView reviewCommentView;
    public LinearLayout selfTimeLayout;
    public LinearLayout reviewCommentLayout;
    public View dividerView;

    /**
     * 构造函数
     *
     * @param logoUploadView 条目视图
     */
    public ProductVersionListViewHolder(@NonNull View logoUploadView) {
        super(logoUploadView);
        // 产品版本状态
        versionStateView = logoUploadView.findViewById(R.id.tv_version_state);
        // 版本号
        versionNumberView = logoUploadView.findViewById(R.id.tv_version_number);
        // 上架时间
        shelfTimeView = logoUploadView.findViewById(R.id.tv_shelf_time);
        // 审批备注
        reviewCommentView = logoUploadView.findViewById(R.id.tv_review_comment);
        // 上架时间布局
        selfTimeLayout = logoUploadView.findViewById(R.id.ll_self_time);
        // 审核备注布局
        reviewCommentLayout = logoUploadView.findViewById(R.id.ll_review_comment);
        // 分割线
        dividerView = logoUploadView.findViewById(R.id.view_divider);
    }

}

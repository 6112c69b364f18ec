/*
 * Shows a theme product's state, audit opinion and audit time, all taken from the fragment
 * arguments; no network request is made. onCreateView inflates the layout, binds the three views
 * and calls bindDetails only when loadArguments found arguments.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.alliance.base.utils.TimeUtil;

public class ProductCommonThemeDetailFragment extends ProductBaseFragment {

    @BindView(R2.id.product_detail_state_tv)
    public TextView mStateTV;

    @BindView(R2.id.product_detail_audit_opinion_tv)
    public TextView mAuditOpinionTV;

    @BindView(R2.id.product_theme_audit_time_tv)
    public TextView mAuditTimeTV;

    public View rootView;

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    /**
     * The audit time passes through TimeUtil.formatCompactDate first. Any empty value keeps the layout's text.
     */
    public final void bindDetails() {
        setTextIfPresent(mStateTV, productState);
        setTextIfPresent(mAuditOpinionTV, auditOpinion);
        setTextIfPresent(mAuditTimeTV, TimeUtil.formatCompactDate(auditTime));
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_common_theme_detail,
                container, false);
        ButterKnife.bind(this, rootView);
        // Without arguments the views keep the layout's text.
        if (loadArguments()) {
            bindDetails();
        }
        return rootView;
    }
}

/*
 * Shows a category header row with its name and an "all" link, and opens the matching screen when
 * the link is tapped. When the row is bound to the video-center category, it collapses to zero
 * size by removing its children. Those children are kept in mHiddenChildren with the old layout
 * parameters, and binding any other category puts them back. onClick reads the displayed name and
 * the tag set during binding to choose between a web page and the list screen.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.beans.metadata.Category;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.ui.activity.MoreActActivity;

/**
 * 分类列表
 *
 */
public class CategoryItemViewHolder extends ItemViewHolder implements View.OnClickListener {

    @BindView(R.id.item_activity_type)
    public TextView mActivityTypeName;
    @BindView(R.id.item_activity_all)
    public TextView mActivityAll;

    public View rootView;

    /**
     * Layout parameters the row had before it was collapsed; they are restored together with the
     * children.
     */
    private ViewGroup.LayoutParams mHiddenParams;

    /**
     * Children removed while the row is collapsed, in their original order; this is null whenever
     * the row is shown normally.
     */
    private View[] mHiddenChildren;

    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
        mActivityAll.setOnClickListener(this);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object object) {
        if (!(object instanceof HomeCategoryActivity)) {
            return;
        }
        HomeCategoryActivity model = (HomeCategoryActivity) object;
        if (holder instanceof CategoryItemViewHolder) {
            CategoryItemViewHolder itemHolder = (CategoryItemViewHolder) holder;
            AlianceAppLog.debug("CategoryItemViewHolder", "onBindItemViewHolder: categoryType : " + model.getCategoryType());
            if (model.getCategoryName().equals(getString(R.string.category_videoCenter))) {
                // The children are saved only on the first collapse, so binding the video-center
                // row twice in a row keeps the real children instead of an empty array.
                if (mHiddenChildren == null) {
                    ViewGroup group = (ViewGroup) rootView;
                    mHiddenParams = rootView.getLayoutParams();
                    mHiddenChildren = new View[group.getChildCount()];
                    for (int i = 0; i < mHiddenChildren.length; i++) {
                        mHiddenChildren[i] = group.getChildAt(i);
                    }
                }
                // Zero width and height plus no children make the row take no space in the list.
                rootView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                ((ViewGroup) rootView).removeAllViews();
            } else {
                if (mHiddenChildren != null) {
                    // Children are re-added in their saved order, then the array is cleared so the
                    // next collapse saves them afresh.
                    for (View child : mHiddenChildren) {
                        ((ViewGroup) rootView).addView(child);
                    }
                    if (mHiddenParams != null) {
                        rootView.setLayoutParams(mHiddenParams);
                    }
                    mHiddenChildren = null;
                }
                itemHolder.mActivityTypeName.setText(model.getCategoryName());
                // The tag carries the bound category model to onClick.
                itemHolder.mActivityAll.setTag(object);
            }
        }
    }

    @Override
    public void onClick(View view) {
        AlianceAppLog.debug("CategoryItemViewHolder", "onClick: Category Name = " + mActivityTypeName.getText());
        // The displayed name decides the branch: the video-center name opens a page built from the
        // server base URL instead of the list screen.
        if (TextUtils.equals(mActivityTypeName.getText(), Category.VIDEO_CENTER.getCategoryName())) {
            AlianceAppLog.debug("CategoryItemViewHolder", "onClick: videocenter is true");
            String dynamicUrl = ServerConfig.getServerUrl() + "/consumer/cn/videoCenter/classify";
            startActivity(view.getContext(), dynamicUrl, view.getResources().getString(
                        R.string.category_videoCenter),
                    view.getContext().getString(R.string.video_center_desc), null, null, true);
            return;
        }
        // Any other category passes its tagged model as a serializable extra, with its name as the
        // title; without such a tag only an error is logged.
        if (view.getTag() instanceof HomeCategoryActivity) {
            HomeCategoryActivity item = (HomeCategoryActivity) view.getTag();
            Intent intent   = new Intent(view.getContext(), MoreActActivity.class);
            Bundle bundle   = new Bundle();
            bundle.putSerializable("DATAS", item);
            bundle.putString("TITLE", item.getCategoryName());
            intent.putExtras(bundle);
            ActivityNavigator.startActivity(mActivityAll.getContext(), intent);
        } else {
            AlianceAppLog.error("CategoryItemViewHolder", "branch error");
        }
    }
}

/*
 * Shows the banner image of a HomeActivityDetail and makes it clickable. ButterKnife wires
 * mActivityImg in the constructor. onBindItemViewHolder then loads the banner from a URL or a
 * drawable resource name and attaches a listener built from the activity's link fields. An object
 * of any other type is ignored, which leaves the previous image and listener in place.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;

public class YaoXingPlanItemViewHolder extends ItemViewHolder {
    @BindView(R2.id.item_activity_image)
    public ImageView mActivityImg;

    /**
     * ButterKnife.bind must run here; otherwise mActivityImg stays null when onBindItemViewHolder
     * uses it.
     */
    public YaoXingPlanItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    // 显示活动Banner并设置点击跳转
    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object obj) {
        if (obj instanceof HomeActivityDetail) {
            HomeActivityDetail activityDetail = (HomeActivityDetail) obj;
            String url = activityDetail.getBannerPic();
            // With an empty banner URL the image is cleared, and the click target is still set.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    loadImage(mActivityImg, url);
                } else {
                    mActivityImg.setImageResource(getResId(mActivityImg.getContext(), url));
                }
            } else {
                mActivityImg.setImageDrawable(null);
            }
            mActivityImg.setOnClickListener(new ItemViewOnClickListener(mActivityImg,
                activityDetail.getHref(), activityDetail.getActivityName(),
                activityDetail.getTheme(), activityDetail.getLeftPic(), null));
        }
    }
}

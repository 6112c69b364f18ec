/*
 * Fills a row for a general event with a picture, name and theme, a date range and a read-count
 * view, then makes the whole row clickable. The constructor runs ButterKnife, so the view fields
 * are set before any bind. onBindItemViewHolder ignores data that is not a HomeActivityDetail,
 * which leaves the row unchanged.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;

public class OtherItemViewHolder extends ItemViewHolder {
    @BindView(R.id.other_activity_image)
    public ImageView mOtherActImage;

    @BindView(R.id.other_actviity_name)
    public TextView mOtherActName;

    @BindView(R.id.other_activity_theme)
    public TextView mOtherActTheme;

    @BindView(R.id.other_activity_date)
    public TextView mOtherActDate;

    @BindView(R.id.other_activity_reading_count)
    public TextView mOtherActReadCount;

    /**
     * Row root, used by the bind step as the target of the row click listener.
     */
    public View itemView;

    public OtherItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder,Object data) {
        if (itemViewHolder instanceof OtherItemViewHolder) {
            OtherItemViewHolder mViewHolder = (OtherItemViewHolder) itemViewHolder;
            if(!(data instanceof  HomeActivityDetail)){
                return;
            }
            HomeActivityDetail detail =(HomeActivityDetail) data;
            // Picture rule: a value starting with "http" goes to loadImage, other text is a
            // resource name resolved by getResId, and an empty value clears the image so a
            // recycled row keeps no old picture.
            String picUrl =  detail.getLeftPic();
            if(!TextUtils.isEmpty(picUrl)){
                if(picUrl.startsWith("http")){
                    loadImage(mViewHolder.mOtherActImage,picUrl);
                }else {
                    mViewHolder.mOtherActImage.setImageResource(getResId(mOtherActImage.getContext(), picUrl));
                }

            }else {
                mViewHolder.mOtherActImage.setImageDrawable(null);
            }
            mViewHolder.mOtherActName.setText(detail.getActivityName());
            mViewHolder.mOtherActTheme.setText(detail.getTheme());
            // The range shows only when both ends are present; otherwise the date view is hidden.
            if (!TextUtils.isEmpty(detail.getActivityStartTime()) && !TextUtils.isEmpty(detail.getActivityEndTime())) {
                mViewHolder.mOtherActDate.setVisibility(View.VISIBLE);

                String fulDateStr = detail.getActivityStartTime();
                // Each date needs at least three dash-separated parts, or the index access throws.
                // The first three parts are joined with dots, so "a-b-c" becomes "a.b.c", and
                // anything after a third dash is dropped.
                String[] dateSplit = fulDateStr.split("-");
                String startTime = dateSplit[0] + "." + dateSplit[1] + "." + dateSplit[2];

                fulDateStr = detail.getActivityEndTime();
                dateSplit = fulDateStr.split("-");
                String endTime = dateSplit[0] + "." + dateSplit[1] + "." + dateSplit[2];
                mViewHolder.mOtherActDate.setText(startTime + " - " + endTime);
            } else {
                mViewHolder.mOtherActDate.setVisibility(View.GONE);
            }
            // Runs on every bind, passing the read-count view, a size dimension and the page-views
            // drawable to setTextDrawable.
            setTextDrawable(mViewHolder.mOtherActReadCount, R.dimen.home_click_count_size, R.drawable.pageviews);
            mViewHolder.itemView.setOnClickListener(new ItemViewOnClickListener(itemView, detail.getHref(),
                    detail.getActivityName(), detail.getTheme(), detail.getLeftPic(), null));
        }
    }
}

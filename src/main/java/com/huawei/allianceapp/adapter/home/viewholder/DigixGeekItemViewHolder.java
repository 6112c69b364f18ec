/*
 * Fills one list row with an event's picture, name, type, theme, apply-status text and start time
 * from a HomeActivityDetail. The constructor hands the row to ButterKnife, which fills the
 * annotated view fields through DigixGeekItemViewHolder_ViewBinding, so those fields are only
 * usable after construction. onBindItemViewHolder then writes the fields on each bind, and it
 * clears the image and the date when their values are empty, so a recycled row shows nothing
 * stale.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;

/**
 * digixGeeks viewholder
 */
public class DigixGeekItemViewHolder extends ItemViewHolder {
    @BindView(R.id.item_activity_image)
    public ImageView mActImg;

    @BindView(R.id.digix_geek_name)
    public TextView mActName;

    @BindView(R.id.digix_geek_type)
    public TextView mActTypeName;

    @BindView(R.id.digix_geek_theme)
    public TextView mActTheme;

    @BindView(R.id.activity_publish_date)
    public TextView mActStartTime;

    @BindView(R.id.digix_geek_apply)
    public TextView mActApply;

    /**
     * Row root kept so the bind step can attach the row click listener to it.
     */
    public View itemView;

    public DigixGeekItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, Object data) {
        if (itemViewHolder instanceof DigixGeekItemViewHolder) {
            DigixGeekItemViewHolder mViewHolder = (DigixGeekItemViewHolder) itemViewHolder;
            // The cast runs before the null check, so any non-null object that is not a
            // HomeActivityDetail throws ClassCastException; only null reaches the logged early
            // return.
            final HomeActivityDetail detail = (HomeActivityDetail) data;
            if (detail == null) {
                AlianceAppLog.info("DigixGeekItemViewHolder", "onBindItemViewHolder data is null");
                return;
            }
            mViewHolder.itemView.setOnClickListener(new ItemViewOnClickListener(itemView, detail.getHref(),
                    detail.getActivityName(), detail.getTheme(), detail.getLeftPic(), null));
            // Picture source is chosen by prefix: a value starting with "http" is loaded through
            // loadImage, any other non-empty value is resolved through getResId as a local
            // resource name, and an empty or null value clears the drawable.
            String picUrl = detail.getLeftPic();
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.startsWith("http")) {
                    loadImage(mViewHolder.mActImg, picUrl);
                } else {
                    mViewHolder.mActImg.setImageResource(getResId(mActImg.getContext(), picUrl));
                }
            } else {
                mViewHolder.mActImg.setImageDrawable(null);
            }

            mViewHolder.mActName.setText(detail.getActivityName());
            mViewHolder.mActTypeName.setText(detail.getType());
            mViewHolder.mActTheme.setText(detail.getTheme());
            setTextViewStatus(mViewHolder.mActApply, detail);

            mViewHolder.disposeJoinArrow(mViewHolder.mActApply);

            // An empty start time clears the date view.
            if (!TextUtils.isEmpty(detail.getActivityStartTime())) {
                mActStartTime.setText(detail.getActivityStartTime());
            } else {
                mActStartTime.setText("");
            }
        }
    }
}

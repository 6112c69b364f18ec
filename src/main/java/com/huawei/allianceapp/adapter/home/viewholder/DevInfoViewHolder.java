/*
 * Fills one news row with a title, a click count, a picture and up to two labels, and makes the
 * whole row open the news link when tapped. Binding writes to the passed holder using the given
 * NewsInfo, and other holder types are ignored.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;
import com.huawei.allianceapp.beans.metadata.NewsInfo;

public class DevInfoViewHolder extends ItemViewHolder {
    @BindView(R.id.dev_info_activity_image)
    public ImageView mDevInfoImage;
    @BindView(R.id.dev_info_activity_name)
    public TextView mDevInfoName;
    @BindView(R.id.dev_info_activity_type1)
    public TextView mDevInfoType1;
    @BindView(R.id.dev_info_activity_type2)
    public TextView mDevInfoType2;
    @BindView(R.id.dev_info_activity_click_count)
    public TextView mDevInfoClickCount;

    public View rootView;

    public DevInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object object) {
        if (!(holder instanceof DevInfoViewHolder)) {
            return;
        }
        DevInfoViewHolder devInfoViewHolder = (DevInfoViewHolder) holder;
        // Callers must pass a NewsInfo here; any other type fails the cast.
        NewsInfo newsInfo = (NewsInfo) object;
        devInfoViewHolder.mDevInfoName.setText(newsInfo.getTitle());
        devInfoViewHolder.mDevInfoClickCount.setText(newsInfo.getClickNum());
        setTextDrawable(mDevInfoClickCount, R.dimen.home_click_count_size, R.drawable.pageviews);
        String image = newsInfo.getShowPic();
        // A value starting with http is loaded as a remote image, and any other non-empty value is
        // turned into a resource id by getResId. An empty value clears the image so a reused row
        // does not keep an old picture.
        if (!TextUtils.isEmpty(image)) {
            if (image.startsWith("http")) {
                loadImage(devInfoViewHolder.mDevInfoImage, image);
            } else {
                ImageView imageView = devInfoViewHolder.mDevInfoImage;
                imageView.setImageResource(getResId(imageView.getContext(), image));
            }
        } else {
            devInfoViewHolder.mDevInfoImage.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(newsInfo.getLabel())) {
            // The label string is split on commas: "A,B,C" shows A and B and drops C, while "A"
            // shows only the first label and hides the second view.
            String[] labels = newsInfo.getLabel().split(",");
            if (labels.length > 0) {
                devInfoViewHolder.mDevInfoType1.setText(labels[0]);
            }
            if (labels.length > 1) {
                devInfoViewHolder.mDevInfoType2.setText(labels[1]);
            }
            devInfoViewHolder.mDevInfoType1.setVisibility(labels.length > 0 ? View.VISIBLE : View.GONE);
            devInfoViewHolder.mDevInfoType2.setVisibility(labels.length > 1 ? View.VISIBLE : View.GONE);
        } else {
            // With no labels both label views are hidden, so a reused row does not show the
            // previous item's labels.
            devInfoViewHolder.mDevInfoType1.setVisibility(View.GONE);
            devInfoViewHolder.mDevInfoType2.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one from the row's previous item.
        devInfoViewHolder.rootView.setOnClickListener(new ItemViewOnClickListener(devInfoViewHolder.rootView, newsInfo.getLink(), newsInfo.getTitle(), newsInfo.getLabel(), newsInfo.getShowPic(), null));

    }
}

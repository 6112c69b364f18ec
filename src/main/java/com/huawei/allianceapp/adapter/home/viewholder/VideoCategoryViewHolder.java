/*
 * Header row for a video category. Its views are found with findViewById, not ButterKnife, and the
 * bind method is empty, so callers fill the row through setCategoryText and bindMoreClick.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;

public class VideoCategoryViewHolder extends ItemViewHolder {
    public TextView category;
    public TextView more;

    public VideoCategoryViewHolder(final View view) {
        super(view);
        findViews(view);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, Object obj) {

    }

    /**
     * Final because the constructor calls it; a field stays null if its id is absent from the
     * view.
     */
    public final void findViews(View view) {
        category = view.findViewById(R.id.video_center_category);
        more = view.findViewById(R.id.video_center_more);
    }

    public void setCategoryText(String text) {
        category.setText(text);
    }

    public void bindMoreClick(String category, String codelist) {
        more.setOnClickListener(new ItemViewOnClickListener(more, category, codelist, null, null, true, null));
    }
}

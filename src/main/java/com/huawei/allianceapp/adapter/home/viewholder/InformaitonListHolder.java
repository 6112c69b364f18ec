/*
 * Binds one InformationSnapshot to the InformationLayout found in the item view; bind hands the
 * snapshot straight to that layout, which does the rendering.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.InformationSnapshot;
import com.huawei.allianceapp.ui.widget.InformationLayout;

/**
 * information layout holder
 */
public class InformaitonListHolder extends RecyclerView.ViewHolder {
    public InformationLayout informationLayout;

    /**
     * 构造函数
     *
     * @param view 视图
     */
    public InformaitonListHolder(View view) {
        super(view);
        informationLayout = view.findViewById(R.id.information_layout);
    }

    /**
     * The view given to the constructor must contain information_layout; otherwise the field is
     * null and this call throws.
     */
    public void bind(InformationSnapshot informationSnapshot) {
        informationLayout.bind(informationSnapshot);
    }
}

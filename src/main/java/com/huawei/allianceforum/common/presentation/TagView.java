/*
 * Inflates a tag item layout into itself and exposes its name text plus two views that trade
 * places. setDeleteVisible shows exactly one of the delete view and the edge view, hiding the
 * other with GONE so it takes no space.
 */
package com.huawei.allianceforum.common.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;

public class TagView extends ConstraintLayout {
    public TextView tagNameView;
    public View deleteView;
    public View edgeView;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views are looked up right after inflation, so the fields are set before any setter
        // can run.
        inflate(context, LayoutResources2.forum_common_global_tag_item, this);
        tagNameView = findViewById(ViewIdConstants.tag_name);
        deleteView = findViewById(ViewIdConstants.delete);
        edgeView = findViewById(ViewIdConstants.edge);
    }

    public void setDeleteVisible(boolean isDeleteVisible) {
        edgeView.setVisibility(isDeleteVisible ? GONE : VISIBLE);
        deleteView.setVisibility(isDeleteVisible ? VISIBLE : GONE);
    }

    public void setText(String name) {
        tagNameView.setText(name);
    }
}

/*
 * Image album picker that customises the shared base picker. The add button, cancel button and
 * folder text get a medium sans-serif typeface, and the empty-state, add-label, size-limit,
 * count-limit and cancel texts come from forum string resources.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.BaseImagePickerActivity;

/**
 * 图片相册选择页面
 *
 */
public class ImagePickerActivity extends BaseImagePickerActivity {

    /**
     * Created once when the class loads and shared by every instance and every styled view.
     */
    public static final Typeface sansSerifMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    @Override
    public void setupAddButton(@NonNull TextView addButton) {
        super.setupAddButton(addButton);
        addButton.setTypeface(sansSerifMedium);
    }

    @Override
    public void setupCancelButton(@NonNull TextView addButton) {
        super.setupCancelButton(addButton);
        addButton.setTypeface(sansSerifMedium);
    }

    @Override
    public void setupFolderText(@NonNull TextView tabText) {
        super.setupFolderText(tabText);
        tabText.setTypeface(sansSerifMedium);
    }

    @Override
    public String getEmptyStateText() {
        return getString(StringResources.forum_local_img_picker_no_data);
    }

    @Override
    public String formatAddLabel(int max, int over) {
        // max and over are passed as the first and second format arguments, in that order.
        return getString(StringResources.forum_local_img_picker_add, max, over);
    }

    @Override
    public String getUnsupportedMessage() {
        return getString(StringResources.forum_local_img_picker_size_limit);
    }

    @Override
    public String getMaxCountMessage() {
        return getString(StringResources.forum_local_img_picker_count_limit);
    }

    @Override
    public String getCancelText() {
        return getString(StringResources.forum_local_cancel);
    }
}

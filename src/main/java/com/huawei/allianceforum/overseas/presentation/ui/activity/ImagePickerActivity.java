package com.huawei.allianceforum.overseas.presentation.ui.activity;

import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.BaseImagePickerActivity;

/**
 * Supplies the image picker's localized texts to the base picker. formatAddLabel puts the current
 * selection count and the maximum, in that order, into the add label, for example 3 and 9.
 */
public class ImagePickerActivity extends BaseImagePickerActivity {
    @Override
    public String formatAddLabel(int selectionSize, int maxSelectCount) {
        return getString(StringResourceIds3.forum_image_picker_add, selectionSize, maxSelectCount);
    }

    @Override
    public String getCancelText() {
        return getString(StringResourceIds3.forum_cancel);
    }

    @Override
    public String getEmptyStateText() {
        return getString(StringResourceIds3.forum_state_no_data);
    }

    @Override
    public String getMaxCountMessage() {
        return getString(StringResourceIds3.forum_post_topic_choose_image_more_the_max_count);
    }

    @Override
    public String getUnsupportedMessage() {
        return getString(StringResourceIds3.forum_image_picker_image_size_limit_tips);
    }
}

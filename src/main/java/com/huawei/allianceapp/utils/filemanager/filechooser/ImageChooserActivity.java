/*
 * An image picker screen that configures the base picker with this app's strings. start launches
 * it for a result with request code 17 and a maxCount extra of 5. Each override supplies the text
 * the base class shows for the add label, cancel, the empty state, the count limit and unsupported
 * images.
 */
package com.huawei.allianceapp.utils.filemanager.filechooser;

import android.app.Activity;
import android.content.Intent;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.BaseImagePickerActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

public class ImageChooserActivity extends BaseImagePickerActivity {

    public static void start(Activity activity) {
        SafeIntent intent = new SafeIntent(new Intent(activity, ImageChooserActivity.class));
        intent.putExtra("maxCount", 5);
        ActivityNavigator.startActivityForResult(activity, intent, 17);
    }

    @Override
    public String formatAddLabel(int selectImg, int maxSelectImg) {
        return getString(R.string.forum_local_img_picker_add, selectImg, maxSelectImg);
    }

    @Override
    public String getCancelText() {
        return getString(R.string.forum_local_cancel);
    }

    @Override
    public String getEmptyStateText() {
        return getString(R.string.forum_local_img_picker_no_data);
    }

    @Override
    public String getMaxCountMessage() {
        return getString(R.string.IDS_chooser_img_picker_count_limit);
    }

    @Override
    public String getUnsupportedMessage() {
        return getString(R.string.forum_local_img_picker_size_limit);
    }
}

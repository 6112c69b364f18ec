/*
 * Hosts a FileChooserFragment where the user picks files, kept in the shared ImageChooserManager
 * selected-files list. The selection is returned both as the activity result and as a local
 * broadcast with action FILE_CHOOSER_ACTION. setupView inflates the layout, finds the views, binds
 * confirm and cancel, and adds or re-shows the fragment. The fragment's size callbacks keep the
 * "n/5, size" summary current. Cancel and back empty the shared list before sending, so they
 * deliver an empty list. finish always clears the list, so the next chooser session starts with
 * nothing selected.
 */
package com.huawei.allianceapp.utils.filemanager.filechooser;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.FileUtils;
import com.huawei.allianceapp.ImageChooserManager;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.utils.filemanager.filebean.FileInfo;
import com.huawei.hms.ui.SafeIntent;

import java.util.ArrayList;

public class FileChooserActivity extends BaseActivity {
    /**
     *  total size of the selected files.
     */
    public long totalSize;

    /**
     *  number size text.
     */
    public TextView numsSizesText;

    /**
     *  file list fragment.
     */
    public Fragment fragment;

    /**
     *  confirm button.
     */
    public LinearLayout confirmButton;

    /**
     * Fragment key
     */
    private static final String FRAGMENT_KEY = "FRAGMENT_KEY";
    /**
     * file chooser intent tag.
     */
    public final static String FILE_CHOOSER_ACTION = "com.huawei.agconnect.main.webview.filemanager.filechooser.upload.localbroadcast";

    /**
     *  cancel button.
     */
    public LinearLayout cancelButton;

    @Override
    public void finish() {
        super.finish();
        // The selection list is process-wide singleton state, so it is cleared on every exit.
        // Otherwise it would carry over into the next session.
        ImageChooserManager.getInstance().getSelectedFiles().clear();
    }

    @Override
    public String getPageId() {
        return "";
    }

    public final void hideFragment(FragmentTransaction transaction) {
        // On the first setup no fragment exists yet, so there is nothing to hide.
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(view -> {
            // Confirming requires a network. Without one, a toast is shown and the screen stays
            // open. Cancel has no such check.
            if (!NetworkUtils.isNetworkAvailable(AllianceApplication.getInstance())) {
                ToastUtils2.getInstance().showToast(AllianceApplication.getInstance(), R.string.no_available_network_prompt_toast);
                return;
            }
            confirmSelection();
        });
        cancelButton.setOnClickListener(view -> cancelSelection());
    }

    public void findViews() {
        numsSizesText = findViewById(R.id.nums_sizes_text);
        confirmButton = findViewById(R.id.confirm_button);
        cancelButton = findViewById(R.id.cancel_button);
    }

    @Override
    public void onBackPressed() {
        // cancelSelection sends an empty result and finishes before the default back handling
        // runs.
        cancelSelection();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i("FileChooseActivity", "on create.");
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation, the fragment manager has already re-added the fragment. Keeping
            // this reference makes showFileList re-show that fragment instead of adding a second
            // one.
            fragment = getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_KEY);
        }
        setupView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragment != null) {
            // The fragment is stored under FRAGMENT_KEY so onCreate can fetch the same instance
            // back.
            getSupportFragmentManager().putFragment(outState, FRAGMENT_KEY, fragment);
        }
    }

    public final void cancelSelection() {
        ImageChooserManager.getInstance().getSelectedFiles().clear();
        confirmSelection();
    }

    public final void confirmSelection() {
        Intent data = new SafeIntent(new Intent(FILE_CHOOSER_ACTION));
        ArrayList<FileInfo> resultList = ImageChooserManager.getInstance().getSelectedFiles();
        // A copy goes into the intent because finish, called right after, clears the shared list,
        // and that would otherwise empty the list the intent carries.
        data.putParcelableArrayListExtra("FILE_CHOOSE_EXTRA", new ArrayList<>(resultList));
        // Cancel also reports RESULT_OK. The receiver tells it apart from a confirm only by the
        // empty list.
        setResult(RESULT_OK, data);
        LocalBroadcastManager.getInstance(AllianceApplication.getInstance()).sendBroadcast(data);
        finish();
    }

    public final void showFileList() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        if (fragment == null) {
            fragment = new FileChooserFragment();
            if (fragment instanceof FileChooserFragment) {
                ((FileChooserFragment) fragment).setSelectionListener(this::updateSelectionText);
            }
            transaction.add(R.id.files_list_layout, fragment);
        } else {
            // A restored fragment starts over with no selection, so the summary text is reset to
            // match. The listener is attached again because a fragment instance recreated by the
            // system has no listener set.
            ImageChooserManager.getInstance().getSelectedFiles().clear();
            numsSizesText.setText(getString(R.string.IDS_chooser_unselected));
            if (fragment instanceof FileChooserFragment) {
                ((FileChooserFragment) fragment).setSelectionListener(this::updateSelectionText);
                transaction.show(fragment);
            }
        }
        transaction.commit();
    }

    public final void setupView() {
        setContentView(R.layout.activity_file_chooser);
        findViews();
        bindListeners();
        showFileList();
    }

    /**
     * fileSize is a signed delta from the fragment: positive on select and negative on deselect.
     * The fragment updates the list before calling back, so the count is already current. For
     * example, selecting 2 MB and then 3 MB shows 2/5 and 5 MB. Deselecting the 2 MB file then
     * passes -2 MB, giving 1/5 and 3 MB.
     */
    public final void updateSelectionText(long fileSize) {
        int fileNums = ImageChooserManager.getInstance().getSelectedFiles().size();
        totalSize += fileSize;
        if (fileNums == 0) {
            numsSizesText.setText(getString(R.string.IDS_chooser_unselected));
            return;
        }
        // The denominator 5 matches the fragment's limit of five selected files.
        String number = fileNums + "/5";
        String size = FileUtils.formatSize(totalSize);
        numsSizesText.setText(getString(R.string.IDS_chooser_already_select, number, size));
    }
}

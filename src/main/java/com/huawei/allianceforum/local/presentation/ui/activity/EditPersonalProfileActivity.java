/*
 * Edits the user's personal description. The screen is started for result with the user id and the
 * current text, pre-fills and focuses the input, and shows the keyboard. Save sends the text
 * through UserViewModel.editPersonal, and onSaveResult parses the JSON reply. Only a "00000" code
 * with a result status other than 3 reports RESULT_OK and closes; other replies toast and keep the
 * screen open, and cancel or back reports RESULT_CANCELED.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.viewmodel.UserViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonalProfileActivity extends ForumBaseActivity {
    /**
     * A result status of 3 means the text was held for sensitive words. The user gets a toast and
     * the screen stays open.
     */
    private static final int PERSONAL_DESC_SENSITIVE = 3;
    private static final String PERSONAL_ID = "userid";
    public EditText descInput;
    public String userId;
    public UserViewModel viewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Activity activity, String userId, String userDesc) {
        final Intent intent = new SafeIntent(new Intent(activity, EditPersonalProfileActivity.class));
        intent.putExtra(PERSONAL_ID, userId);
        intent.putExtra("user_desc", userDesc);
        // The caller matches request code 10000 in its onActivityResult.
        IntentUtils.safeStartActivityForResultStatic(activity, intent, 10000);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceLayoutIds.forum_local_activity_edit_personal_profile);

        userId = getIntent().getStringExtra(PERSONAL_ID);
        String personalDesc = getIntent().getStringExtra("user_desc");

        initViewModel();
        setupActionBar();

        descInput = (EditText) findViewById(ViewIds3.input_content);
        // A missing or empty description leaves the input blank.
        if (!TextUtils.isEmpty(personalDesc)) {
            descInput.setText(personalDesc);
        }
        descInput.setFocusable(true);
        descInput.setFocusableInTouchMode(true);
        descInput.requestFocus();
        // The keyboard is shown on entry so the user can type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setupActionBar() {
        final ForumActionBar actionBar = new ForumActionBar(getSupportActionBar());
        actionBar.setLeftTextRes(StringResources.forum_local_cancel);
        actionBar.setRightText(StringResources.forum_local_save);
        actionBar.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        actionBar.setBackButtonClickListener(this::onCancelClicked);
        actionBar.setRightTextClickListener(this::onSaveClicked);
    }

    private void initViewModel() {
        this.viewModel = getViewModel(UserViewModel.class);
    }

    private void onCancelClicked(View view) {
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        save();
    }

    public final void save() {
        String content = descInput.getText().toString();
        // The whole input is sent, even when it is empty. The reply goes to onSaveResult and a
        // failure goes to showError.
        viewModel.editPersonal(userId, content, this::onSaveResult, this::showError);
    }

    public final void showError() throws Throwable {
        ViewUtils.showNetworkToastSafely(this);
    }

    public final void onSaveResult(String result) {
        try {
            // An empty reply is treated like a network failure.
            if (TextUtils.isEmpty(result)) {
                ViewUtils.showNetworkToastSafely(this);
                return;
            }
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            // For example, {"code":"00000","result":{"status":1}} counts as saved, while status 3
            // only shows the sensitive-words toast.
            if (!TextUtils.isEmpty(code) && code.equals("00000")) {
                JSONObject resultObj = json.getJSONObject("result");
                int status = resultObj.getInt("status");
                if (PERSONAL_DESC_SENSITIVE == status) {
                    ToastUtils.showToastById(this, StringResources.forum_local_manual_sensitive_words_profile);
                } else {
                    // Reports RESULT_OK to the caller before finishing.
                    ToastUtils.showToastById(this, StringResources.forum_local_save_success);
                    setResult(RESULT_OK);
                    finish();
                }
            } else if (!TextUtils.isEmpty(code) && code.equals("92118104")) {
                ToastUtils.showToastById(this, StringResources.forum_local_manual_approval_in_progress);
            } else {
                ViewUtils.showNetworkToastSafely(this);
            }
        } catch (JSONException e) {
            // A malformed reply, or one missing "code", "result" or "status", is only logged. No
            // toast is shown and the screen stays open.
            ForumLogger2.debug("EditPersonalProfileActivity exception: JSONException");
        } catch (Exception e) {
            ForumLogger2.debug("EditPersonalProfileActivity exception: Exception");
        }
    }
}

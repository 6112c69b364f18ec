/*
 * Lets the user edit their profile description. The screen opens with the text from the
 * "user_desc" extra, a Cancel/Save action bar and the keyboard showing. Save sends the text
 * through UserViewModel.updateDescription as an RxJava subscription held in a CompositeDisposable
 * that is disposed in onDestroy. The JSON reply decides the outcome: success code "00000" with any
 * status other than 3 closes the screen with RESULT_OK, and every other reply keeps it open with a
 * toast.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handling user enter and save personal information
 *
 */
public class EditPersonalProfileActivity extends ForumBaseActivity {
    public EditText contentInput;
    public UserViewModel userViewModel;

    /**
     * Holds one subscription per Save tap; disposing it in onDestroy stops replies from reaching
     * handleSaveResponse after the screen is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public String userId;

    public static void start(Activity activity, String userId, String desc) {
        Intent intent = new SafeIntent(new Intent(activity, EditPersonalProfileActivity.class));
        intent.putExtra("userId", userId);
        intent.putExtra("user_desc", desc);
        // Request code 10000 is what the caller matches in its result handling.
        IntentUtils.safeStartActivityForResultStatic(activity, intent, 10000);
    }

    @Override
    public void onBackPressed() {
        // Cancel and the system Back both end here, so the caller always gets RESULT_CANCELED
        // without extras.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.forum_activity_edit_personal_profile);
        contentInput = findViewById(ViewIds4.input_content);
        userId = getIntent().getStringExtra("userId");
        String input =  getIntent().getStringExtra("user_desc");
        initViewModel();
        setupActionBar();
        // A missing or empty description leaves the field blank.
        if (!TextUtils.isEmpty(input)) {
            contentInput.setText(input);
        }
        contentInput.setFocusable(true);
        contentInput.setFocusableInTouchMode(true);
        contentInput.requestFocus();
        // The keyboard is forced visible so the user can type right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void setupActionBar() {
        ForumActionBar config = new ForumActionBar(getSupportActionBar());
        config.setLeftTextRes(StringResourceIds3.forum_cancel);
        config.setRightText(StringResourceIds3.forum_save);
        config.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        config.setLeftTextClickListener(this::onCancelClicked);
        config.setRightTextClickListener(view -> onSaveClicked(view));
    }

    private void initViewModel() {
        userViewModel = createViewModel(UserViewModel.class);
    }

    private void onCancelClicked(View view) {
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        saveProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    private void saveProfile() {
        // The text is sent as typed, even when empty, and each tap starts a new request.
        String content = contentInput.getText().toString();
        disposables.add(
            userViewModel.updateDescription(userId, content)
                .subscribe(this::handleSaveResponse, this::onSaveError)
        );
    }

    public final void onSaveError(Throwable throwable) throws Throwable {
        // Any request error shows the network toast and keeps the screen open for another try.
        FragmentUtils.showNetworkToast(this);
    }

    private void handleSaveResponse(String responseStr) {
        try {
            if (TextUtils.isEmpty(responseStr)) {
                ToastUtils.showToastById(this, StringResourceIds3.forum_save_error);
            }
            JSONObject response = new JSONObject(responseStr);
            String code = response.getString("code");
            // Only code "00000" goes on to read result.status.
            if (!TextUtils.isEmpty(code) && "00000".equals(code)) {
                JSONObject result = response.getJSONObject("result");
                int status = result.getInt("status");
                // Status 3 shows the sensitive-words toast and keeps the screen open; any other
                // status counts as saved.
                if (3 == status) {
                    ToastUtils.showToastById(this, StringResourceIds3.forum_manual_sensitive_words_profile);
                } else {
                    ToastUtils.showToastById(this, StringResourceIds3.forum_save_success);
                    Intent intent = new SafeIntent(new Intent());
                    // The caller receives RESULT_OK with the boolean extra "personal" set to true.
                    intent.putExtra("personal", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // Code "92118104" gets the under-review toast; every other code gets the generic
                // save-error toast.
                if (!TextUtils.isEmpty(code) && "92118104".equals(code)) {
                    ToastUtils.showToastById(this, StringResourceIds3.forum_save_profile_already_under_review);
                } else {
                    ToastUtils.showToastById(this, StringResourceIds3.forum_save_error);
                }
            }
        } catch (JSONException e) {
            ForumLogger2.debug("EditPersonalProfileActivity : JSONException");
        } catch (Exception e) {
            ForumLogger2.debug("EditPersonalProfileActivity : Exception");
        }
    }
}

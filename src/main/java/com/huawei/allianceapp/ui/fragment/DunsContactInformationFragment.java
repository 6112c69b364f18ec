/*
 * Runs the contact-details step of an enterprise authentication flow: contact name, job, business
 * phone, business email with an emailed code, message language and a marketing opt-in. On view
 * creation it binds the views, attaches listeners, and then prefills the form from the stored user
 * info, with any pending update info applied on top. Sending a code starts a two-minute countdown
 * and, once per view, attaches a watcher that checks each typed code remotely and records the
 * outcome in emailVerified. Next validates every field, requires that flag, copies the values into
 * the activity's shared DeveloperInfo, and submits it. A response without an error code advances
 * the activity; otherwise an error dialog shows.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.beans.http.UpdateDeveloperRsp;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.beans.metadata.VerifyEmailAuthRsp;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.LanguagePickerDialog;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DunsContactInformationFragment extends BaseFragment {
    public static String TAG = DunsContactInformationFragment.class.getSimpleName();
    public EnterpriseAuthenticationBaseActivity enterpriseActivity;
    public LanguagePickerDialog languageDialog;
    /**
     * Passed as the verification type to verifyEmailAuthCode in requestEmailCode; starts at 0.
     */
    public int verifyType = 0;
    /**
     * Set by fillForm when the account's verifyRealState is not 3, and handed to
     * EmailValidator.validateEmail by both validateForm and EmailTextWatcher.
     */
    public String pendingEmail;
    /**
     * Written only by the requestEmailCode callback; validateForm returns false while this is
     * false, even when every field is filled.
     */
    public boolean emailVerified = false;
    /**
     * Guards against stacking several AuthCodeRequest watchers on the same layout; reset in
     * onCreateView because each new view has its own layout.
     */
    private boolean authCodeWatcherAdded = false;

    /**
     * Display names offered by the language picker; applyMsgLanguage matches these exact strings,
     * so a new entry also needs a case there.
     */
    public String[] languageNames = {"简体中文", "Русский", "English", "Español", "Português", "Français", "Deutsch", "한국어" };
    public List<LanguageBean> languageList;

    @BindView(R.id.enterprise_basic_back_button)
    public ImageView backButton;
    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;
    @BindView(R.id.contactName)
    public EditText contactName;
    @BindView(R.id.contactNameTip)
    public TextView contactNameTip;
    @BindView(R.id.contactJob)
    public EditText contactJob;
    @BindView(R.id.contactJobTip)
    public TextView contactJobTip;
    @BindView(R.id.contactBusinessPhone)
    public EditText contactBusinessPhone;
    @BindView(R.id.contactBusinessTip)
    public TextView contactBusinessTip;
    @BindView(R.id.contactBusinessEmail)
    public EditText contactBusinessEmail;
    @BindView(R.id.contactBusinessEmailTip)
    public TextView contactBusinessEmailTip;
    @BindView(R.id.emailAuthCodeLayout)
    public EmailAuthCodeLayout emailAuthCodeLayout;
    @BindView(R.id.contactEmailCodeTip)
    public TextView contactEmailCodeTip;
    @BindView(R.id.contactMessage)
    public TextView contactMessage;
    @BindView(R.id.countryCode)
    public TextView countryCode;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    /**
     * Runs for 120000 ms and ticks every 1000 ms, so the send-code label counts down for two
     * minutes, passing false while counting and true on finish.
     */
    public CountDownTimer codeTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 95400 ms left is shown as 95.
            String timeLeft =
                    String.format(Locale.ENGLISH, getString(R.string.email_validation_code_retry), millisUntilFinished / 1000);
            emailAuthCodeLayout.updateAuthCodeText(timeLeft, false);
        }

        @Override
        public void onFinish() {
            emailAuthCodeLayout.updateAuthCodeText(getString(R.string.verify_send_code), true);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duns_contact_information, container, false);
        // Binding must come before initListeners and loadDeveloperInfo, which both use the bound
        // views.
        ButterKnife.bind(this, view);
        authCodeWatcherAdded = false;
        initListeners();
        loadDeveloperInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its callbacks no longer update emailAuthCodeLayout after the view
        // is destroyed.
        codeTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Resolves the host activity, shows the stored country code, and prefills the form from stored
     * user info, then from the pending update info.
     */
    public final void loadDeveloperInfo() {
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            enterpriseActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        String phoneCode = AddressNameUtils.getInstance().phoneCode;
        if (StringUtils.isNotEmpty(phoneCode)) {
            // Drops the first two characters and prefixes a plus sign; for example, "0086" becomes
            // "+86".
            countryCode.setText("+" + phoneCode.substring(2));
        }
        UserInfo userInfo = UserInfoManager.getUserInfo(enterpriseActivity);
        if (userInfo != null) {
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            if (developerInfo != null) {
                DeveloperInfo updateDeveloperInfo = null;
                // updateInfo is a JSON string whose "developerInfo" member holds another JSON
                // string, which is parsed into a DeveloperInfo; if parsing fails, the error is
                // logged and only the stored values are shown.
                if (!StringUtils.isEmpty(developerInfo.getUpdateInfo())) {
                    try {
                        JSONObject jsonObject = new JSONObject(developerInfo.getUpdateInfo());
                        if (!jsonObject.isNull("developerInfo")) {
                            String newDeveloperInfo = jsonObject.getString("developerInfo");
                            updateDeveloperInfo = JsonUtils.fromJson(newDeveloperInfo, DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error(TAG, "json exception at get updateInfo");
                    }
                }
                // fillForm skips an empty name or email, so on the second pass those stored values
                // stay wherever the update has none.
                fillForm(developerInfo, userInfo);
                // Pending updates override the stored values
                if (updateDeveloperInfo != null) {
                    fillForm(updateDeveloperInfo, userInfo);
                }
            }
        }
    }

    public final void initListeners() {
        contactName.addTextChangedListener(new TipTextWatcher(contactNameTip));
        contactJob.addTextChangedListener(new TipTextWatcher(contactJobTip));
        contactBusinessPhone.addTextChangedListener(new TipTextWatcher(contactBusinessTip));
        contactBusinessEmail.addTextChangedListener(new EmailTextWatcher(contactBusinessEmailTip));

        // Sends an emailed code. It does nothing while the email tip is already visible, and it
        // shows the tip instead of sending when the field is empty.
        emailAuthCodeLayout.setAuthCodeTextOnClick(view -> {
            if (contactBusinessEmailTip.getVisibility() == View.VISIBLE) {
                return;
            }

            String businessEmail = contactBusinessEmail.getText().toString().trim();

            if (StringUtils.isEmpty(businessEmail)) {
                contactBusinessEmailTip.setVisibility(View.VISIBLE);
                return;
            } else {
                contactBusinessEmailTip.setVisibility(View.GONE);
                AddressNameUtils.sendEmailAuthCode(getContext(), businessEmail, emailAuthCodeLayout);
                codeTimer.start();
                // Verify the entered code as soon as it is typed in
                if (!authCodeWatcherAdded) {
                    authCodeWatcherAdded = true;
                    // requestEmailCode is the callback that verifies each code the user types.
                    emailAuthCodeLayout.addAuthCodeWatcher(new AuthCodeRequest(emailAuthCodeLayout.getSmsAuthCodeTip(), this::requestEmailCode, 0));
                }
            }
        });

        nextBtn.setOnClickListener(view -> {
            if (!validateForm()) {
                return;
            }

            // Saving must come before submitting, because submitInfo sends the activity's
            // DeveloperInfo that saveContactInfo has just filled.
            saveContactInfo();
            submitInfo();
        });

        contactMessage.setOnClickListener(view -> {
            showLanguagePicker();
        });

        cancelBtn.setOnClickListener(view -> {
            enterpriseActivity.goPreviousPage();
        });

        backButton.setOnClickListener(view -> {
            enterpriseActivity.goPreviousPage();
        });
    }

    /**
     * Copies one DeveloperInfo into the form; contact name and email are set only when not empty.
     */
    public final void fillForm(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils.isEmpty(developerInfo.getContactName())) {
            contactName.setText(developerInfo.getContactName());
        }

        fillContactInfo(developerInfo, contactJob, contactBusinessPhone, checkBox, contactMessage);

        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            // pendingEmail is recorded only when verifyRealState differs from 3; otherwise it
            // keeps its earlier value, although the email field is still filled.
            if (3 != userInfo.getVerifyRealState()) {
                pendingEmail = developerInfo.getContactEmail();
            }
            contactBusinessEmail.setText(developerInfo.getContactEmail());
        }
    }

    /**
     * Checks every field without stopping early, so all missing-field tips appear at once; the
     * email format is delegated to EmailValidator together with pendingEmail.
     */
    public final boolean validateForm() {
        boolean allNormal = true;
        if (StringUtils.isEmpty(contactName.getText().toString())) {
            allNormal = false;
            contactNameTip.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(contactJob.getText().toString())) {
            allNormal = false;
            contactJobTip.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(contactBusinessPhone.getText().toString())) {
            allNormal = false;
            contactBusinessTip.setVisibility(View.VISIBLE);
        }
        if (!EmailValidator.validateEmail(0, contactBusinessEmail.getText().toString().trim(), pendingEmail,
                contactBusinessEmailTip, emailAuthCodeLayout)) {
            allNormal = false;
        }
        if (StringUtils.isEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            allNormal = false;
            contactEmailCodeTip.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(contactBusinessPhone.getText().toString())) {
            allNormal = false;
            contactBusinessTip.setVisibility(View.VISIBLE);
        }

        // A form that is filled in but whose code has not been confirmed still fails here, and
        // this method shows no tip for that case.
        return allNormal && emailVerified;
    }

    /**
     * Writes the form into the activity's shared DeveloperInfo, which submitInfo later sends.
     */
    public final void saveContactInfo() {
        enterpriseActivity.getDeveloperInfo().setContactJob(contactJob.getText().toString());
        enterpriseActivity.getDeveloperInfo().setContactEmail(contactBusinessEmail.getText().toString());
        enterpriseActivity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        enterpriseActivity.getDeveloperInfo().setContactName(contactName.getText().toString());
        // Stored as country code, a bar, then the number; for example, "+86" and "12345" give
        // "+86|12345".
        enterpriseActivity.getDeveloperInfo().setContactPrivatePhone(countryCode.getText().toString() + "|" + contactBusinessPhone.getText().toString());
        // With no language label chosen, msgLang keeps whatever value it already had.
        if (StringUtils.isNotEmpty(contactMessage.getText().toString())) {
            applyMsgLanguage(contactMessage.getText().toString());
        }
        // acceptEDM is "1" when the box is checked and "2" otherwise.
        if (checkBox.isChecked()) {
            enterpriseActivity.getDeveloperInfo().setAcceptEDM("1");
        } else {
            enterpriseActivity.getDeveloperInfo().setAcceptEDM("2");
        }
    }

    /**
     * Maps a picker label to a locale code such as "en_US"; an unrecognised label leaves msgLang
     * unchanged.
     */
    public final void applyMsgLanguage(String language){
        switch (language) {
            case "简体中文":
                enterpriseActivity.getDeveloperInfo().setMsgLang("zh_CN");
                break;
            case "Русский":
                enterpriseActivity.getDeveloperInfo().setMsgLang("ru_RU");
                break;
            case "English":
                enterpriseActivity.getDeveloperInfo().setMsgLang("en_US");
                break;
            case "Español":
                enterpriseActivity.getDeveloperInfo().setMsgLang("es_US");
                break;
            case "Português":
                enterpriseActivity.getDeveloperInfo().setMsgLang("pt_BR");
                break;
            case "Français":
                enterpriseActivity.getDeveloperInfo().setMsgLang("fr_FR");
                break;
            case "Deutsch":
                enterpriseActivity.getDeveloperInfo().setMsgLang("de_DE");
                break;
            case "한국어":
                enterpriseActivity.getDeveloperInfo().setMsgLang("ko_KR");
                break;
            default:
                break;
        }
    }

    /**
     * Pressing confirm resets the auth-code label to the send-code text.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                emailAuthCodeLayout.setEmailAuthCode(getString(R.string.verify_send_code));
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rebuilds the language list from languageNames on each call. A selection writes the label
     * into contactMessage, which saveContactInfo later maps to a locale code.
     */
    public final void showLanguagePicker() {
        languageList = new ArrayList<>();
        for (int index = 0; index < languageNames.length; index++) {
            languageList.add(new LanguageBean(languageNames[index]));
        }
        languageDialog = new LanguagePickerDialog(enterpriseActivity, languageList);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.show();
        languageDialog.setOnLanguageSelectedListener(new LanguagePickerDialog.LanguagePickerListener() {
            @Override
            public void onSelected(String selectedLang) {
                contactMessage.setText(selectedLang);
                languageDialog.dismiss();
            }

            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }

    public final void submitInfo() {
        // The progress dialog is dismissed as the first step of the response callback, whatever
        // the outcome.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.real_name_info_submiting));
        AddressNameUtils.updateDeveloperInfo(getContext(),
                2,
                enterpriseActivity.getDeveloperInfo(),
                null,
                enterpriseActivity.getCorpDeveloper(),
                (AddressNameUtils.ApiCallback<UpdateDeveloperRsp>)(rsp -> {
                    dialog.dismiss();
                    // If the network is unavailable when the response arrives, only a toast is
                    // shown and no page change or error dialog follows.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
                        return;
                    }
                    // A non-empty error code is turned into a readable message for the dialog; any
                    // other response moves the activity to the next page.
                    if (!StringUtils.isEmpty(rsp.getErrorCode())) {
                        String code = rsp.getErrorCode();
                        String errorMessage = ErrorMessage.getInstance().getErrorMessage(code);
                        showErrorDialog(errorMessage);
                    } else {
                        if (enterpriseActivity != null) {
                            enterpriseActivity.goNextPage();
                        }
                    }
                })
        );
    }

    /**
     * Invoked by the AuthCodeRequest watcher with the typed code, and checked against the trimmed
     * email currently in the field.
     */
    public final void requestEmailCode(CharSequence authCode) {
        String email = contactBusinessEmail.getText().toString().trim();
        AddressNameUtils.verifyEmailAuthCode(getContext(), email, authCode, verifyType,
                (AddressNameUtils.ApiCallback<VerifyEmailAuthRsp>)(raw -> {
                    // Any non-null error code, including an empty one, counts as a failure here,
                    // whereas submitInfo treats an empty code as success.
                    if (raw.getErrorCode() != null) {
                        // 验证失败
                        emailVerified = false;
                    } else {
                        // 验证成功
                        emailVerified = true;
                    }

                    // On success the email field is locked so the verified address cannot change,
                    // and the countdown stops.
                    if (emailVerified) {
                        contactBusinessEmail.setEnabled(false);
                        codeTimer.cancel();
                    }

                    // The tip reflects the latest result, so a later wrong code clears a previous
                    // success.
                    emailAuthCodeLayout.setAuthCodeTip(emailVerified);
                })
        );
    }

    /**
     * An inner class, so it can read pendingEmail and emailAuthCodeLayout; it re-runs the email
     * validation on every change and leaves tip handling to EmailValidator.
     */
    public class EmailTextWatcher extends TipTextWatcher {
        public EmailTextWatcher(TextView display) {
            super(display);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EmailValidator.validateEmail(0, s.toString(), pendingEmail, super.getTipView(), emailAuthCodeLayout);
        }
    }
}

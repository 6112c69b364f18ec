/*
 * Prefills a business-contact form from the stored user info, including the JSON in `updateInfo`
 * for a pending update. It lets the user verify an email address with a code, behind a 120-second
 * resend countdown. It lets the user take or pick a business-license image and uploads it to get
 * an attachment id. On Next it validates every field, copies the values into the host activity's
 * `DeveloperInfo` and `CorpDeveloper`, and submits them. `onCreateView` binds the views, attaches
 * the listeners and only then calls `loadUserInfo`, which sets `activity`; the listeners use
 * `activity` only when they fire. Several callbacks share `emailVerified`, `licenseAttachmentId`,
 * `licensePicPath` and `savedContactEmail`.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.ImagePickerUtils;
import com.huawei.allianceapp.beans.http.UpdateDeveloperRsp;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.beans.metadata.VerifyEmailAuthRsp;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.LanguagePickerDialog;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.imageloader.ImageLoader;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.fragment.base.InnerUploadFragment;
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.ImageUploader;
import com.huawei.allianceapp.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessContactInformationFragment extends InnerUploadFragment {

    /**
     * Log tag used by the warning and info messages below.
     */
    public static String TAG = BusinessContactInformationFragment.class.getSimpleName();

    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView backButton;

    @BindView(R2.id.nextBtn)
    public TextView nextBtn;

    @BindView(R2.id.cancelBtn)
    public TextView cancelBtn;

    @BindView(R2.id.contactName)
    public EditText contactName;

    @BindView(R2.id.contactNameTip)
    public TextView contactNameTip;

    @BindView(R2.id.contactJob)
    public EditText contactJob;

    @BindView(R2.id.contactJobTip)
    public TextView contactJobTip;

    @BindView(R2.id.contactBusinessPhone)
    public EditText contactBusinessPhone;

    @BindView(R2.id.contactBusinessTip)
    public TextView contactBusinessTip;

    @BindView(R2.id.contactBusinessEmail)
    public EditText contactBusinessEmail;

    @BindView(R2.id.contactBusinessEmailTip)
    public TextView contactBusinessEmailTip;

    @BindView(R2.id.emailAuthCodeLayout)
    public EmailAuthCodeLayout emailAuthCodeLayout;

    @BindView(R2.id.contactEmailCodeTip)
    public TextView contactEmailCodeTip;

    @BindView(R2.id.addBusinessLicensePic)
    public UploadPhotosView addBusinessLicensePic;

    @BindView(R2.id.addBusinessLicensePicTip)
    public TextView addBusinessLicensePicTip;

    @BindView(R2.id.countryCode)
    public TextView countryCode;

    @BindView(R2.id.contactMessage)
    public TextView contactMessage;

    @BindView(R2.id.contactBusinessLicenseNum)
    public EditText contactBsLicenseNum;

    @BindView(R2.id.checkBox)
    public CheckBox checkBox;

    /**
     * This class only reads the value and passes it to `requestEmailAuth` with each code check.
     */
    public int verifyCodeCount = 0;

    /**
     * Makes sure the auth-code watcher is attached to `emailAuthCodeLayout` once per view;
     * `onCreateView` resets it because each new view has its own layout.
     */
    private boolean authCodeWatcherAdded = false;

    /**
     * Set in `loadUserInfo` only when the host is an `EnterpriseAuthenticationBaseActivity`; its
     * `DeveloperInfo` and `CorpDeveloper` are what the save and fill methods write into and what
     * `submitDeveloperInfo` sends.
     */
    public EnterpriseAuthenticationBaseActivity activity;

    public Context context;

    /**
     * Set to the path `openCamera` returns, or to the path from the album result, and then read by
     * `uploadLicenseImage`.
     */
    public String licensePicPath;

    /**
     * Becomes true only when the email-code check returns no error code; `validateInputs` fails
     * while it is false, even though no tip of its own is shown.
     */
    public boolean emailVerified = false;

    /**
     * The stored contact email, recorded only when the verify state is not 3; `EmailValidator`
     * receives it next to the current input.
     */
    public String savedContactEmail;

    /**
     * Comes from a successful upload or from the stored `CorpDeveloper`; it is required by
     * `validateInputs` and copied into `attachment1`.
     */
    public String licenseAttachmentId;

    public LanguagePickerDialog languageDialog;

    public List<LanguageBean> languageList;

    /**
     * These display names must match the case labels in `setMessageLanguage` exactly, or no
     * message language is set.
     */
    public String[] languageNames = {
            "简体中文", "Русский", "English", "Español", "Português", "Français", "Deutsch",
            "한국어"
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for `buildUploadRequest` when a license image is uploaded.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_contact_information, container,
                false);
        ButterKnife.bind(this, view);
        authCodeWatcherAdded = false;
        // Listeners are attached before the prefill, so the `setText` calls in `loadUserInfo` also
        // reach the text watchers.
        initListeners();
        loadUserInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so `onTick` and `onFinish` no longer update the layout of a
        // destroyed view.
        codeCountDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Copies the license attachment id and license number into the activity's `CorpDeveloper`;
     * Next calls it after `saveDeveloperInfo` and before submitting.
     */
    public final void fillCorpInfo() {
        activity.getCorpDeveloper().setAttachment1(licenseAttachmentId);
        activity.getCorpDeveloper().setCorpBsLicID(contactBsLicenseNum.getText().toString());
    }

    public final void saveDeveloperInfo() {
        activity.getDeveloperInfo().setContactJob(contactJob.getText().toString());
        activity.getDeveloperInfo().setContactEmail(contactBusinessEmail.getText().toString());
        activity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        activity.getDeveloperInfo().setContactName(contactName.getText().toString());
        // The country code and the number are joined with a bar, e.g. "+49" and "301234" become
        // "+49|301234".
        activity.getDeveloperInfo()
                .setContactPrivatePhone(
                        countryCode.getText().toString() + "|" + contactBusinessPhone.getText()
                                .toString());
        // A checked box stores "1" and an unchecked box stores "2".
        if (checkBox.isChecked()) {
            activity.getDeveloperInfo().setAcceptEDM("1");
        } else {
            activity.getDeveloperInfo().setAcceptEDM("2");
        }
        // The message language is set only when one has been picked; otherwise `msgLang` keeps its
        // previous value.
        if (StringUtils.isNotEmpty(contactMessage.getText().toString())) {
            setMessageLanguage(contactMessage.getText().toString());
        }
    }

    /**
     * Maps a display name to a locale tag, e.g. "Deutsch" to "de_DE"; a name matching no case
     * leaves `msgLang` unchanged.
     */
    public final void setMessageLanguage(String languageName) {
        switch (languageName) {
            case "简体中文":
                activity.getDeveloperInfo().setMsgLang("zh_CN");
                break;
            case "Русский":
                activity.getDeveloperInfo().setMsgLang("ru_RU");
                break;
            case "English":
                activity.getDeveloperInfo().setMsgLang("en_US");
                break;
            case "Español":
                activity.getDeveloperInfo().setMsgLang("es_US");
                break;
            case "Português":
                activity.getDeveloperInfo().setMsgLang("pt_BR");
                break;
            case "Français":
                activity.getDeveloperInfo().setMsgLang("fr_FR");
                break;
            case "Deutsch":
                activity.getDeveloperInfo().setMsgLang("de_DE");
                break;
            case "한국어":
                activity.getDeveloperInfo().setMsgLang("ko_KR");
                break;
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all missing-field tips appear
     * at once; the result is false if any check fails.
     */
    public final boolean validateInputs() {
        boolean result = true;
        if (StringUtils.isEmpty(contactName.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            result = false;
        }
        if (StringUtils.isEmpty(contactJob.getText().toString())) {
            contactJobTip.setVisibility(View.VISIBLE);
            result = false;
        }
        if (StringUtils.isEmpty(contactBusinessPhone.getText().toString())) {
            contactBusinessTip.setVisibility(View.VISIBLE);
            result = false;
        }
        // The trimmed email, the saved email, the tip and the auth-code layout go to
        // `EmailValidator`, and its boolean result counts like the other checks.
        if (!EmailValidator.validate(0,
                contactBusinessEmail.getText().toString().trim(), savedContactEmail,
                contactBusinessEmailTip, emailAuthCodeLayout)) {
            result = false;
        }
        if (StringUtils.isEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            contactEmailCodeTip.setVisibility(View.VISIBLE);
            result = false;
        }
        // Also hides the license tip when an attachment id is present.
        if (!validateAndShowTip(licenseAttachmentId, addBusinessLicensePicTip)) {
            result = false;
        }
        if (!emailVerified) {
            result = false;
        }
        return result;
    }

    /**
     * Confirming the dialog resets the auth-code layout to the send-code text.
     */
    public final void showMessageDialog(String message) {
        new AlertDialog.Builder((getActivity())).setMessage(message).setPositiveButton(
                getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        emailAuthCodeLayout.setEmailAuthCode(getString(R.string.verify_send_code));
                    }
                }).create().show();
    }

    public final void loadUserInfo() {
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        String obtainedPhoneCode = AddressNameUtils.getCountryInfo().phoneCode;
        if (StringUtils.isNotEmpty(obtainedPhoneCode)) {
            // Drops the first two characters and adds "+", so a phone code of "0049" shows as
            // "+49".
            countryCode.setText("+" + obtainedPhoneCode.substring(2));
        }
        UserInfo userInfo = UserInfoManager.getUserInfo(activity);
        // Without user info, only the country code is filled.
        if (userInfo == null) {
            return;
        }

        DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
        DeveloperInfo developerInfoUpdateInfo = null;
        CorpDeveloper corpDeveloper = null;
        if (developerInfo != null) {
            // `updateInfo` holds a JSON object with optional `developerInfo` and `corpDeveloper`
            // entries; a parse error is logged and the stored info is still filled.
            if (!StringUtils.isEmpty(developerInfo.getUpdateInfo())) {
                try {
                    JSONObject jsonObject = new JSONObject(developerInfo.getUpdateInfo());
                    if (!jsonObject.isNull("developerInfo")) {
                        developerInfoUpdateInfo =
                            JsonUtils.fromJson(jsonObject.getString("developerInfo"), DeveloperInfo.class);
                    }
                    if (!jsonObject.isNull("corpDeveloper")) {
                        corpDeveloper = JsonUtils.fromJson(jsonObject.getString("corpDeveloper"),
                                CorpDeveloper.class);
                    }
                } catch (JSONException e) {
                    AlianceAppLog.warn(TAG, "json exception at get updateInfo");
                }
            }
            // The stored info is filled first, so the pending update filled after it overrides the
            // fields it sets.
            fillDeveloperInfo(developerInfo, userInfo);
        }

        if (developerInfoUpdateInfo != null) {
            fillDeveloperInfo(developerInfoUpdateInfo, userInfo);
        }
        if (corpDeveloper != null) {
            fillCorpDeveloper(corpDeveloper);
        }
    }

    /**
     * A null or empty input shows the tip and returns false; otherwise the tip is hidden and the
     * method returns true.
     */
    public final boolean validateAndShowTip(String input, TextView tip) {
        if (StringUtils.isEmpty(input)) {
            tip.setVisibility(View.VISIBLE);
            return false;
        } else {
            tip.setVisibility(View.GONE);
            return true;
        }
    }

    public final void initListeners() {
        contactName.addTextChangedListener(new TipTextWatcher(contactNameTip));
        contactJob.addTextChangedListener(new TipTextWatcher(contactJobTip));
        contactBusinessPhone.addTextChangedListener(new TipTextWatcher(contactBusinessTip));
        // The email field gets `EmailValidationWatcher`, which re-runs the full email validation
        // on each change.
        contactBusinessEmail.addTextChangedListener(
                new EmailValidationWatcher(contactBusinessEmailTip));
        backButton.setOnClickListener(view -> {
            activity.goPreviousPage();
        });
        cancelBtn.setOnClickListener(view -> {
            activity.goPreviousPage();
        });
        // The order is validate, check the network, copy into the activity and then submit, so
        // incomplete input never reaches the activity's objects.
        nextBtn.setOnClickListener(view -> {
            // 验证必填项输入，有一项未填则提示去填
            if (!validateInputs()) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils2.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                return;
            }
            saveDeveloperInfo();
            fillCorpInfo();
            submitDeveloperInfo();
        });
        emailAuthCodeLayout.setAuthCodeTextOnClick(view -> {
            // No code is sent while the email tip shows a problem; an empty address shows the tip
            // instead.
            if (contactBusinessEmailTip.getVisibility() == View.VISIBLE) {
                return;
            }
            final String emailInput = contactBusinessEmail.getText().toString().trim();
            if (StringUtils.isEmpty(emailInput)) {
                contactBusinessEmailTip.setVisibility(View.VISIBLE);
                return;
            } else {
                contactBusinessEmailTip.setVisibility(View.GONE);
            }
            AddressNameUtils.sendEmailCode(getContext(), emailInput, emailAuthCodeLayout);
            // The countdown starts right after the send request and disables the send button until
            // it finishes or the code is verified.
            codeCountDownTimer.start();
            if (!authCodeWatcherAdded) {
                authCodeWatcherAdded = true;
                // Each change to the entered code goes through `AuthCodeRequest`, which calls back
                // into `sendEmailAuthCode`.
                emailAuthCodeLayout.addTextWatcher(
                        new AuthCodeRequest(emailAuthCodeLayout.getSmsAuthCodeTip(),
                                this::sendEmailAuthCode, 0));
            }
        });
        addBusinessLicensePic.setPermissionListener(new PermissionListener() {
            @Override
            public void onGranted(int clickPosition) {
                // Position 0 opens the camera with request 1 and position 1 opens the album with
                // request 2; `onActivityResult` branches on these same codes.
                switch (clickPosition) {
                    case 0:
                        // The camera path is kept here because the camera branch of
                        // `onActivityResult` uses this stored path and not the intent data.
                        licensePicPath = ImagePickerUtils.openCamera(
                                BusinessContactInformationFragment.this, 1);
                        break;
                    case 1:
                        ImagePickerUtils.openAlbum(BusinessContactInformationFragment.this, 2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // 暂时啥也不用做
            }
        });
        contactMessage.setOnClickListener(v -> showLanguageDialog());
    }

    /**
     * Applies only non-empty values, then loads the image for whatever attachment id is now held,
     * from this object or from an earlier upload.
     */
    public final void fillCorpDeveloper(CorpDeveloper corpDeveloper) {
        if (StringUtils.isNotEmpty(corpDeveloper.getCorpBsLicID())) {
            contactBsLicenseNum.setText(corpDeveloper.getCorpBsLicID());
        }
        if (StringUtils.isNotEmpty(corpDeveloper.getAttachment1())) {
            licenseAttachmentId = corpDeveloper.getAttachment1();
        }
        if (StringUtils.isNotEmpty(licenseAttachmentId)) {
            ImageLoader.loadImage(addBusinessLicensePic, licenseAttachmentId, false);
        }
    }

    public final void fillDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils.isEmpty(developerInfo.getRealName())) {
            contactName.setText(developerInfo.getRealName());
        }
        fillBaseInfo(developerInfo, contactJob, contactBusinessPhone, checkBox, contactMessage);

        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            // The email field is filled in either case, but `savedContactEmail` is recorded only
            // when the verify state is not 3.
            if (3 != userInfo.getVerifyRealState()) {
                savedContactEmail = developerInfo.getContactEmail();
            }
            contactBusinessEmail.setText(developerInfo.getContactEmail());
        }
    }

    /**
     * Validates with the same mode 0 as `validateInputs`, but on the untrimmed text, and ignores
     * the result so that only the tip and the layout change.
     */
    public class EmailValidationWatcher extends TipTextWatcher {
        public EmailValidationWatcher(TextView tipView) {
            super(tipView);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EmailValidator.validate(0, s.toString(),
                    savedContactEmail, super.getTipView(), emailAuthCodeLayout);
        }
    }

    /**
     * Rebuilds the list on each call; the picked name goes into `contactMessage`, which
     * `saveDeveloperInfo` later maps to a locale tag.
     */
    public final void showLanguageDialog() {
        languageList = new ArrayList<>();
        for (int i = 0; i < languageNames.length; ++i) {
            languageList.add(new LanguageBean(languageNames[i]));
        }

        languageDialog = new LanguagePickerDialog(activity, languageList);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.show();
        languageDialog.setLanguageListener(new LanguagePickerDialog.LanguagePickerListener() {
            @Override
            public void onLanguageSelected(String languageName) {
                contactMessage.setText(languageName);
                languageDialog.dismiss();
            }

            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }

    /**
     * 向开发者联盟提交开发者信息
     */
    public final void submitDeveloperInfo() {
        // This progress dialog blocks the form until the update callback dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.real_name_info_submiting));
        // Sends the activity's `DeveloperInfo` and `CorpDeveloper`, with the fixed argument 2 and
        // null for the fourth parameter.
        AddressNameUtils.updateDeveloperInfo(getContext(),
                2, activity.getDeveloperInfo(), null,
                activity.getCorpDeveloper(), new AddressNameUtils.ApiCallback<UpdateDeveloperRsp>() {
                    @Override
                    public void onResponse(UpdateDeveloperRsp result) {
                        progressDialog.dismiss();
                        // Network loss is checked when the response arrives; it shows a toast and
                        // does not move to the next page.
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
                            return;
                        }
                        // A non-empty error code is turned into a message dialog; only a response
                        // without one advances to the next page.
                        if (!StringUtils.isEmpty(result.getErrorCode())) {
                            showMessageDialog(ErrorMessage.getInstance().getErrorMessage(result.getErrorCode()));
                        } else {
                            if (activity != null) {
                                activity.goNextPage();
                            }
                        }
                    }
                });
    }

    public final void uploadLicenseImage(String licensePicPath) {
        // An empty path skips the upload, so `licenseAttachmentId` keeps its value.
        if (StringUtils.isEmpty(licensePicPath)) {
            return;
        }
        String progressDialogText = getString(R.string.verify_business_license_overseas)
                + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                progressDialogText);
        ImageUploader imageUploader = new ImageUploader();

        imageUploader.upload(buildUploadRequest(context, licensePicPath),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploadResult(String attachmentId) {
                        progressDialog.cancel();
                        // A null id means the upload failed: a toast is shown, the placeholder
                        // image comes back, and any earlier attachment id is kept.
                        if (attachmentId == null) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addBusinessLicensePic.setImageBitmap(
                                    ((BitmapDrawable) getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                            return;
                        } else {
                            addBusinessLicensePicTip.setVisibility(View.GONE);
                            licenseAttachmentId = attachmentId;
                        }
                    }
                });
    }

    /**
     * Called through the `AuthCodeRequest` watcher with the entered code; it checks the code
     * against the current trimmed email.
     */
    public final void sendEmailAuthCode(CharSequence inputAuthCode) {
        String email = contactBusinessEmail.getText().toString().trim();
        AddressNameUtils.requestEmailAuth(getContext(), email, inputAuthCode, verifyCodeCount,
                (AddressNameUtils.ApiCallback<VerifyEmailAuthRsp>) result -> {
                    // Any non-null error code counts as a failed check, even an empty one.
                    if (result.getErrorCode() != null) {
                        emailVerified = false;
                    } else {
                        emailVerified = true;
                    }
                    // After a successful check the email field is locked and the countdown stops,
                    // so the verified address cannot be changed before submitting.
                    if (emailVerified) {
                        contactBusinessEmail.setEnabled(false);
                        codeCountDownTimer.cancel();
                    }
                    emailAuthCodeLayout.setAuthCodeTip(emailVerified);
                });
    }

    /**
     * Runs for 120000 ms with 1000 ms ticks; with 119500 ms left, the integer division shows 119
     * seconds. The button stays disabled until `onFinish` restores the send-code text.
     */
    public CountDownTimer codeCountDownTimer = new CountDownTimer(120000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.format(Locale.ENGLISH,
                    getString(R.string.email_validation_code_retry), millisUntilFinished / 1000);
            emailAuthCodeLayout.setSendCodeButtonState(second, false);
        }

        @Override
        public void onFinish() {
            emailAuthCodeLayout.setSendCodeButtonState(getString(R.string.verify_send_code), true);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Camera results use the path stored when the camera opened, and the upload runs once the
        // image is handled.
        if (requestCode == 1) {
            ImagePickerUtils.handleCameraResult(getActivity(), addBusinessLicensePic,
                    licensePicPath, new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadLicenseImage(licensePicPath);
                        }
                    });
        } else if (requestCode == 2) {
            // Album results supply the image path through the callback, which replaces
            // `licensePicPath` before the upload.
            ImagePickerUtils.handleAlbumResult(getActivity(), addBusinessLicensePic, data,
                    new ActionCallback<String>() {
                        @Override
                        public void onSuccess(String imagePath) {
                            super.onSuccess(imagePath);
                            licensePicPath = imagePath;
                            uploadLicenseImage(licensePicPath);
                        }
                    });
        } else {
            // Other request codes are only logged.
            AlianceAppLog.info(TAG, "don't do anything about requestCode");
        }
    }
}

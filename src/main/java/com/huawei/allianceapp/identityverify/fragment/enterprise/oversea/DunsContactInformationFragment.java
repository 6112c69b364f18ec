/*
 * Collects a company contact's name, job, business phone and business email, confirms the email
 * with a code, optionally takes two identity document images, and submits everything through the
 * host enterprise activity. onCreateView binds the views, attaches listeners, runs init to pick up
 * the host activity and show or hide the document section from remote config, then restores
 * previously uploaded images. Sending a code starts a 120-second countdown and attaches a code
 * watcher; each entered code goes through ValidationCodeListener to verifyEmailAuthCode, and the
 * reply sets emailVerified. On Next, validateForm gates fillContactInfo, which writes into the
 * activity's shared DeveloperInfo and CorpDeveloper, and submitInfo then sends them and moves to
 * the next page on success.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.identityverify.util.OverseasBaseUtil;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.FileUploader;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.identityverify.dialog.SelectLanguageDialog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.bean.UpdateDeveloperRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthRsp;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DunsContactInformationFragment extends BaseAuthDialogFragment {
    private static final String TAG = "DunsContactInformationFragment";

    /**
     * Four request codes, one for each pair of document (hand-held ID card or bank document) and
     * source (camera or gallery), so onActivityResult can route each result to the right view and
     * upload.
     */
    private static final int HAND_HELD_PHOTO_INTENT_FROM_CAMERA = 1;

    private static final int HAND_HELD_PHOTO_INTENT_PICTURE_PICK = 2;

    private static final int BANK_DOCUMENT_PHOTO_INTENT_FROM_CAMERA = 3;

    private static final int BANK_DOCUMENT_PHOTO_INTENT_PICTURE_PICK = 4;

    private EnterpriseAuthenticationBaseActivity activity;

    /**
     * Set only by onEmailAuthResult; validateForm refuses to submit while it is false, and it
     * shows no tip of its own for that case.
     */
    private boolean emailVerified = false;

    /**
     * Guards against stacking several code watchers on the same layout when the send-code button
     * is pressed repeatedly; onCreateView resets it because a new view brings a new layout.
     */
    private boolean authCodeWatcherAdded = false;

    private SelectLanguageDialog languageDialog;

    private String[] languageNames = {"简体中文", "Русский", "English", "Español", "Português", "Français", "Deutsch", "한국어"};

    /**
     * The email saved earlier, passed to InfoValidUtil.validateEmail; applyDeveloperInfo sets it
     * only when the verify-real state is not 3.
     */
    private String contactEmail;

    /**
     * Local image paths: for camera capture they are set when the camera is launched, and for
     * gallery picks when the picked file is resolved in onActivityResult.
     */
    private String idCardTempPath;

    private String bankDocumentTempPath;

    /**
     * Server URLs of the uploaded or restored documents; fillContactInfo copies them into
     * attachment7 and attachment8, and validateForm needs both when the document section is
     * enabled.
     */
    private String idCardUrl;

    private String bankDocumentUrl;

    private List<LanguageBean> languageList;

    private ImageView backButton;

    private TextView nextButton;

    private TextView cancelButton;

    private EditText contactNameEdit;

    private TextView contactNameTip;

    private EditText contactJobEdit;

    private TextView contactJobTip;

    private EditText businessPhoneEdit;

    private TextView businessPhoneTip;

    private EditText businessEmailEdit;

    private TextView businessEmailTip;

    private EmailAuthCodeLayout emailAuthCodeLayout;

    private TextView emailCodeTip;

    private TextView contactMessageText;

    private TextView countryCodeText;

    private CheckBox acceptEdmCheckBox;

    private UploadPhotosView idCardUpload;

    private UploadPhotosView bankDocumentUpload;

    private TextView idCardTip;

    private TextView bankDocumentTip;

    private RadioGroup radioGroup;

    private LinearLayout radioLayout;

    private TextView idCardDescText;

    private TextView bankDocumentDescText;

    private LinearLayout handHeldIdCardLayout;

    private LinearLayout bankDocumentLayout;

    /**
     * Runs 120000 ms in 1000 ms ticks, so the send-code button is disabled for two minutes; it is
     * cancelled early once the email is verified.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        /**
         * countdown execution
         *
         * @param millisUntilFinished millisUntilFinished
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the remaining whole seconds into the retry label, e.g. 95400 ms left gives
            // 95.
            String countdown = String.format(Locale.ENGLISH, AllianceApplication.getInstance()
                    .getApplicationContext().getString(R.string.email_validation_code_retry),
                    millisUntilFinished / 1000);
            emailAuthCodeLayout.setSendCodeState(countdown, false);
        }

        @Override
        public void onFinish() {
            emailAuthCodeLayout.setSendCodeState(AllianceApplication.getInstance().getApplicationContext()
                    .getString(R.string.verify_send_code), true);
        }
    };

    @Override
    public String getPageId() {
        return "auth.enterprise.duns.contactInfo";
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils2.isBlank(developerInfo.getContactName())){
            contactNameEdit.setText(developerInfo.getContactName());
        }
        fillDeveloperInfo(developerInfo, contactJobEdit, businessPhoneEdit, acceptEdmCheckBox,contactMessageText);
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            // With verify-real state 3 the saved email is still shown but not kept as
            // contactEmail, so validateEmail gets no saved email to compare against.
            if (3 != userInfo.getVerifyRealState()) {
                contactEmail = developerInfo.getContactEmail();
            }
            businessEmailEdit.setText(developerInfo.getContactEmail());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Camera results reuse the temp path recorded when the camera was launched; gallery
        // results get their path from the callback and store it before uploading.
        if (requestCode == HAND_HELD_PHOTO_INTENT_FROM_CAMERA) {
            CameraUtil.showImageFile(getActivity(), idCardUpload, idCardTempPath, new ResultCallback4() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadIdCard(idCardTempPath);
                }
            });
        } else if (requestCode == HAND_HELD_PHOTO_INTENT_PICTURE_PICK) {
            CameraUtil.showPickedImage(getActivity(), idCardUpload, intent, new ResultCallback4<String>() {
                @Override
                public void onResult(String filePath) {
                    super.onResult(filePath);
                    idCardTempPath = filePath;
                    uploadIdCard(idCardTempPath);
                }
            });
        } else if (requestCode == BANK_DOCUMENT_PHOTO_INTENT_FROM_CAMERA) {
            CameraUtil.showImageFile(getActivity(), bankDocumentUpload, bankDocumentTempPath, new ResultCallback4() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadBankDocument(bankDocumentTempPath);
                }
            });
        } else if (requestCode == BANK_DOCUMENT_PHOTO_INTENT_PICTURE_PICK) {
            CameraUtil.showPickedImage(getActivity(), bankDocumentUpload, intent, new ResultCallback4<String>() {
                @Override
                public void onResult(String filePath) {
                    super.onResult(filePath);
                    bankDocumentTempPath = filePath;
                    uploadBankDocument(bankDocumentTempPath);
                }
            });
        } else {
            AppLog.logInfo(TAG, "don't do anything about requestCode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Every widget must be bound before bindListeners and init run, because both use these
        // fields directly.
        View view = inflater.inflate(R.layout.fragment_duns_contact_information, container, false);
        backButton = view.findViewById(R.id.enterprise_basic_back_button);
        nextButton = view.findViewById(R.id.nextBtn);
        cancelButton = view.findViewById(R.id.cancelBtn);
        contactNameEdit = view.findViewById(R.id.contactName);
        contactNameTip = view.findViewById(R.id.contactNameTip);
        contactJobEdit = view.findViewById(R.id.contactJob);
        contactJobTip = view.findViewById(R.id.contactJobTip);
        businessPhoneEdit = view.findViewById(R.id.contactBusinessPhone);
        businessPhoneTip = view.findViewById(R.id.contactBusinessTip);
        businessEmailEdit = view.findViewById(R.id.contactBusinessEmail);
        businessEmailTip = view.findViewById(R.id.contactBusinessEmailTip);
        emailAuthCodeLayout = view.findViewById(R.id.emailAuthCodeLayout);
        emailCodeTip = view.findViewById(R.id.contactEmailCodeTip);
        contactMessageText = view.findViewById(R.id.contactMessage);
        countryCodeText = view.findViewById(R.id.countryCode);
        acceptEdmCheckBox = view.findViewById(R.id.checkBox);
        idCardUpload = view.findViewById(R.id.addHandHeldIdCardPic);
        bankDocumentUpload = view.findViewById(R.id.addBankDocumentPic);
        idCardTip = view.findViewById(R.id.addHandHeldIdCardPicTip);
        bankDocumentTip = view.findViewById(R.id.addBankDocumentPicTip);
        radioGroup = view.findViewById(R.id.radioGroup);
        radioLayout = view.findViewById(R.id.radioLinearLayout);
        idCardDescText = view.findViewById(R.id.personalIdCardDescMaster);
        bankDocumentDescText = view.findViewById(R.id.bankDocumentDescSalve);
        handHeldIdCardLayout = view.findViewById(R.id.handHeldIdCardLayout);
        bankDocumentLayout = view.findViewById(R.id.bankDocumentLayout);
        authCodeWatcherAdded = false;
        // Order matters: listeners first, then init, which sets the activity field that later
        // steps and handlers use, and image restore last so it fills the already bound upload
        // views.
        bindListeners();
        init();
        loadCorpDeveloperInfo();
        restoreImages();
        return view;
    }

    /**
     * get Page Type
     *
     * @return PageType
     */
    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Merges document URLs from two sources: the account's CorpDeveloper and one converted from
     * the developer info's corpDeveloper entry, whose non-blank attachment7 and attachment8
     * overwrite the former.
     */
    private void restoreImages() {
        UserInfo userInfo = AccountManager2.getUserInfo(getActivity());
        if (userInfo == null) {
            AppLog.logWarning(TAG, "restorImages info is null");
            return;
        }
        CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
        CorpDeveloper corpDeveloper2 = DeveloperInfo.convert(userInfo.getDeveloperInfo(),
                "corpDeveloper", CorpDeveloper.class);
        if (corpDeveloper2 != null) {
            // If only the converted copy exists it is used as is; if neither exists, no URLs are
            // restored and both upload views keep their default state.
            if (null == corpDeveloper) {
                corpDeveloper = corpDeveloper2;
            } else {
                if (!StringUtils2.isBlank(corpDeveloper2.getAttachment7())) {
                    corpDeveloper.setAttachment7(corpDeveloper2.getAttachment7());
                }
                if (!StringUtils2.isBlank(corpDeveloper2.getAttachment8())) {
                    corpDeveloper.setAttachment8(corpDeveloper2.getAttachment8());
                }
            }
        }
        if (corpDeveloper != null) {
            idCardUrl = corpDeveloper.getAttachment7();
            bankDocumentUrl = corpDeveloper.getAttachment8();
            ImageLoader.loadWithCache(idCardUpload, idCardUrl, false);
            ImageLoader.loadWithCache(bankDocumentUpload, bankDocumentUrl, false);
        }
    }

    /**
     * The name, job and phone watchers control their tip views, while the email field gets a
     * watcher that re-runs full email validation on each change.
     */
    private void bindListeners() {
        contactNameEdit.addTextChangedListener(new TextVisibilityWatcher(contactNameTip));
        contactJobEdit.addTextChangedListener(new TextVisibilityWatcher(contactJobTip));
        businessPhoneEdit.addTextChangedListener(new TextVisibilityWatcher(businessPhoneTip));
        businessEmailEdit.addTextChangedListener(new EmailTextWatcher(businessEmailTip));
        emailAuthCodeLayout.setAuthCodeTextOnClick(this::onEmailCodeClick);
        nextButton.setOnClickListener(this::onNextClick);
        contactMessageText.setOnClickListener(this::onLanguageClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        backButton.setOnClickListener(this::onBackClick);
        radioGroup.setOnCheckedChangeListener(this::onCertTypeChanged);

        // type 0: take a photo with the camera, type 1: pick an image
        idCardUpload.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int type) {
                // Only types 0 and 1 start a flow; the camera call returns the path the photo will
                // be written to, which onActivityResult later reads.
                if (type == 0) {
                    idCardTempPath = CameraUtil.takePhotoFromFragment(
                            DunsContactInformationFragment.this,
                            HAND_HELD_PHOTO_INTENT_FROM_CAMERA);
                } else if (type == 1) {
                    CameraUtil.pickImageFromFragment(
                            DunsContactInformationFragment.this,
                            HAND_HELD_PHOTO_INTENT_PICTURE_PICK);
                }
            }

            @Override
            public void onDenied(List<String> permission) {
            }
        });

        bankDocumentUpload.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int type) {
                if (type == 0) {
                    bankDocumentTempPath = CameraUtil.takePhotoFromFragment(
                            DunsContactInformationFragment.this,
                            BANK_DOCUMENT_PHOTO_INTENT_FROM_CAMERA);
                } else if (type == 1) {
                    CameraUtil.pickImageFromFragment(
                            DunsContactInformationFragment.this,
                            BANK_DOCUMENT_PHOTO_INTENT_PICTURE_PICK);
                }
            }

            @Override
            public void onDenied(List<String> permission) {
            }
        });
    }

    /**
     * Sends a code only when the email tip is hidden and the field is not blank; a blank field
     * shows the tip instead.
     */
    private void onEmailCodeClick(View view) {
        if (businessEmailTip.getVisibility() == View.VISIBLE) {
            return;
        }
        String email = businessEmailEdit.getText().toString().trim();
        if (StringUtils2.isBlank(email)) {
            businessEmailTip.setVisibility(View.VISIBLE);
            return;
        }
        businessEmailTip.setVisibility(View.GONE);
        OverseasAddressHelper.sendEmailAuthCode(getContext(), email, emailAuthCodeLayout);
        // The countdown restarts with each send, so the button stays disabled for a full two
        // minutes after the latest request.
        countDownTimer.start();
        // The watcher is created once per view and calls back through ValidationCodeListener when
        // a code is typed, with 0 as its third argument.
        if (!authCodeWatcherAdded) {
            emailAuthCodeLayout.addAuthCodeTextWatcher(new SmartAuthCodeTextWatcher(
                    emailAuthCodeLayout.getSmsAuthCodeTip(), new ValidationCodeListener(this), 0));
            authCodeWatcherAdded = true;
        }
    }

    private void onNextClick(View v) {
        if (!validateForm()) {
            return;
        }
        fillContactInfo();
        submitInfo();
    }

    /**
     * Writes the form into the host activity's shared DeveloperInfo and CorpDeveloper, which
     * submitInfo then sends; it assumes validateForm has passed.
     */
    private void fillContactInfo() {
        activity.getDeveloperInfo().setContactJob(contactJobEdit.getText().toString());
        activity.getDeveloperInfo().setContactEmail(businessEmailEdit.getText().toString().trim());
        activity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        activity.getDeveloperInfo().setContactName(contactNameEdit.getText().toString());
        // Stores the phone as country code and number joined by a bar, e.g. "+44" and "2071234567"
        // become "+44|2071234567".
        activity.getDeveloperInfo().setContactPrivatePhone(countryCodeText.getText().toString()
                + "|" + businessPhoneEdit.getText().toString());

        // The message language stays unchanged when no language has been chosen in the dialog.
        if (StringUtils2.hasText(contactMessageText.getText().toString())) {
            setMsgLanguage(contactMessageText.getText().toString());
        }

        // A checked box stores "1" and an unchecked one "2".
        if (acceptEdmCheckBox.isChecked()) {
            activity.getDeveloperInfo().setAcceptEDM("1");
        } else {
            activity.getDeveloperInfo().setAcceptEDM("2");
        }
        activity.getCorpDeveloper().setAttachment7(idCardUrl);
        activity.getCorpDeveloper().setAttachment8(bankDocumentUrl);

        // With the document section turned off, the operate type set by init or the radio group is
        // cleared before submission.
        if (!RemoteConfigManager.getInstance().isIdentityDocumentsOversea()) {
            activity.getCorpDeveloper().setOperateType(null);
        }
    }

    /**
     * Maps the language name shown in the dialog to a locale code; any name outside these eight
     * cases leaves msgLang as it was.
     */
    private void setMsgLanguage(String msgLanguage) {
        switch (msgLanguage) {
            case "English":
                activity.getDeveloperInfo().setMsgLang("en_US");
                break;
            case "Français":
                activity.getDeveloperInfo().setMsgLang("fr_FR");
                break;
            case "Русский":
                activity.getDeveloperInfo().setMsgLang("ru_RU");
                break;
            case "Español":
                activity.getDeveloperInfo().setMsgLang("es_US");
                break;
            case "Português":
                activity.getDeveloperInfo().setMsgLang("pt_BR");
                break;
            case "Deutsch":
                activity.getDeveloperInfo().setMsgLang("de_DE");
                break;
            case "한국어":
                activity.getDeveloperInfo().setMsgLang("ko_KR");
                break;
            case "简体中文":
                activity.getDeveloperInfo().setMsgLang("zh_CN");
                break;
            default:
                break;
        }
    }

    private void onLanguageClick(View v) {
        showLanguageDialog();
    }

    private void onCancelClick(View v) {
        activity.goToPreviousPage();
    }

    private void onBackClick(View v) {
        activity.goToPreviousPage();
    }

    /**
     * Any radio id other than the ID card or passport buttons maps to operate type 3.
     */
    private void onCertTypeChanged(RadioGroup radioGroup, int id) {
        if (R.id.radio_id_card == id) {
            activity.getCorpDeveloper().setOperateType(1);
        } else if (R.id.radio_passport == id) {
            activity.getCorpDeveloper().setOperateType(2);
        } else {
            activity.getCorpDeveloper().setOperateType(3);
        }
    }

    /**
     * Checks every field rather than stopping at the first failure, so all relevant tips show at
     * once; returns true only if each check passes.
     */
    private boolean validateForm() {
        boolean flag = true;
        if (StringUtils2.isBlank(contactNameEdit.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (StringUtils2.isBlank(contactJobEdit.getText().toString())) {
            contactJobTip.setVisibility(View.VISIBLE);
            flag = false;
        }

        if (StringUtils2.isBlank(businessPhoneEdit.getText().toString())) {
            businessPhoneTip.setVisibility(View.VISIBLE);
            flag = false;
        }

        String businessEmail = businessEmailEdit.getText().toString().trim();
        int tag = 0;
        // The 0 tag matches the one used by EmailTextWatcher; the helper also gets the tip and
        // code layout to update.
        if (!InfoValidUtil.validateEmail(tag, businessEmail, contactEmail, businessEmailTip, emailAuthCodeLayout)) {
            flag = false;
        }
        if (StringUtils2.isBlank(emailAuthCodeLayout.getAuthCodeInput())) {
            emailCodeTip.setVisibility(View.VISIBLE);
            flag = false;
        }

        if (StringUtils2.isBlank(businessPhoneEdit.getText().toString())) {
            businessPhoneTip.setVisibility(View.VISIBLE);
            flag = false;
        }

        if (!emailVerified) {
            flag = false;
        }
        // The non-short-circuit | makes both showTipIfEmpty calls run, so each missing document
        // shows its own tip even when the first is already missing.
        if (RemoteConfigManager.getInstance().isIdentityDocumentsOversea()
                && (!showTipIfEmpty(idCardUrl, idCardTip) | !showTipIfEmpty(bankDocumentUrl, bankDocumentTip))) {
            flag = false;
        }
        return flag;
    }

    /**
     * Shows the tip and returns false for a blank value, otherwise hides it and returns true.
     */
    private boolean showTipIfEmpty(String key, TextView tip) {
        if (StringUtils2.isBlank(key)) {
            tip.setVisibility(View.VISIBLE);
            return false;
        }
        tip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Shows a modal progress dialog that stays up until onSubmitResult dismisses it; the 2 passed
     * to updateDeveloper is forwarded unchanged.
     */
    private void submitInfo() {
        String msg = getString(R.string.real_name_info_submiting);
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, msg);
        OverseasBaseUtil.updateDeveloper(getContext(), 2, activity.getDeveloperInfo(),
                null, activity.getCorpDeveloper(), rsp -> onSubmitResult(progressDialog, rsp));
    }

    private void onSubmitResult(ProgressDialog progressDialog, UpdateDeveloperRsp rsp) {
        // Skips all handling when the host activity is gone or closing, since dialogs and
        // navigation need it alive.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        progressDialog.dismiss();
        // The connection check runs after the reply, so with no network a toast shows instead of
        // the error dialog or navigation.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastManager.getInstance().showToast(getContext(), R.string.no_network);
            return;
        }
        // A non-blank error code shows its mapped message; only an empty code moves to the next
        // page.
        if (!StringUtils2.isBlank(rsp.getErrorCode())) {
            showErrorDialog(ErrorCodeMessages.getInstance().getErrorMessage(rsp.getErrorCode()));
        } else {
            activity.goToNextPage();
        }
    }

    private void showErrorDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming resets the code button text to the send-code label.
                        emailAuthCodeLayout.setEmailAuthCode(getString(R.string.verify_send_code));
                    }
                }).create().show();
    }

    private void uploadIdCard(String path) {
        // Blank paths and paths rejected by FileUtil2.isAllowedFilePath return before any dialog
        // or upload.
        if (StringUtils2.isBlank(path) || !FileUtil2.isAllowedFilePath(path)) {
            return;
        }
        String progressMessage = getString(R.string.verify_id_card) + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, progressMessage);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(getContext(), path), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String url) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                // A null URL means the upload failed: the preview goes back to the add placeholder
                // and the previous idCardUrl is kept, so an earlier successful upload still
                // counts.
                if (url == null) {
                    ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                    idCardUpload.setImageBitmap(((BitmapDrawable) getResources()
                            .getDrawable(R.mipmap.add)).getBitmap());
                } else {
                    idCardTip.setVisibility(View.GONE);
                    idCardUrl = url;
                }
            }
        });
    }

    /**
     * Same flow as uploadIdCard, but for the bank document view, tip and URL.
     */
    private void uploadBankDocument(String path) {
        if (StringUtils2.isBlank(path) || !FileUtil2.isAllowedFilePath(path)) {
            return;
        }
        String progressMessage = getString(R.string.verify_bank_document) + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, progressMessage);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(getContext(), path), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String url) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                // On failure the preview is reset while bankDocumentUrl keeps its previous value.
                if (url == null) {
                    ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                    bankDocumentUpload.setImageBitmap(((BitmapDrawable) getResources()
                            .getDrawable(R.mipmap.add)).getBitmap());
                } else {
                    bankDocumentTip.setVisibility(View.GONE);
                    bankDocumentUrl = url;
                }
            }
        });
    }

    /**
     * Any non-null error code, even an empty one, counts as not verified; success locks the email
     * field and stops the countdown so the verified address cannot change.
     */
    private void onEmailAuthResult(VerifyEmailAuthRsp rsp) {
        if (rsp.getErrorCode() != null) {
            emailVerified = false;
        } else {
            emailVerified = true;
        }
        if (emailVerified) {
            businessEmailEdit.setEnabled(false);
            countDownTimer.cancel();
        }
        emailAuthCodeLayout.setAuthCodeTip(emailVerified);
    }

    /**
     * Package-private so ValidationCodeListener can call it with each code the watcher reports; it
     * always checks against the current trimmed email text.
     */
    void verifyEmailAuthCode(CharSequence authCode) {
        String email = businessEmailEdit.getText().toString().trim();
        OverseasBaseUtil.verifyEmailAuthCode(getContext(), email, authCode, 0,
                rsp -> onEmailAuthResult(rsp));
    }

    /**
     * activity is assigned here, and the rest of this method and the click handlers use it.
     */
    private void init() {
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        String dialPrefix = OverseasAddressHelper.getInstance().dialPrefix;
        if (StringUtils2.hasText(dialPrefix)) {
            // Drops the first two characters of the stored prefix and adds "+", e.g. "0044" would
            // show "+44".
            countryCodeText.setText("+" + dialPrefix.substring(2));
        }
        // Defaults the operate type to 1, the same value the ID card radio choice gives, before
        // any radio change.
        activity.getCorpDeveloper().setOperateType(1);
        if (RemoteConfigManager.getInstance().isIdentityDocumentsOversea()) {
            radioLayout.setVisibility(View.VISIBLE);
            idCardDescText.setVisibility(View.VISIBLE);
            bankDocumentDescText.setVisibility(View.VISIBLE);
            handHeldIdCardLayout.setVisibility(View.VISIBLE);
            bankDocumentLayout.setVisibility(View.VISIBLE);
        } else {
            radioLayout.setVisibility(View.GONE);
            idCardDescText.setVisibility(View.GONE);
            bankDocumentDescText.setVisibility(View.GONE);
            handHeldIdCardLayout.setVisibility(View.GONE);
            bankDocumentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the language list from languageNames each time the dialog opens; the chosen name is
     * written to contactMessageText and mapped to a locale code by setMsgLanguage at submit time.
     */
    private void showLanguageDialog(){

        languageList = new ArrayList<>();
        for (int i = 0; i < languageNames.length; i++) {
            LanguageBean languageBean = new LanguageBean(languageNames[i]);
            languageList.add(languageBean);
        }
        languageDialog = new SelectLanguageDialog(activity, languageList);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.show();
        languageDialog.setListener(new SelectLanguageDialog.OnClickListener() {

            @Override
            public void onSure(String content) {
                contactMessageText.setText(content);
                languageDialog.dismiss();
            }

            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }

    /**
     * Re-runs email validation on every edit, using the tip view held by the base watcher and the
     * saved contactEmail.
     */
    private class EmailTextWatcher extends TextVisibilityWatcher {

        EmailTextWatcher(TextView textView) {
            super(textView);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InfoValidUtil.validateEmail(0, s.toString(),
                    contactEmail, super.getView(), emailAuthCodeLayout);
        }
    }
}

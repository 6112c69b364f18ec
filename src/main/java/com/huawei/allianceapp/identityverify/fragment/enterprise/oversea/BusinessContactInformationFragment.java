/*
 * Collects a company contact's details and document photos for an overseas enterprise verification
 * step, checks them, copies them into the host activity's DeveloperInfo and CorpDeveloper records,
 * and submits both to the server. onCreateView binds the views first. It then attaches listeners,
 * resolves the host activity in init, loads stored data and restores earlier document images, in
 * that order. Photos travel from camera or gallery through onActivityResult to an upload whose
 * returned URL is kept in a field. The email code path runs from the send button (countdown plus a
 * one-time watcher) through EmailCodeListener to verifyEmailAuthCode, whose reply sets
 * emailVerified. The Next button validates, saves into the activity's records and submits; an
 * empty error code moves to the next page.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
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
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.TextVisibilityWatcher;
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

/**
 * Contact information page of the overseas enterprise authentication.
 */
public class BusinessContactInformationFragment extends BaseAuthDialogFragment {
    private ImageView backButton;
    private TextView nextButton;
    private TextView cancelButton;
    private EditText nameInput;
    private TextView nameTip;
    private EditText jobInput;
    private TextView jobTip;
    private EditText phoneInput;
    private TextView phoneTip;
    private EditText emailInput;
    private TextView emailTip;
    private EmailAuthCodeLayout emailAuthCodeLayout;
    private TextView emailCodeTip;
    private UploadPhotosView businessLicenseView;
    private UploadPhotosView handHeldIdCardView;
    private UploadPhotosView bankDocumentView;
    private TextView businessLicenseTip;
    private TextView handHeldIdCardTip;
    private TextView bankDocumentTip;
    private TextView countryCodeView;
    private TextView languageView;
    private EditText licenseNumInput;
    private CheckBox edmCheckBox;
    private RadioGroup idTypeGroup;
    private LinearLayout idTypeLayout;
    private TextView personalIdCardDesc;
    private TextView bankDocumentDesc;
    private LinearLayout handHeldIdCardLayout;
    private LinearLayout bankDocumentLayout;
    /**
     * Host activity, assigned in init; it owns the DeveloperInfo and CorpDeveloper objects this
     * page writes into. The upload and submit callbacks skip their work when it is null, finishing
     * or destroyed.
     */
    private EnterpriseAuthenticationBaseActivity activity;
    private Context context;

    /**
     * Local file paths of the three document images. For a camera capture the path is returned
     * before the photo exists and read back in onActivityResult; for a gallery pick it is set when
     * the picked image arrives.
     */
    private String businessLicensePath;
    private String handHeldIdCardPath;
    private String bankDocumentPath;
    /**
     * Server URLs from a finished upload or from stored data. checkInputValid requires them and
     * fillDeveloperAttachments copies them into the corporate record; a failed upload leaves the
     * previous value in place.
     */
    private String businessLicenseUrl;
    private String handHeldIdCardUrl;
    private String bankDocumentUrl;
    private SelectLanguageDialog languageDialog;
    private List<LanguageBean> languages;
    /**
     * Display names offered by the language dialog; each one must match a case in
     * setMessageLanguage, otherwise choosing it leaves the stored message language unchanged.
     */
    private String[] languageNames = new String[] {"简体中文", "Русский", "English", "Español", "Português",
        "Français", "Deutsch", "한국어"};

    /**
     * Address already on record, set by applyDeveloperInfo only when verifyRealState is not 3;
     * passed to InfoValidUtil.validateEmail beside the typed address on every check.
     */
    private String contactEmail;
    /**
     * Set only by onEmailAuthResponse; while false, checkInputValid fails and Next does nothing
     * else.
     */
    private boolean emailVerified = false;

    /**
     * Guards against adding a second code watcher to the same code layout; reset in onCreateView
     * because each newly inflated view has a code layout without one.
     */
    private boolean authCodeWatcherAdded = false;

    /**
     * Runs 120 seconds with a tick every second. Each tick shows the retry text with the seconds
     * left and passes false to setSendCodeState; on finish the send-code text returns with true.
     */
    CountDownTimer codeCountDownTimer = new CountDownTimer(120 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            String retry = AllianceApplication.getInstance().getApplicationContext().getString(
                R.string.email_validation_code_retry);
            // Integer division drops the remainder, so 45,300 ms left shows as 45; Locale.ENGLISH
            // keeps the digits Western whatever the device locale.
            String format = String.format(Locale.ENGLISH, retry, l / 1000);
            emailAuthCodeLayout.setSendCodeState(format, false);
        }

        @Override
        public void onFinish() {
            String retry = AllianceApplication.getInstance().getApplicationContext().getString(
                R.string.verify_send_code);
            emailAuthCodeLayout.setSendCodeState(retry, true);
        }
    };

    /**
     * Writes the form into the activity's DeveloperInfo; the phone is stored as country code, a
     * bar, then the number, so "+44" and "12345" give "+44|12345".
     */
    private void saveContactInfo() {
        activity.getDeveloperInfo().setContactJob(jobInput.getText().toString());
        activity.getDeveloperInfo().setContactEmail(emailInput.getText().toString().trim());
        activity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        activity.getDeveloperInfo().setContactName(nameInput.getText().toString());
        activity.getDeveloperInfo().setContactPrivatePhone(countryCodeView.getText().toString()
            + "|" + phoneInput.getText().toString());
        // A checked box stores "1", an unchecked one "2".
        if (edmCheckBox.isChecked()) {
            activity.getDeveloperInfo().setAcceptEDM("1");
        } else {
            activity.getDeveloperInfo().setAcceptEDM("2");
        }
        // The message language is written only when one was chosen; an empty view keeps whatever
        // value the record already had.
        if (StringUtils2.hasText(languageView.getText().toString())) {
            setMessageLanguage(languageView.getText().toString());
        }
    }

    /**
     * Confirming the error resets the code layout's button text to the send-code label, so the
     * user can ask for a new code.
     */
    private void showErrorDialog(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(errorMsg).setPositiveButton(getString(R.string.confirm),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    emailAuthCodeLayout.setEmailAuthCode(getString(R.string.verify_send_code));
                }
            });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the tip and returns false for a blank value, hides it and returns true otherwise; used
     * for the uploaded-document URLs.
     */
    private boolean validateField(String value, TextView tip) {
        if (StringUtils2.isBlank(value)) {
            tip.setVisibility(View.VISIBLE);
            return false;
        } else {
            tip.setVisibility(View.GONE);
            return true;
        }
    }

    // 返回按钮
    private void onBackClicked(View view) {
        activity.goToPreviousPage();
    }

    // 取消按钮
    private void onCancelClicked(View view) {
        // Cancel behaves exactly like back and does not save the form into the activity's records.
        activity.goToPreviousPage();
    }

    // 下一步
    private void onNextClicked(View view) {
        // Validation runs first so every tip appears, then the network check. The records are
        // filled before submitContactInfo sends them, because the request reads the activity's
        // objects.
        if (!checkInputValid()) {
            return;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastManager.getInstance().showToast(getContext(), R.string.error_auth_no_network);
            return;
        }
        saveContactInfo();
        fillDeveloperAttachments();
        submitContactInfo();
    }

    // 发送验证码
    private void onSendCodeClicked(View view) {
        // A visible email tip means the address is already flagged, so no code is sent and the
        // timer is not started.
        if (emailTip.getVisibility() == View.VISIBLE) {
            return;
        } else {
            String email = emailInput.getText().toString().trim();
            if (StringUtils2.isBlank(email)) {
                emailTip.setVisibility(View.VISIBLE);
            } else {
                emailTip.setVisibility(View.GONE);
                // The countdown starts right after the request is issued and does not wait for its
                // outcome. The SmartAuthCodeTextWatcher is attached on the first successful click.
                OverseasAddressHelper.sendEmailAuthCode(getContext(), email, emailAuthCodeLayout);
                codeCountDownTimer.start();
                if (!authCodeWatcherAdded) {
                    emailAuthCodeLayout.addAuthCodeTextWatcher(
                        new SmartAuthCodeTextWatcher(emailAuthCodeLayout.getSmsAuthCodeTip(), new EmailCodeListener(this), 0));
                    authCodeWatcherAdded = true;
                }
            }
        }
    }

    /**
     * Called by EmailCodeListener once the watcher reports a code; the current trimmed address
     * goes with it and the reply is handled by onEmailAuthResponse.
     */
    void verifyEmailAuthCode(CharSequence authCode) {
        String email = emailInput.getText().toString().trim();
        OverseasBaseUtil.verifyEmailAuthCode(getContext(), email, authCode, 0,
            this::onEmailAuthResponse);
    }

    // 选择消息语言
    private void onLanguageClicked(View view) {
        showLanguageDialog();
    }

    // 为布局添加各种监听
    private void bindListeners() {
        // Name, job and phone only toggle their tips; the email field uses EmailTextWatcher so
        // every edit also reruns the full email rules.
        nameInput.addTextChangedListener(new TextVisibilityWatcher(nameTip));
        jobInput.addTextChangedListener(new TextVisibilityWatcher(jobTip));
        phoneInput.addTextChangedListener(new TextVisibilityWatcher(phoneTip));
        emailInput.addTextChangedListener(new EmailTextWatcher(emailTip));
        backButton.setOnClickListener(this::onBackClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        nextButton.setOnClickListener(this::onNextClicked);
        emailAuthCodeLayout.setAuthCodeTextOnClick(this::onSendCodeClicked);
        // Flag 0 takes a photo and 1 picks from the gallery. Each document has its own
        // request-code pair (1/2, 3/4, 5/6) that onActivityResult maps back to it. A denied
        // permission does nothing.
        businessLicenseView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int flag) {
                if (flag == 0) {
                    businessLicensePath = CameraUtil.takePhotoFromFragment(
                        BusinessContactInformationFragment.this, 1);
                } else if (flag == 1) {
                    CameraUtil.pickImageFromFragment(BusinessContactInformationFragment.this, 2);
                }
            }

            @Override
            public void onDenied(List<String> deniedArray) {
            }
        });
        languageView.setOnClickListener(this::onLanguageClicked);
        idTypeGroup.setOnCheckedChangeListener(this::onIdTypeChecked);
        handHeldIdCardView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int flag) {
                if (flag == 0) {
                    handHeldIdCardPath = CameraUtil.takePhotoFromFragment(BusinessContactInformationFragment.this, 3);
                } else if (flag == 1) {
                    CameraUtil.pickImageFromFragment(BusinessContactInformationFragment.this, 4);
                }
            }

            @Override
            public void onDenied(List<String> deniedArray) {
            }
        });
        bankDocumentView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int flag) {
                if (flag == 0) {
                    bankDocumentPath = CameraUtil.takePhotoFromFragment(BusinessContactInformationFragment.this, 5);
                } else if (flag == 1) {
                    CameraUtil.pickImageFromFragment(BusinessContactInformationFragment.this, 6);
                }
            }

            @Override
            public void onDenied(List<String> deniedArray) {
            }
        });
    }

    /**
     * Needs the views already bound, and needs the host to be an
     * EnterpriseAuthenticationBaseActivity, since activity is dereferenced a few lines below.
     */
    private void init() {
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        String prefix = OverseasAddressHelper.getInstance().dialPrefix;
        if (StringUtils2.hasText(prefix)) {
            // Drops the first two characters of the dial prefix and prepends "+", so "0044" would
            // show "+44".
            countryCodeView.setText("+" + prefix.substring(2));
        }
        // Defaults the ID type to 1, the same value onIdTypeChecked uses for the ID card radio.
        activity.getCorpDeveloper().setOperateType(1);
        // This remote switch shows or hides the ID type choice and the hand-held ID and bank
        // document sections; checkInputValid and fillDeveloperAttachments read the same switch, so
        // the three stay consistent.
        if (RemoteConfigManager.getInstance().isIdentityDocumentsOversea()) {
            idTypeLayout.setVisibility(View.VISIBLE);
            personalIdCardDesc.setVisibility(View.VISIBLE);
            bankDocumentDesc.setVisibility(View.VISIBLE);
            handHeldIdCardLayout.setVisibility(View.VISIBLE);
            bankDocumentLayout.setVisibility(View.VISIBLE);
        } else {
            idTypeLayout.setVisibility(View.GONE);
            personalIdCardDesc.setVisibility(View.GONE);
            bankDocumentDesc.setVisibility(View.GONE);
            handHeldIdCardLayout.setVisibility(View.GONE);
            bankDocumentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.overseas.contactInfo";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Copies the three document URLs and license number into the corporate record. With the remote
     * switch off, the operate type set in init is cleared to null, so no ID type goes with the
     * request.
     */
    private void fillDeveloperAttachments() {
        activity.getCorpDeveloper().setAttachment1(businessLicenseUrl);
        activity.getCorpDeveloper().setCorpBsLicID(licenseNumInput.getText().toString());
        activity.getCorpDeveloper().setAttachment7(handHeldIdCardUrl);
        activity.getCorpDeveloper().setAttachment8(bankDocumentUrl);
        if (!RemoteConfigManager.getInstance().isIdentityDocumentsOversea()) {
            activity.getCorpDeveloper().setOperateType(null);
        }
    }

    /**
     * Set the message language from the language the user chose.
     *
     * @param language language the user chose
     */
    private void setMessageLanguage(String language) {
        // Maps a display name to its locale code, e.g. "Deutsch" becomes "de_DE"; unknown text
        // falls to default and changes nothing.
        switch (language) {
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
            default:
                break;
        }
    }

    /**
     * Checks every rule without stopping at the first failure, so all tips are shown in one pass.
     * It also needs a verified email and, under the remote switch, both extra document URLs.
     */
    private boolean checkInputValid() {
        boolean isValidate = true;
        if (StringUtils2.isBlank(nameInput.getText().toString())) {
            isValidate = false;
            nameTip.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isBlank(jobInput.getText().toString())) {
            isValidate = false;
            jobTip.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isBlank(phoneInput.getText().toString())) {
            isValidate = false;
            phoneTip.setVisibility(View.VISIBLE);
        }
        // validateEmail updates its own tip and code layout; this line only records the outcome.
        if (!InfoValidUtil.validateEmail(0, emailInput.getText().toString().trim(),
            contactEmail, emailTip, emailAuthCodeLayout)) {
            isValidate = false;
        }
        // The code field only has to be non-blank here; whether the code is right is carried by
        // emailVerified.
        if (StringUtils2.isBlank(emailAuthCodeLayout.getAuthCodeInput())) {
            isValidate = false;
            emailCodeTip.setVisibility(View.VISIBLE);
        }

        // businessLicenseUrl
        if (!validateField(businessLicenseUrl, businessLicenseTip)) {
            isValidate = false;
        }
        if (!emailVerified) {
            isValidate = false;
        }

        if (RemoteConfigManager.getInstance().isIdentityDocumentsOversea()) {
            // Both checks run, so both document tips are updated in the same pass.
            if (!validateField(handHeldIdCardUrl, handHeldIdCardTip) | !validateField(bankDocumentUrl,
                bankDocumentTip)) {
                isValidate = false;
            }
        }
        return isValidate;
    }

    // 选择证件类型
    private void onIdTypeChecked(RadioGroup group, int checkedId) {
        // The ID card maps to 1 and the passport to 2; any other checked radio maps to 3.
        if (checkedId == R.id.radio_id_card) {
            activity.getCorpDeveloper().setOperateType(1);
        } else if (checkedId == R.id.radio_passport) {
            activity.getCorpDeveloper().setOperateType(2);
        } else {
            activity.getCorpDeveloper().setOperateType(3);
        }
    }

    private void onEmailAuthResponse(VerifyEmailAuthRsp verifyEmailAuthRsp) {
        // Any non-null error code, even an empty one, counts as a failure.
        if (verifyEmailAuthRsp.getErrorCode() != null) {
            emailVerified = false;
        } else {
            emailVerified = true;
        }
        // On success the email field is locked so the verified address cannot be edited
        // afterwards, and the countdown is stopped.
        if (emailVerified) {
            emailInput.setEnabled(false);
            codeCountDownTimer.cancel();
        }
        emailAuthCodeLayout.setAuthCodeTip(emailVerified);
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo developerInfoRsp) {
        if (!StringUtils2.isBlank(developerInfo.getRealName())) {
            nameInput.setText(developerInfo.getRealName());
        }
        fillDeveloperInfo(developerInfo, jobInput, phoneInput, edmCheckBox, languageView);
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            if (3 != developerInfoRsp.getVerifyRealState()) {
                contactEmail = developerInfo.getContactEmail();
            }
            emailInput.setText(developerInfo.getContactEmail());
        }
    }

    @Override
    public void applyCorpDeveloper(CorpDeveloper corpDeveloper) {
        if (StringUtils2.hasText(corpDeveloper.getCorpBsLicID())) {
            licenseNumInput.setText(corpDeveloper.getCorpBsLicID());
        }
        if (StringUtils2.hasText(corpDeveloper.getAttachment1())) {
            businessLicenseUrl = corpDeveloper.getAttachment1();
        }
        if (StringUtils2.hasText(businessLicenseUrl)) {
            ImageLoader.loadWithCache(businessLicenseView, businessLicenseUrl, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Odd codes come from the camera and use the stored path once showImageFile has shown it.
        // Even codes come from the gallery and take the path from the picked image.
        if (requestCode == 1) {
            CameraUtil.showImageFile(getActivity(), businessLicenseView, businessLicensePath, new ResultCallback4() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadBusinessLicense(businessLicensePath);
                }
            });
        } else if (requestCode == 2) {
            CameraUtil.showPickedImage(getActivity(), businessLicenseView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    businessLicensePath = path;
                    uploadBusinessLicense(businessLicensePath);
                }
            });
        } else if (requestCode == 3) {
            CameraUtil.showImageFile(getActivity(), handHeldIdCardView, handHeldIdCardPath, new ResultCallback4() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadHandHeldIdCard(handHeldIdCardPath);
                }
            });
        } else if (requestCode == 4) {
            CameraUtil.showPickedImage(getActivity(), handHeldIdCardView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    handHeldIdCardPath = path;
                    uploadHandHeldIdCard(handHeldIdCardPath);
                }
            });
        } else if (requestCode == 5) {
            CameraUtil.showImageFile(getActivity(), bankDocumentView, bankDocumentPath, new ResultCallback4() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadBankDocument(bankDocumentPath);
                }
            });
        } else if (requestCode == 6) {
            CameraUtil.showPickedImage(getActivity(), bankDocumentView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    bankDocumentPath = path;
                    uploadBankDocument(bankDocumentPath);
                }
            });
        } else {
            AppLog.logInfo("BusinessContactInformationFragment", "don't do anything about requestCode");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_contact_information, container, false);

        backButton = view.findViewById(R.id.enterprise_basic_back_button);
        nextButton = view.findViewById(R.id.nextBtn);
        cancelButton = view.findViewById(R.id.cancelBtn);
        nameInput = view.findViewById(R.id.contactName);
        nameTip = view.findViewById(R.id.contactNameTip);
        jobInput = view.findViewById(R.id.contactJob);
        jobTip = view.findViewById(R.id.contactJobTip);
        phoneInput = view.findViewById(R.id.contactBusinessPhone);
        phoneTip = view.findViewById(R.id.contactBusinessTip);
        emailInput = view.findViewById(R.id.contactBusinessEmail);
        emailTip = view.findViewById(R.id.contactBusinessEmailTip);
        emailAuthCodeLayout = view.findViewById(R.id.emailAuthCodeLayout);
        emailCodeTip = view.findViewById(R.id.contactEmailCodeTip);
        businessLicenseView = view.findViewById(R.id.addBusinessLicensePic);
        businessLicenseTip = view.findViewById(R.id.addBusinessLicensePicTip);
        countryCodeView = view.findViewById(R.id.countryCode);
        languageView = view.findViewById(R.id.contactMessage);
        licenseNumInput = view.findViewById(R.id.contactBusinessLicenseNum);
        edmCheckBox = view.findViewById(R.id.checkBox);
        handHeldIdCardView = view.findViewById(R.id.addHandHeldIdCardPic);
        bankDocumentView = view.findViewById(R.id.addBankDocumentPic);
        handHeldIdCardTip = view.findViewById(R.id.addHandHeldIdCardPicTip);
        bankDocumentTip = view.findViewById(R.id.addBankDocumentPicTip);
        idTypeGroup = view.findViewById(R.id.radioGroup);
        idTypeLayout = view.findViewById(R.id.radioLinearLayout);
        personalIdCardDesc = view.findViewById(R.id.personalIdCardDescMaster);
        bankDocumentDesc = view.findViewById(R.id.bankDocumentDescSalve);
        handHeldIdCardLayout = view.findViewById(R.id.handHeldIdCardLayout);
        bankDocumentLayout = view.findViewById(R.id.bankDocumentLayout);

        // Reset before bindListeners, because a new view holds a new code layout with no watcher
        // yet.
        authCodeWatcherAdded = false;
        bindListeners();
        init();
        loadCorpDeveloperInfo();
        restoreUploadedImages();
        return view;
    }

    /**
     * Prefers the user's CorpDeveloper, but non-blank attachments 7 and 8 from the copy converted
     * out of DeveloperInfo override its values. If only the converted copy exists it is used
     * whole; without user info nothing is restored.
     */
    private void restoreUploadedImages() {
        UserInfo userInfo = AccountManager2.getUserInfo(getActivity());
        if (userInfo == null) {
            AppLog.logWarning("BusinessContactInformationFragment", "restorImages info is null");
            return;
        }
        CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
        CorpDeveloper corp = DeveloperInfo.convert(userInfo.getDeveloperInfo(), "corpDeveloper",
            CorpDeveloper.class);
        if (corp != null) {
            if (corpDeveloper == null) {
                corpDeveloper = corp;
            } else {
                if (!StringUtils2.isBlank(corp.getAttachment7())) {
                    corpDeveloper.setAttachment7(corp.getAttachment7());
                }
                if (!StringUtils2.isBlank(corp.getAttachment8())) {
                    corpDeveloper.setAttachment8(corp.getAttachment8());
                }
            }
        }
        // Blank or missing URLs are still passed to ImageLoader; the URL fields then stay unset
        // and checkInputValid will report those documents.
        if (corpDeveloper != null) {
            handHeldIdCardUrl = corpDeveloper.getAttachment7();
            bankDocumentUrl = corpDeveloper.getAttachment8();
            ImageLoader.loadWithCache(handHeldIdCardView, handHeldIdCardUrl, false);
            ImageLoader.loadWithCache(bankDocumentView, bankDocumentUrl, false);
        }
    }

    /**
     * Rebuilds the language list from languageNames on every open, so each dialog starts from a
     * fresh list.
     */
    private void showLanguageDialog() {
        languages = new ArrayList<>();
        for (int i = 0; i < languageNames.length; i++) {
            languages.add(new LanguageBean(languageNames[i]));
        }
        languageDialog = new SelectLanguageDialog(activity, languages);
        languageDialog.setCanceledOnTouchOutside(true); // 点击对话框外部可关闭
        languageDialog.show();
        languageDialog.setListener(new SelectLanguageDialog.OnClickListener() {
            @Override
            public void onSure(String language) {
                languageView.setText(language);
                languageDialog.dismiss();
            }

            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }

    /**
     * Sends mode 2 with the activity's developer info and corporate record. The progress dialog is
     * dismissed in the callback after the host check; if the host is gone, the callback returns
     * before dismissing it.
     */
    private void submitContactInfo() {
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
            getString(R.string.real_name_info_submiting));
        OverseasAddressHelper.updateDeveloper(getContext(), 2,
            activity.getDeveloperInfo(), null,
            activity.getCorpDeveloper(), new OverseasAddressHelper.ResultCallback<UpdateDeveloperRsp>() {
                @Override
                public void onResult(UpdateDeveloperRsp result) {
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    dialog.dismiss();
                    // The network is checked again on reply; when offline a toast is shown and the
                    // result is not read.
                    if (!NetworkUtils.isConnected(getContext())) {
                        ToastManager.getInstance().showToast(getContext(), R.string.no_network);
                    } else {
                        // A blank error code means success and moves to the next page; otherwise
                        // the mapped message is shown in a dialog.
                        if (StringUtils2.isBlank(result.getErrorCode())) {
                            if (activity != null) {
                                activity.goToNextPage();
                            }
                        } else {
                            showErrorDialog(ErrorCodeMessages.getInstance().getErrorMessage(result.getErrorCode()));
                        }
                    }
                }
            });
    }

    /**
     * Overrides only onTextChanged, so each edit runs the full email validation on the new text
     * instead of the base tip toggle.
     */
    class EmailTextWatcher extends TextVisibilityWatcher {
        /**
         * Construct an instance with given view.
         *
         * @param view view
         */
        public EmailTextWatcher(TextView view) {
            super(view);
        }

        @Override
        public void onTextChanged(CharSequence email, int start, int before, int count) {
            InfoValidUtil.validateEmail(0, email.toString(), contactEmail,
                super.getView(), emailAuthCodeLayout);
        }
    }

    /**
     * Skips blank paths and paths FileUtil2 does not allow, without showing a dialog.
     */
    private void uploadBankDocument(String path) {
        if (StringUtils2.isBlank(path) || !FileUtil2.isAllowedFilePath(path)) {
            return;
        }
        String uploadingMessage = getString(R.string.verify_bank_document) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, uploadingMessage);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(getContext(), path), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String url) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                // A null URL means the upload failed: the view goes back to the add icon and
                // bankDocumentUrl keeps its old value.
                if (url == null) {
                    ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                    Drawable drawable = getResources().getDrawable(R.mipmap.add);
                    bankDocumentView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                    return;
                }
                // Success hides the missing-document tip and stores the URL that checkInputValid
                // and fillDeveloperAttachments later read.
                bankDocumentTip.setVisibility(View.GONE);
                bankDocumentUrl = url;
            }
        });
    }

    /**
     * Same flow as uploadBankDocument, but for the business license, whose URL is always required
     * by checkInputValid.
     */
    private void uploadBusinessLicense(String path) {
        if (StringUtils2.isBlank(path) || !FileUtil2.isAllowedFilePath(path)) {
            return;
        }
        String uploadingMessage = getString(R.string.verify_business_license_overseas)
            + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, uploadingMessage);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(context, path), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String url) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                if (url == null) {
                    ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                    Drawable drawable = getResources().getDrawable(R.mipmap.add);
                    businessLicenseView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                    return;
                }
                businessLicenseTip.setVisibility(View.GONE);
                businessLicenseUrl = url;
            }
        });
    }

    /**
     * Same flow as uploadBankDocument for the hand-held ID photo; its URL is required only when
     * the remote switch is on.
     */
    private void uploadHandHeldIdCard(String path) {
        if (StringUtils2.isBlank(path) || !FileUtil2.isAllowedFilePath(path)) {
            return;
        }
        String uploadingMessage = getString(R.string.verify_id_card) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, uploadingMessage);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(getContext(), path), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String url) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                if (url == null) {
                    ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                    Drawable drawable = getResources().getDrawable(R.mipmap.add);
                    handHeldIdCardView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                    return;
                }
                handHeldIdCardTip.setVisibility(View.GONE);
                handHeldIdCardUrl = url;
            }
        });
    }
}

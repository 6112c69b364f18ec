/*
 * Collects the documents for an overseas personal identity check: a hand-held ID photo, a bank
 * document photo, a certificate type, a message language and an email-consent checkbox. Each photo
 * goes through a permission listener, then the camera or picker under request codes 1–4, then
 * onActivityResult, then an upload whose returned key is kept in attachment1 or attachment2. Next
 * checks that both keys are present and the network is up, copies the form into the IndivDeveloper
 * and DeveloperInfo objects owned by the host activity, and submits them. Success advances the
 * host's page flow; an error code opens a dialog that broadcasts and steps back. onCreateView
 * binds the views, calls init, wires the listeners and then restores saved data, in that order.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BroadcastHelper;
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
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.identityverify.activity.personal.oversea.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.identityverify.bean.UpdateDeveloperRsp;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields hold the upload state: the two *Path fields are local file paths of the latest
 * photo, and attachment1/attachment2 are the keys returned by the uploader, which are what
 * validation checks and what gets submitted.
 */
public class UploadPersonalOverseasIDCardFragment extends BaseAuthDialogFragment {
    private static final String TAG = "UploadPersonalOverseasIDCardFragment";

    /**
     * Captured in onAttach and used for the language dialog and for building upload requests.
     */
    public Context context;

    public ImageView backButton;

    public TextView cancelButton;

    public TextView nextButton;

    public UploadPhotosView handHeldIdCardPhotos;

    public UploadPhotosView bankDocumentPhotos;

    public TextView handHeldIdCardTip;

    public TextView bankDocumentTip;

    public TextView sendMessageText;

    public CheckBox edmCheckBox;

    public RadioGroup certTypeGroup;

    public List<LanguageBean> languages;

    public SelectLanguageDialog languageDialog;

    /**
     * Set before the camera starts (the return value of takePhotoFromFragment) so that
     * onActivityResult with code 1 can read the photo back; a picked image with code 2 replaces
     * it.
     */
    public String handHeldIdCardPath;

    /**
     * Upload key of the hand-held ID photo, set by a successful upload or by restoreSavedInfo;
     * while it is blank, Next shows the tip and stops.
     */
    public String attachment1;

    public String attachment2;

    public String bankDocumentPath;

    public ManualCertifyOverseasActivity certifyActivity;

    /**
     * Display names offered in the language dialog; each must match a case label in
     * applyMsgLanguage and applyMsgLangToView exactly, or the choice is neither saved nor shown
     * again.
     */
    public String[] languageNames = {"简体中文", "Русский", "English", "Español", "Português", "Français", "Deutsch",
        "한국어"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upload_personal_overseas_idcard, container, false);
        backButton = rootView.findViewById(R.id.upload_id_card_back_button);
        cancelButton = rootView.findViewById(R.id.cancelBtn);
        nextButton = rootView.findViewById(R.id.nextBtn);
        handHeldIdCardPhotos = rootView.findViewById(R.id.addHandHeldIdCardPic);
        bankDocumentPhotos = rootView.findViewById(R.id.addBankDocumentPic);
        handHeldIdCardTip = rootView.findViewById(R.id.addHandHeldIdCardPicTip);
        bankDocumentTip = rootView.findViewById(R.id.addBankDocumentPicTip);
        sendMessageText = rootView.findViewById(R.id.sendMessage);
        edmCheckBox = rootView.findViewById(R.id.checkBox);
        certTypeGroup = rootView.findViewById(R.id.radioGroup);
        // The cast requires the host to be a ManualCertifyOverseasActivity, or a
        // ClassCastException is thrown; every later step reads and writes the developer objects
        // through this reference.
        certifyActivity = (ManualCertifyOverseasActivity) getActivity();
        // init runs before restoreSavedInfo, so the default certificate type is set on every view
        // creation, whatever was saved before.
        init();
        bindClickListeners();
        // Runs last because it loads saved images into the photo views bound above.
        restoreSavedInfo();
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
    }

    @Override
    public String getPageId() {
        return "auth.personal.overseas.examine.certificates";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Wires all the controls; the request codes passed to CameraUtil here (1 and 2 for the ID
     * photo, 3 and 4 for the bank document) are the ones onActivityResult dispatches on, so the
     * two places must change together.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param) {
                certifyActivity.goToPreviousPage();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param) {
                certifyActivity.goToPreviousPage();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param) {
                // Validation comes before the network check, so the missing-photo tips still
                // appear when offline.
                if (!isInputValid()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastManager.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                    return;
                }
                // fillCertifyInfo must run first: submitInfo sends the host activity's objects as
                // they stand at that moment.
                fillCertifyInfo();
                submitInfo();
            }
        });
        // permission result 0 opens the camera, 1 opens the image picker
        handHeldIdCardPhotos.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                if (requestCode == 0) {
                    // The path is stored before the camera opens, because the result callback gets
                    // only the request code, not the file.
                    handHeldIdCardPath = CameraUtil.takePhotoFromFragment(UploadPersonalOverseasIDCardFragment.this,
                        1);
                } else if (requestCode == 1) {
                    CameraUtil.pickImageFromFragment(UploadPersonalOverseasIDCardFragment.this, 2);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
        bankDocumentPhotos.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                if (requestCode == 0) {
                    // Same scheme as above, using request codes 3 and 4 for the bank document.
                    bankDocumentPath = CameraUtil.takePhotoFromFragment(UploadPersonalOverseasIDCardFragment.this,
                        3);
                } else if (requestCode == 1) {
                    CameraUtil.pickImageFromFragment(UploadPersonalOverseasIDCardFragment.this, 4);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
        sendMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param) {
                showLanguageDialog();
            }
        });
        // Updates the certificate type as soon as the selection changes: the ID-card button gives
        // 4, passport gives 2, and any other button gives 3; fillCertifyInfo applies the same
        // mapping again at submit time.
        certTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_id_card) {
                certifyActivity.getIndivDeveloper().setCtfType(4);
            } else if (checkedId == R.id.radio_passport) {
                certifyActivity.getIndivDeveloper().setCtfType(2);
            } else {
                certifyActivity.getIndivDeveloper().setCtfType(3);
            }
        });
    }

    private boolean isInputValid() {
        // The && stops at the first failure, so with both keys blank only the ID tip is shown; the
        // bank tip updates once the first key is present.
        return validateField(attachment1, handHeldIdCardTip) && validateField(attachment2, bankDocumentTip);
    }

    /**
     * Shows the tip and returns false for a blank value; otherwise hides the tip, so a tip left
     * over from an earlier attempt disappears.
     */
    private boolean validateField(String dataString, TextView tipTextView) {
        if (StringUtils2.isBlank(dataString)) {
            tipTextView.setVisibility(View.VISIBLE);
            return false;
        } else {
            tipTextView.setVisibility(View.GONE);
            return true;
        }
    }

    private void init() {
        // Builds the dialog's list in the same order as languageNames.
        languages = new ArrayList<LanguageBean>();
        for (int i = 0; i < languageNames.length; i++) {
            languages.add(new LanguageBean(languageNames[i]));
        }
        // Default certificate type, matching the ID-card radio button.
        certifyActivity.getIndivDeveloper().setCtfType(4);
    }

    /**
     * Creates a new dialog on each tap; the chosen name is written into sendMessageText, and that
     * text is later the only source of the submitted language.
     */
    private void showLanguageDialog() {
        languageDialog = new SelectLanguageDialog(context, languages);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.show();
        languageDialog.setListener(new SelectLanguageDialog.OnClickListener() {
            @Override
            public void onSure(String data) {
                sendMessageText.setText(data);
                languageDialog.dismiss();
            }

            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }

    /**
     * Copies the form state into the host's shared developer objects; it returns without changes
     * when there is no host activity.
     */
    private void fillCertifyInfo() {
        if (certifyActivity == null) {
            return;
        }
        certifyActivity.getIndivDeveloper().setAttachment1(attachment1);
        certifyActivity.getIndivDeveloper().setAttachment2(attachment2);
        // An empty language text leaves msgLang as it already was, for example the value loaded
        // from saved info.
        if (StringUtils2.hasText(sendMessageText.getText().toString())) {
            applyMsgLanguage(sendMessageText.getText().toString());
        }
        // Checked maps to "1" and unchecked to "2"; restoreSavedInfo reads "1" back as checked.
        if (edmCheckBox.isChecked()) {
            certifyActivity.getDeveloperInfo().setAcceptEDM("1");
        } else {
            certifyActivity.getDeveloperInfo().setAcceptEDM("2");
        }
        // This runs just before submit, so the submitted type follows the checked radio button,
        // and is 4 when none is checked.
        int checkedId = certTypeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.radio_passport) {
            certifyActivity.getIndivDeveloper().setCtfType(2);
        } else if (checkedId == R.id.radio_id_card || checkedId == View.NO_ID) {
            certifyActivity.getIndivDeveloper().setCtfType(4);
        } else {
            certifyActivity.getIndivDeveloper().setCtfType(3);
        }
    }

    /**
     * Maps a display name to a locale code, for example "Español" to "es_US" and "Português" to
     * "pt_BR"; an unknown name leaves msgLang unchanged.
     */
    private void applyMsgLanguage(String langName) {
        switch (langName) {
            case "English":
                certifyActivity.getDeveloperInfo().setMsgLang("en_US");
                break;
            case "Français":
                certifyActivity.getDeveloperInfo().setMsgLang("fr_FR");
                break;
            case "Deutsch":
                certifyActivity.getDeveloperInfo().setMsgLang("de_DE");
                break;
            case "한국어":
                certifyActivity.getDeveloperInfo().setMsgLang("ko_KR");
                break;
            case "Español":
                certifyActivity.getDeveloperInfo().setMsgLang("es_US");
                break;
            case "简体中文":
                certifyActivity.getDeveloperInfo().setMsgLang("zh_CN");
                break;
            case "Português":
                certifyActivity.getDeveloperInfo().setMsgLang("pt_BR");
                break;
            case "Русский":
                certifyActivity.getDeveloperInfo().setMsgLang("ru_RU");
                break;
            default:
                break;
        }
    }

    /**
     * Submits the shared developer objects through OverseasAddressHelper.updateDeveloper, with a
     * progress dialog open while the request runs.
     */
    private void submitInfo() {
        ProgressDialog progressDialog =
            ProgressDialog.show(getActivity(), null, getString(R.string.real_name_info_submiting));
        if (certifyActivity == null) {
            return;
        }
        OverseasAddressHelper.updateDeveloper(getContext(), 1, certifyActivity.getDeveloperInfo(),
            certifyActivity.getIndivDeveloper(), null,
            (OverseasAddressHelper.ResultCallback<UpdateDeveloperRsp>) param -> {
                // Results that arrive after the host activity is finishing or destroyed are
                // dropped, so no dialog or page change is attempted on it.
                if (certifyActivity == null || certifyActivity.isFinishing() || certifyActivity.isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // Network state is checked again when the response arrives; if offline, a toast is
                // shown instead of handling the result.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastManager.getInstance().showToast(getContext(), R.string.no_network);
                    return;
                }
                // A non-blank error code is turned into a message by ErrorCodeMessages and shown;
                // a blank one counts as success and advances the flow.
                if (!StringUtils2.isBlank(param.getErrorCode())) {
                    showErrorDialog(ErrorCodeMessages.getInstance().getErrorMessage(param.getErrorCode()));
                } else {
                    certifyActivity.goToNextPage();
                }
            });
    }

    /**
     * On confirm, sends the EMAIL_AUTH_CODE broadcast with isAuthCode set to true through
     * BroadcastHelper, then returns the host to its previous page.
     */
    private void showErrorDialog(String errorInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(errorInfo).setPositiveButton(getString(R.string.confirm),
            (dialog, which) -> {
                if (certifyActivity == null || certifyActivity.isFinishing() || certifyActivity.isDestroyed()) {
                    return;
                }
                Intent intent = new Intent("com.huawei.allianceapp.EMAIL_AUTH_CODE");
                SafeIntent safeIntent = new SafeIntent(intent);
                safeIntent.putExtra("isAuthCode", true);
                BroadcastHelper.getInstance().sendBroadcast("com.huawei.allianceapp.EMAIL_AUTH_CODE", safeIntent);
                certifyActivity.goToPreviousPage();
            }).create().show();
    }

    /**
     * A blank path, or one rejected by FileUtil2.isAllowedFilePath, returns at once with no dialog
     * and no message, and attachment1 keeps its value.
     */
    private void uploadIdCard(String file) {
        if (StringUtils2.isBlank(file)) {
            return;
        }
        if (!FileUtil2.isAllowedFilePath(file)) {
            return;
        }
        String uploadTip = getString(R.string.verify_id_card) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, uploadTip);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(context, file), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String fileKey) {
            // Returns early when the host activity is gone, before the progress dialog is touched.
            if (certifyActivity == null || certifyActivity.isFinishing() || certifyActivity.isDestroyed()) {
                return;
            }
            progressDialog.cancel();
            // A null key is a failed upload: the view goes back to the add placeholder and
            // attachment1 is left as it was.
            if (fileKey == null) {
                ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                handHeldIdCardPhotos
                    .setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                return;
            }
            handHeldIdCardTip.setVisibility(View.GONE);
            // The key, not the local path, is what isInputValid checks and fillCertifyInfo
            // submits.
            attachment1 = fileKey;
            }
        });
    }

    /**
     * Same flow as uploadIdCard, but for the bank document: it fills attachment2 and uses the bank
     * view and tip.
     */
    private void uploadBankDocument(String file) {
        if (StringUtils2.isBlank(file)) {
            return;
        }
        if (!FileUtil2.isAllowedFilePath(file)) {
            return;
        }
        String uploadTip = getString(R.string.verify_bank_document) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, uploadTip);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadOverseasFile(buildUploadRequest(context, file), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String fileKey) {
            if (certifyActivity == null || certifyActivity.isFinishing() || certifyActivity.isDestroyed()) {
                return;
            }
            progressDialog.cancel();
            // On failure only the placeholder image is restored; attachment2 is not cleared.
            if (fileKey == null) {
                ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                bankDocumentPhotos
                    .setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                return;
            }
            bankDocumentTip.setVisibility(View.GONE);
            attachment2 = fileKey;
            }
        });
    }

    /**
     * Dispatches on the request codes set in bindClickListeners: 1 and 3 are camera captures read
     * from the stored path, 2 and 4 are picked images delivered in data; resultCode is not read,
     * so each matching code goes on to display and upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1) {
            CameraUtil.showImageFile(getActivity(), handHeldIdCardPhotos, handHeldIdCardPath,
                new ResultCallback4() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The captured photo is uploaded from the onComplete callback, after
                        // CameraUtil has shown it in the view.
                        uploadIdCard(handHeldIdCardPath);
                    }
                });
        } else if (requestCode == 2) {
            // The picker gives a path only after CameraUtil resolves it, so the path is stored and
            // uploaded inside onResult.
            CameraUtil.showPickedImage(getActivity(), handHeldIdCardPhotos, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String selectImage) {
                    super.onResult(selectImage);
                    handHeldIdCardPath = selectImage;
                    uploadIdCard(handHeldIdCardPath);
                }
            });
        } else if (requestCode == 3) {
            // Reads bankDocumentPath, which was stored when the camera for code 3 was launched.
            CameraUtil.showImageFile(getActivity(), bankDocumentPhotos, bankDocumentPath,
                new ResultCallback4() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadBankDocument(bankDocumentPath);
                    }
                });
        } else if (requestCode == 4) {
            CameraUtil.showPickedImage(getActivity(), bankDocumentPhotos, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String selectImage) {
                    super.onResult(selectImage);
                    bankDocumentPath = selectImage;
                    uploadBankDocument(bankDocumentPath);
                }
            });
        } else {
            AppLog.logInfo(TAG, "don't do anything about requestCode");
        }
    }

    /**
     * Merges the developer record in UserInfo with a copy converted from DeveloperInfo's
     * "indivDeveloper" entry. Non-blank attachments in the converted copy win, for example a
     * cached attachment2 replaces the stored one while a blank cached attachment1 keeps the stored
     * value. If UserInfo has no record, the converted copy is used whole.
     */
    private void restoreSavedInfo() {
        UserInfo userInfo = AccountManager2.getUserInfo(getActivity());
        if (userInfo == null) {
            AppLog.logWarning(TAG, "restorImages info is null");
            return;
        }
        IndivDeveloper indivDeveloper = userInfo.getIndivDeveloper();
        DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
        IndivDeveloper cacheIndiv = DeveloperInfo.convert(developerInfo, "indivDeveloper", IndivDeveloper.class);
        if (cacheIndiv != null) {
            if (indivDeveloper == null) {
                indivDeveloper = cacheIndiv;
            } else {
                if (!StringUtils2.isBlank(cacheIndiv.getAttachment1())) {
                    indivDeveloper.setAttachment1(cacheIndiv.getAttachment1());
                }
                if (!StringUtils2.isBlank(cacheIndiv.getAttachment2())) {
                    indivDeveloper.setAttachment2(cacheIndiv.getAttachment2());
                }
            }
        }
        if (indivDeveloper != null) {
            // Copying the keys lets Next pass validation without uploading the photos again.
            attachment1 = indivDeveloper.getAttachment1();
            attachment2 = indivDeveloper.getAttachment2();
            ImageLoader.loadWithCache(handHeldIdCardPhotos, attachment1, false);
            ImageLoader.loadWithCache(bankDocumentPhotos, attachment2, false);
        }
        // Language and consent are restored only when DeveloperInfo is present; the photos above
        // do not depend on it.
        if (developerInfo == null) {
            return;
        }
        if (StringUtils2.hasText(developerInfo.getMsgLang())) {
            applyMsgLangToView(developerInfo);
        }
        if (StringUtils2.hasText(developerInfo.getAcceptEDM())) {
            // Only "1" checks the box; any other non-blank value unchecks it, and a blank value
            // leaves the layout default.
            boolean hasEDMAccepted = developerInfo.getAcceptEDM().equals("1");
            edmCheckBox.setChecked(hasEDMAccepted);
        }
    }

    /**
     * Reverse of applyMsgLanguage: turns a saved locale code such as "ru_RU" back into its display
     * name "Русский", and leaves the text unchanged for an unknown code.
     */
    public final void applyMsgLangToView(DeveloperInfo developerInfo) {
        switch (developerInfo.getMsgLang()) {
            case "en_US":
                sendMessageText.setText("English");
                break;
            case "fr_FR":
                sendMessageText.setText("Français");
                break;
            case "de_DE":
                sendMessageText.setText("Deutsch");
                break;
            case "ko_KR":
                sendMessageText.setText("한국어");
                break;
            case "es_US":
                sendMessageText.setText("Español");
                break;
            case "zh_CN":
                sendMessageText.setText("简体中文");
                break;
            case "pt_BR":
                sendMessageText.setText("Português");
                break;
            case "ru_RU":
                sendMessageText.setText("Русский");
                break;
            default:
                break;
        }
    }
}

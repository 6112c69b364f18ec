/*
 * Drives one step of the manual overseas personal certification flow run by
 * ManualCertifyOverseasActivity. The user picks two images, the hand-held ID card and the bank
 * document, from the camera or the gallery. Each image is uploaded as soon as it is picked, and
 * the returned URL is kept. Next requires both URLs, writes them together with a message language
 * and an accept-EDM flag into the host activity's developer objects, then submits them.
 * onCreateView binds the views, wires the listeners and restores earlier saved values. Request
 * codes 1 to 4 link each picker launch to its branch in onActivityResult.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.BaseAttachment;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ImagePickerUtils;
import com.huawei.allianceapp.beans.http.UpdateDeveloperRsp;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.realnameauthentication.overseas.personal.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.LanguagePickerDialog;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.imageloader.ImageLoader;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.fragment.base.InnerUploadFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ImageUploader;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.hms.ui.SafeIntent;

import java.util.ArrayList;
import java.util.List;

public class UploadPersonalOverseasIDCardFragment extends InnerUploadFragment {

    private final static String TAG = "UploadPersonalOverseasIDCardFragment";

    @NonNull
    @Override
    public String getPageId() {
        return "auth.personal.overseas.examine.certificates";
    }

    @BindView(R.id.upload_id_card_back_button)
    public ImageView upload_id_card_back_button;
    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;
    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.addHandHeldIdCardPic)
    public UploadPhotosView addHandHeldIdCardPic;
    @BindView(R.id.addBankDocumentPic)
    public UploadPhotosView addBankDocumentPic;
    @BindView(R.id.addHandHeldIdCardPicTip)
    public TextView addHandHeldIdCardPicTip;
    @BindView(R.id.addBankDocumentPicTip)
    public TextView addBankDocumentPicTip;
    @BindView(R.id.sendMessage)
    public TextView sendMessage;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    /**
     * Display labels for the language picker. They must match the case labels in applyMsgLang and
     * restoreLanguageText exactly, because the chosen label is turned into a locale code by string
     * equality.
     */
    public String[] languageNames = {"简体中文", "Русский", "English", "Español", "Português", "Français", "Deutsch", "한국어"};
    public List<LanguageBean> languageList;
    public LanguagePickerDialog languageDialog;
    /**
     * Set in onCreateView by casting getActivity(), so a host of any other type throws
     * ClassCastException there. It owns the DeveloperInfo and IndivDeveloper objects that saveInfo
     * fills and submitCertify sends.
     */
    public ManualCertifyOverseasActivity manualCertifyActivity;
    /**
     * Captured in onAttach and used later for the language dialog and for building upload
     * requests.
     */
    public Context context;
    /**
     * Local file of the hand-held image. For camera capture it is set before the camera opens and
     * read back in onActivityResult code 1, so it must survive until the result arrives.
     */
    public String handHeldIdCardPath;
    /**
     * Remote URL, set only by a successful upload or by restoreImages. checkInputs tests this
     * field, not the local path.
     */
    public String handHeldIdCardUrl;
    public String bankDocumentPath;
    public String bankDocumentUrl;

    public final void initClickListeners() {
        upload_id_card_back_button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        manualCertifyActivity.goPreviousPage();
                    }
                });
        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        manualCertifyActivity.goPreviousPage();
                    }
                });
        nextBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Validation runs before the network check, so missing-image tips appear
                        // even when offline.
                        if (!checkInputs()) {
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                            return;
                        }
                        // saveInfo must run first, because submitCertify sends whatever the host
                        // activity's objects hold at that moment.
                        saveInfo();
                        submitCertify();
                    }
                });
        addHandHeldIdCardPic.setPermissionListener(new PermissionListener() {
           @Override
            public void onGranted(int requestCode) {
                // Code 0 opens the camera and code 1 opens the gallery. They launch with result
                // codes 1 and 2, which onActivityResult uses to route the image back to the
                // hand-held slot.
                switch(requestCode) {
                    case 0:
                        handHeldIdCardPath = ImagePickerUtils.openCamera(UploadPersonalOverseasIDCardFragment.this,1);
                        break;
                    case 1:
                        ImagePickerUtils.openGallery(UploadPersonalOverseasIDCardFragment.this,2);
                        break;
                    default:
                        break;
                }
            }
            // A denial opens no picker and leaves the slot unchanged.
            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

        addBankDocumentPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onGranted(int requestCode) {
                switch(requestCode) {
                    case 0:
                        // The bank-document slot uses result codes 3 and 4 so its results never
                        // mix with the hand-held slot's codes 1 and 2.
                        bankDocumentPath = ImagePickerUtils.openCamera(UploadPersonalOverseasIDCardFragment.this,3);
                        break;
                    case 1:
                        ImagePickerUtils.openGallery(UploadPersonalOverseasIDCardFragment.this,4);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
        // Opens the language picker. The chosen label is only shown in sendMessage here and is
        // turned into a locale code later, in saveInfo.
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showLanguageDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Camera results (1, 3) ignore data and read the image from the path stored when the
        // camera was launched. Gallery results (2, 4) take the path from the callback and
        // overwrite the stored path. Any other code is only logged.
        switch (requestCode){
            //reqcode:1 代码手持证件图
            case 1:
                ImagePickerUtils.handleCameraResult(getActivity(),addHandHeldIdCardPic,handHeldIdCardPath,new ActionCallback(){
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The upload starts only after handleCameraResult reports completion
                        // through onFinish.
                        uploadHandHeldIdCard(handHeldIdCardPath);
                    }
                });
                break;
            case 2:
                // The gallery path arrives through onResult, and the field is updated before the
                // upload so that both use the same path.
                ImagePickerUtils.handleGalleryResult(getActivity(),addHandHeldIdCardPic,data,new ActionCallback<String>(){
                    @Override
                    public void onResult(String pathName) {
                        super.onResult(pathName);
                        handHeldIdCardPath = pathName;
                        uploadHandHeldIdCard(handHeldIdCardPath);
                    }
                });
                break;
            case 3:
                ImagePickerUtils.handleCameraResult(getActivity(),addBankDocumentPic,bankDocumentPath,new ActionCallback(){
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        uploadBankDocument(bankDocumentPath);
                    }
                });
                break;
            case 4:
                ImagePickerUtils.handleGalleryResult(getActivity(),addBankDocumentPic,data,new ActionCallback<String>(){
                    @Override
                    public void onResult(String pathName) {
                        super.onResult(pathName);
                        bankDocumentPath = pathName;
                        uploadBankDocument(bankDocumentPath);
                    }
                });
                break;
            default:
                AlianceAppLog.error(TAG, "don't do anything about requestCode");
        }

    }

    /**
     * The && short-circuits. If the hand-held URL is empty, its tip shows, false is returned and
     * the bank tip is not refreshed until the first field passes.
     */
    public final boolean checkInputs() {
        return (validateField(handHeldIdCardUrl, addHandHeldIdCardPicTip)
                && validateField(bankDocumentUrl, addBankDocumentPicTip));
    }

    /**
     * 通用的值检测方法，非空否则提示
     *
     * @param field    待检测的值
     * @param errorTxt 值为空时UI显示的错误提示
     * @return true 检测通过； false 检测失败
     */
    public final boolean validateField(String field, TextView errorTxt) {
        // On an empty value the tip stays visible until this field is checked again and passes, or
        // a later upload succeeds and hides it.
        if (StringUtils.isEmpty(field)) {
            errorTxt.setVisibility(View.VISIBLE);
            return false;
        }
        errorTxt.setVisibility(View.GONE);
        return true;
    }

    /**
     * Does nothing when the host activity is null. An empty sendMessage leaves msgLang as it was.
     * The checkbox maps to "1" when checked and "2" when not; restoreImages reads "1" back as
     * checked.
     */
    public final void saveInfo() {
        if(manualCertifyActivity != null){
            manualCertifyActivity.getIndivDeveloper().setAttachment1(handHeldIdCardUrl);
            manualCertifyActivity.getIndivDeveloper().setAttachment2(bankDocumentUrl);
            if(StringUtils.isNotEmpty(sendMessage.getText().toString())){
                String Language = sendMessage.getText().toString();
                applyMsgLang(Language);
            }
            if(checkBox.isChecked()){
                manualCertifyActivity.getDeveloperInfo().setAcceptEDM("1");
            } else {
                manualCertifyActivity.getDeveloperInfo().setAcceptEDM("2");
            }
        }
    }

    /**
     * Inverse of restoreLanguageText. For example, "Español" becomes "es_US". A label not listed
     * here leaves msgLang unchanged.
     */
    public final void applyMsgLang(String tmpLang){
        switch(tmpLang){
        case "简体中文":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("zh_CN");
            break;
        case "Русский":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("ru_RU");
            break;
        case "English":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("en_US");
            break;
        case "Español":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("es_US");
            break;
        case "Português":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("pt_BR");
            break;
        case "Français":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("fr_FR");
            break;
        case "Deutsch":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("de_DE");
            break;
        case "한국어":
            manualCertifyActivity.getDeveloperInfo().setMsgLang("ko_KR");
            break;
        default:

        }
    }



    /**
     * Confirming sends a local broadcast carrying isAuthCode=true and then returns to the previous
     * page. Both steps are skipped if the host activity is null.
     */
    public final void showErrorDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.confirm), (dialog1, which) -> {
                    if (manualCertifyActivity != null) {
                        Intent intent = new Intent("com.huawei.allianceapp.EMAIL_AUTH_CODE");
                        intent = new SafeIntent(intent);
                        intent.putExtra("isAuthCode", true);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        manualCertifyActivity.goPreviousPage();
                    }
                }).create();
        dialog.show();
    }

    /**
     * The progress dialog is shown first and dismissed only inside the response lambda. A
     * non-empty error code shows a message looked up from that code; otherwise the flow advances
     * with goNextPage.
     */
    public final void submitCertify() {
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.real_name_info_submiting));
        if (manualCertifyActivity != null) {
            AddressNameUtils.updateDeveloperInfo(getContext(), 1,
                    manualCertifyActivity.getDeveloperInfo(),
                    manualCertifyActivity.getIndivDeveloper(), null,
                    (UpdateDeveloperRsp response) -> {
                        dialog.dismiss();
                        // The network is checked again after the response arrives. When offline,
                        // only a toast appears, with neither the error dialog nor navigation.
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
                            return;
                        }
                        if (!StringUtils.isEmpty(response.getErrorCode())) {
                            showErrorDialog(ErrorMessage.getInstance().getErrorMessage(response.getErrorCode()));
                        } else {
                            if (manualCertifyActivity != null) {
                                manualCertifyActivity.goNextPage();
                            }
                        }
                    });
        }
    }
    /**
     * An empty path returns before any dialog or request. A null imageUrl means failure: the
     * preview resets to the add icon, but bankDocumentUrl keeps any earlier value, so a previous
     * successful upload still satisfies checkInputs.
     */
    public final void uploadBankDocument(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // The progress text is the document label followed by the uploading suffix, both taken
        // from resources.
        String s = getString(R.string.verify_bank_document) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, s);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(buildUploadRequest(context, path), new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(String imageUrl) {
                progressDialog.cancel();
                if (imageUrl == null) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                    addBankDocumentPic.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                    return;
                }
                addBankDocumentPicTip.setVisibility(View.GONE);
                bankDocumentUrl = imageUrl;
            }
        });
    }

    /**
     * Mirror of uploadBankDocument for the hand-held slot. It uses handHeldIdCardUrl, its preview
     * and its tip, with the same empty-path and null-URL handling.
     */
    public final void uploadHandHeldIdCard(String path) {

        if (StringUtils.isEmpty(path)) {
            return;
        }
        String s = getString(R.string.verify_id_card) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, s);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(buildUploadRequest(context, path), new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(String imageUrl) {
                progressDialog.cancel();
                if (imageUrl == null) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                    addHandHeldIdCardPic.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                    return;
                }
                addHandHeldIdCardPicTip.setVisibility(View.GONE);
                handHeldIdCardUrl = imageUrl;
            }
        });
    }

    /**
     * Builds one LanguageBean per display label, in array order, so the picker lists them in the
     * same order.
     */
    public final void initLanguageList() {
        languageList = new ArrayList<>();
        for (int i = 0; i < languageNames.length; i++) {
            LanguageBean languageBean = new LanguageBean(languageNames[i]);
            languageList.add(languageBean);
        }
    }
    /**
     * Reverse of applyMsgLang, so "ko_KR" shows "한국어". Switching on a null string would throw,
     * which is why restoreImages calls this only for a non-empty msgLang. An unknown code leaves
     * the text unchanged.
     */
    public final void restoreLanguageText(DeveloperInfo developer) {
        switch(developer.getMsgLang()){
            case "zh_CN":
                sendMessage.setText("简体中文");
                break;
            case "ru_RU":
                sendMessage.setText("Русский");
                break;
            case "en_US":
                sendMessage.setText("English");
                break;
            case "es_US":
                sendMessage.setText("Español");
                break;
            case "pt_BR":
                sendMessage.setText("Português");
                break;
            case "fr_FR":
                sendMessage.setText("Français");
                break;
            case "de_DE":
                sendMessage.setText("Deutsch");
                break;
            case "ko_KR":
                sendMessage.setText("한국어");
                break;
            default:

        }
    }
    /**
     * Rebuilds state from the stored UserInfo. It prefers the attachments found in the developer
     * info's "indivDeveloper" part, falling back to the stored IndivDeveloper object. The restored
     * URLs count as already uploaded for checkInputs.
     */
    public final void restoreImages() {
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        if (userInfo == null) {
            AlianceAppLog.warn(TAG, "restorImages info is null");
            return;
        }
        DeveloperInfo developer = userInfo.getDeveloperInfo();
        BaseAttachment indivDevelope = userInfo.getIndivDeveloper();
        // The result may be null, and then only the stored IndivDeveloper, if any, is used.
        IndivDeveloper developerInfo = (IndivDeveloper) DeveloperInfo.convert(developer,
                "indivDeveloper", IndivDeveloper.class);
        if (developerInfo != null) {
            // When both objects exist, each non-empty attachment from the converted object
            // overwrites the stored one, so an empty converted field never erases a stored URL.
            if (indivDevelope == null) {
                indivDevelope = developerInfo;
            } else {
                // 整个对象传回，里面的某些字段缺省，特殊处理下
                if (!StringUtils.isEmpty(developerInfo.getAttachment1())) {
                    indivDevelope.setAttachment1(developerInfo.getAttachment1());
                }
                if (!StringUtils.isEmpty(developerInfo.getAttachment2())) {
                    indivDevelope.setAttachment2(developerInfo.getAttachment2());
                }
            }
        }
        if (indivDevelope != null) {
            handHeldIdCardUrl = indivDevelope.getAttachment1();
            bankDocumentUrl = indivDevelope.getAttachment2();
            ImageLoader.loadImage(addHandHeldIdCardPic, handHeldIdCardUrl, false);
            ImageLoader.loadImage(addBankDocumentPic, bankDocumentUrl, false);
        }
        if(developer != null) {
            if(StringUtils.isNotEmpty(developer.getMsgLang())){
                restoreLanguageText(developer);
            }
            if(StringUtils.isNotEmpty(developer.getAcceptEDM())){
                // Any value other than "1", including "2", leaves the box unchecked.
                boolean check =  developer.getAcceptEDM().equals("1");
                checkBox.setChecked(check);
            }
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
        View view = inflater.inflate(R.layout.fragment_upload_personal_overseas_idcard,
                container, false);
        // Binding must come first, because every call below reads or writes bound views.
        ButterKnife.bind(this, view);
        // Must run before restoreImages and before any listener fires, since those dereference
        // manualCertifyActivity.
        manualCertifyActivity = (ManualCertifyOverseasActivity) getActivity();
        initLanguageList();
        initClickListeners();
        // Runs last so that restored URLs and texts are written into views that are already bound.
        restoreImages();
        return view;
    }

    /**
     * Creates a new dialog on every call. The listener is set after show(); a selection writes its
     * label into sendMessage and then dismisses the dialog.
     */
    public final void showLanguageDialog() {
        languageDialog = new LanguagePickerDialog(context, languageList);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.show();
        languageDialog.setListener(new LanguagePickerDialog.LanguagePickerListener() {
            @Override
            public void onSelected(String Language) {
                sendMessage.setText(Language);
                languageDialog.dismiss();
            }
            @Override
            public void cancel() {
                languageDialog.dismiss();
            }
        });
    }
}

/*
 * Collects an enterprise's basic details for identity verification. These are the Chinese and
 * English names, business licence number, region and street address, plus either the legal
 * representative's name and certificate code or licence photos with a choice between card and face
 * verification. The view is inflated once and cached. init reads the fragment arguments to decide
 * which section is shown, and bindListeners wires live validation, the region picker, photo
 * capture and the next button. Captured or picked photos come back through onActivityResult and
 * are uploaded, and only the returned URLs are kept for submission. On next, validateInputs checks
 * the fields, fillDeveloperInfo copies them into the DeveloperInfo and CorpDeveloper held by the
 * hosting activity, and control moves to face recognition or the activity's next page, while the
 * apply methods prefill the form from saved user data.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.identityverify.model.AreaAdapterModel;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.watcher.EnterpriseBsLicIdTextWatcher;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.identityverify.watcher.EnterpriseNameTextWatcher;
import com.huawei.allianceapp.identityverify.watcher.EnterpriseNameENTextWatcher;
import com.huawei.allianceapp.FieldValidator;
import com.huawei.allianceapp.FileUploader;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterprisePhotoGuideActivity;
import com.huawei.allianceapp.identityverify.activity.personal.nativeface.LocalFaceRecognitionActivity;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Registers itself as the address picker's listener, so the three selection callbacks below drive
 * the province, city and county steps of the same dialog.
 */
public class EnterpriseBasicInformationFragment extends BaseAuthDialogFragment implements OnAddressSelectedListener {
    /**
     * Accepts 1 to 18 ASCII letters or digits and nothing else; for example "AB12" matches, while
     * "A-12" or a 19-character code fails.
     */
    private static final Pattern legalManCtfPattern=Pattern.compile("^[a-zA-Z0-9]{1,18}$");

    private final static String TAG = "EnterpriseBankBaseInfoFragment";

    /**
     * Written as the country of every submission by fillDeveloperInfo, since the form has no
     * country field.
     */
    private final static String CHINA_COUNTRY = "CN";

    private ImageView backImageView;

    private TextView titleText;

    private View rootView;

    private EditText enterpriseNameInput;

    private TextView enterpriseNameTip;

    private ImageView enterpriseNameHelpView;

    private EditText enterpriseNameEnInput;

    private TextView enterpriseNameEnTip;

    private ImageView enterpriseNameEnHelpView;

    private EditText businessLicenseInput;

    private TextView businessLicenseTip;

    private TextView areaInput;

    private TextView areaTip;

    private EditText addressInput;

    private TextView addressTip;

    private ImageView addressHelpView;

    private EditText legalManInput;

    private TextView legalManTip;

    private EditText legalManCtfInput;

    private TextView legalManCtfTip;

    private ImageView legalManCtfHelpView;

    private TextView nextButton;

    private UploadPhotosView threeInOnePhotoView;

    private TextView threeInOnePhotoTip;

    private UploadPhotosView otherOnePhotoView;

    private UploadPhotosView otherTwoPhotoView;

    private RadioGroup certificateTypeGroup;

    private RadioButton cardRadio;

    private RadioButton faceRadio;

    private TextView radioTip;

    private LinearLayout addThreeLayout;

    private LinearLayout addOtherOneLayout;

    private LinearLayout addOtherTwoLayout;

    private LinearLayout photoLayout;

    private LinearLayout legalManLayout;

    private LinearLayout addPhotoLayout;

    private LinearLayout radioLayout;

    private RelativeLayout modifyLayout;

    private TextView modificationComments;

    private ImageView cancelImageView;

    private LinearLayout enterpriseAboutLayout;

    /**
     * Read from the VerifyType argument. The exact value "3" shows and validates the legal-man
     * section; any other non-blank value shows the photo and radio sections; a blank or missing
     * value leaves the layout as inflated and skips both sets of checks.
     */
    private String verifyType;

    /**
     * Read from the isFailed argument; only when true does showModificationComments change the
     * layout.
     */
    private boolean isFailed;

    /**
     * Read from the faceReachLimit argument; when it equals 1, choosing face verification opens a
     * dialog that switches back to the card option.
     */
    private int faceReachLimit;

    /**
     * Region names taken from getName() of the picked items or from saved data; the area field
     * shows Chinese names instead, and fillDeveloperInfo stores these fields, not the displayed
     * text.
     */
    private String provinceName;

    private String cityName;

    private String countyName;

    /**
     * Each photo slot keeps a local path, set when the camera is launched or an image is picked,
     * and a URL set only after a successful upload; validation and submission read the URL fields.
     */
    private String threeInOnePath;

    private String threeInOneUrl;

    private String otherOnePath;

    private String otherOneUrl;

    private String otherTwoPath;

    private String otherTwoUrl;

    /**
     * Created once in init and reused for every opening of the area picker.
     */
    private BottomSelectorDialog addressDialog;

    /**
     * -1 means no verification type has been chosen yet; validateInputs shows radioTip in that
     * case.
     */
    private int selectedRadioId=-1;

    /**
     * Set in init only when the host is an EnterpriseAuthenticationBaseActivity; the listeners and
     * upload callbacks use it to finish, navigate, read shared developer data and show dialogs.
     */
    private EnterpriseAuthenticationBaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is built once and cached in rootView, so a recreated fragment view returns
        // the same tree with its entered text and listeners, and init, bindListeners and
        // loadCorpDeveloperInfo are not run again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_enterprise_information, container, false);

            backImageView = rootView.findViewById(R.id.actionbar_back_iv);
            titleText = rootView.findViewById(R.id.actionbar_title_tv);

            enterpriseNameHelpView = rootView.findViewById(R.id.enterpriseName);
            enterpriseNameInput = rootView.findViewById(R.id.enterpriseNameInput);
            enterpriseNameTip = rootView.findViewById(R.id.enterpriseNameTip);
            enterpriseNameEnHelpView = rootView.findViewById(R.id.enterpriseNameEn);
            enterpriseNameEnInput = rootView.findViewById(R.id.enterpriseNameEnInput);
            enterpriseNameEnTip = rootView.findViewById(R.id.enterpriseNameEnTip);
            businessLicenseInput = rootView.findViewById(R.id.businessLicenseLabelInput);
            businessLicenseTip = rootView.findViewById(R.id.businessLicenseLabelTip);
            areaInput = rootView.findViewById(R.id.areaInput);
            areaTip = rootView.findViewById(R.id.areaTip);
            addressHelpView = rootView.findViewById(R.id.address);
            addressInput = rootView.findViewById(R.id.addressInput);
            addressTip = rootView.findViewById(R.id.addressTip);
            legalManInput = rootView.findViewById(R.id.legalManInput);
            legalManTip = rootView.findViewById(R.id.legalManTip);
            legalManCtfHelpView=rootView.findViewById(R.id.legalManCtfCode);
            legalManCtfInput=rootView.findViewById(R.id.legalManCtfCodeInput);
            legalManCtfTip=rootView.findViewById(R.id.legalManCtfCodeTip);
            nextButton = rootView.findViewById(R.id.nextBtn);
            threeInOnePhotoView = rootView.findViewById(R.id.addThreeForOnePic);
            threeInOnePhotoTip = rootView.findViewById(R.id.addThreeForOnePicTip);
            otherOnePhotoView = rootView.findViewById(R.id.addOtherOnePic);
            otherTwoPhotoView = rootView.findViewById(R.id.addOtherTwoPic);
            certificateTypeGroup = rootView.findViewById(R.id.radioGroup);
            cardRadio = rootView.findViewById(R.id.radio_card);
            faceRadio = rootView.findViewById(R.id.radio_face);
            radioTip = rootView.findViewById(R.id.radioTip);
            addThreeLayout = rootView.findViewById(R.id.addThreeLayout);
            addOtherOneLayout = rootView.findViewById(R.id.addOtherOneLayout);
            addOtherTwoLayout = rootView.findViewById(R.id.addOtherTwoLayout);
            photoLayout = rootView.findViewById(R.id.photoLayout);
            legalManLayout=rootView.findViewById(R.id.legalManLayout);
            addPhotoLayout=rootView.findViewById(R.id.addPhotoLayout);
            radioLayout=rootView.findViewById(R.id.radioLayout);

            modifyLayout=rootView.findViewById(R.id.rl_modify);
            modificationComments=rootView.findViewById(R.id.modification_comments);
            cancelImageView=rootView.findViewById(R.id.image_cancle);
            enterpriseAboutLayout=rootView.findViewById(R.id.ll_enterprise_about);

            // init runs first because it sets activity, verifyType, faceReachLimit and
            // addressDialog, which the listeners bound next read when they fire.
            init();
            bindListeners();
            loadCorpDeveloperInfo();
        }
        return rootView;
    }

    private void init() {
        // Arguments are optional; without them verifyType stays null, isFailed false and
        // faceReachLimit 0.
        Bundle data=getArguments();
        if (data!=null){
            verifyType=data.getString("VerifyType");
            isFailed=data.getBoolean("isFailed");
            if (!StringUtils2.isBlank(verifyType)){
                // Only the exact string "3" selects the legal-man layout; every other non-blank
                // value selects photos and the verification type choice.
                if (verifyType.equals("3")){
                    legalManLayout.setVisibility(View.VISIBLE);
                    addPhotoLayout.setVisibility(View.GONE);
                    radioLayout.setVisibility(View.GONE);
                }else {
                    legalManLayout.setVisibility(View.GONE);
                    addPhotoLayout.setVisibility(View.VISIBLE);
                    radioLayout.setVisibility(View.VISIBLE);
                }
            }
            // A missing key reads as 0, which never triggers the face limit dialog.
            faceReachLimit=data.getInt("faceReachLimit");
        }
        addressDialog = new BottomSelectorDialog(getContext());
        titleText.setText(R.string.enterprise_basic_info);
        // The instanceof check leaves activity null on any other host.
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
    }

    private void bindListeners() {
        enterpriseNameInput.addTextChangedListener(new EnterpriseNameTextWatcher(enterpriseNameTip));
        // Besides the per-keystroke watcher, the name is checked again when the field loses focus,
        // with null passed as the third argument.
        enterpriseNameInput.setOnFocusChangeListener((view, focused) -> {
            if (!focused) {
                verifyCorpName(enterpriseNameInput, enterpriseNameTip, null);
            }
        });
        enterpriseNameEnInput.addTextChangedListener(new EnterpriseNameENTextWatcher(enterpriseNameEnTip));
        businessLicenseInput.addTextChangedListener(new EnterpriseBsLicIdTextWatcher(businessLicenseTip));
        // The licence number gets the same focus-loss recheck as the Chinese name.
        businessLicenseInput.setOnFocusChangeListener((view, focused) -> {
            if (!focused) {
                verifyBsLicId(businessLicenseInput, businessLicenseTip, null);
            }
        });

        addressInput.addTextChangedListener(new TextVisibilityWatcher(addressTip));
        legalManInput.addTextChangedListener(new TextVisibilityWatcher(legalManTip));
        // The live watcher uses the same pattern and messages as the FieldValidator call in
        // validateInputs, so typing feedback and the final check agree.
        legalManCtfInput.addTextChangedListener(new ValidationTextWatcher(
                legalManCtfTip,
                legalManCtfPattern,
                getResources().getString(R.string.enterprise_leagal_man_ctf_code_required),
                getResources().getString(R.string.enterprise_leagal_man_ctf_code_illegal)
        ));

        backImageView.setOnClickListener(v -> activity.finish());
        // The area field is not typed into; tapping it opens the picker, which fills it.
        areaInput.setOnClickListener(v -> showAreaPicker());

        // addPhotoType: 0 takes a photo with the camera, 1 picks one from the gallery
        threeInOnePhotoView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int addPhotoType) {
                // Each photo view uses its own pair of request codes (7/8, 9/10, 11/12) so
                // onActivityResult can route the result back to the right slot.
                if (addPhotoType == 0) {
                    // The camera path is stored before the result arrives because the request-7
                    // branch of onActivityResult reads threeInOnePath; a gallery pick returns its
                    // path in the result data instead, so nothing is stored here.
                    threeInOnePath = CameraUtil.takePhotoFromFragment(EnterpriseBasicInformationFragment.this, 7);
                } else if (addPhotoType == 1) {
                    CameraUtil.pickImageFromFragment(EnterpriseBasicInformationFragment.this, 8);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
        otherOnePhotoView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int addPhotoType) {
                if (addPhotoType == 0) {
                    otherOnePath = CameraUtil.takePhotoFromFragment(EnterpriseBasicInformationFragment.this, 9);
                } else if (addPhotoType == 1) {
                    CameraUtil.pickImageFromFragment(EnterpriseBasicInformationFragment.this, 10);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
        otherTwoPhotoView.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int addPhotoType) {
                if (addPhotoType == 0) {
                    otherTwoPath = CameraUtil.takePhotoFromFragment(EnterpriseBasicInformationFragment.this, 11);
                } else if (addPhotoType == 1) {
                    CameraUtil.pickImageFromFragment(EnterpriseBasicInformationFragment.this, 12);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });

        // Any change records the checked id and hides the missing-choice tip; picking face while
        // faceReachLimit is 1 opens a dialog whose only button switches back to card.
        certificateTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            selectedRadioId = checkedId;
            radioTip.setVisibility(View.GONE);
            if (checkedId == R.id.radio_face && faceReachLimit == 1){
                showFaceLimitDialog(getString(R.string.enterprise_reach_limit_text));
            }
        });

        // Nothing happens unless every check passes. Then the form is copied into the activity's
        // shared data before navigation, so the next screen sees the current values.
        nextButton.setOnClickListener(v -> {
            if (validateInputs()) {
                fillDeveloperInfo();
                Bundle data=getArguments();
                if (data!=null){
                    // byFaceVerify is written into the argument bundle and passed to
                    // restoreFragmentState; with no arguments this step is skipped but navigation
                    // still happens.
                    data.putBoolean("byFaceVerify",selectedRadioId== R.id.radio_face);
                    activity.restoreFragmentState(data);
                }
                if (selectedRadioId== R.id.radio_face){
                    Intent intent=createIntent(LocalFaceRecognitionActivity.class);
                    // Face recognition is started from the activity with request code 1000, and
                    // this fragment's onActivityResult has no branch for 1000.
                    IntentUtils.safeStartActivityForResultStatic(activity,intent,1000);
                }else {
                    activity.goToNextPage();
                }
            }
        });

        enterpriseNameHelpView.setOnClickListener(v -> showTipPopup(v, getString(R.string.contact_enterprise_name_tips)));
        enterpriseNameEnHelpView.setOnClickListener(v -> showTipPopup(v, getString(R.string.contact_enterprise_en_name_tips)));
        addressHelpView.setOnClickListener(v -> showTipPopup(v, getString(R.string.contact_enterprise_address_tips)));
        legalManCtfHelpView.setOnClickListener(v -> showTipPopup(v,getString(R.string.verify_enterprise_legal_man_ctf_code_tip)));
        // Tapping the photo area opens a separate guide screen; it returns no result.
        photoLayout.setOnClickListener(this::openPhotoGuide);
        cancelImageView.setOnClickListener(this::dismissModifyTip);
    }

    private void openPhotoGuide(View v) {
        Intent intent=new Intent(getContext(), EnterprisePhotoGuideActivity.class);
        IntentUtils.safeStartActivity(getContext(),intent);
    }

    /**
     * Closing the comment banner restores the enterprise info section that
     * showModificationComments hid.
     */
    private void dismissModifyTip(View v){
        modifyLayout.setVisibility(View.GONE);
        enterpriseAboutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every intent built here carries UserType 2; the only caller starts face recognition.
     */
    private Intent createIntent(Class clazz){
        Intent intent=new Intent(activity,clazz);
        intent.putExtra("UserType",2);
        return intent;
    }

    /**
     * Province, city and county load step by step into the same dialog. This fragment receives
     * each selection through OnAddressSelectedListener.
     */
    private void showAreaPicker() {
        // The province list is reloaded each time the picker opens, so a new selection starts
        // again from the top level.
        AreaAdapterModel.updateProvinceList(addressDialog);
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.show();
    }

    @Override
    public void onProvinceSelected(Province province) {
        // Lookups for the next level use Chinese names, while onCountySelected stores the
        // getName() values.
        AreaAdapterModel.updateCityList(province.getChineseName(), addressDialog);
    }

    @Override
    public void onCitySelected(Province province, City city) {
        AreaAdapterModel.updateCountyList(province.getChineseName(), city.getChineseName(), addressDialog);
    }

    @Override
    public void onCountySelected(Province province, City city, County county) {
        // County may be null. In that case the stored county name is empty and the area text is
        // just the province and city Chinese names joined without a separator.
        provinceName    = province.getName();
        cityName        = city.getName();
        countyName      = county != null ? county.getName() : "";
        String chnCity  = county != null ? county.getChineseName() : "";

        String area = province.getChineseName() + city.getChineseName() + chnCity;
        areaInput.setText(area);
        // Dismissing and hiding the tip here is the only place a picker choice clears the area
        // error.
        addressDialog.dismiss();
        areaTip.setVisibility(View.GONE);
    }

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * Every check runs even after one fails, because each shows or hides its own tip, and allValid
     * only goes from true to false. For example, a valid name and licence with an empty address
     * shows only the address tip and returns false.
     */
    private boolean validateInputs() {
        boolean allValid = EnterpriseNameTextWatcher.validateName(
                enterpriseNameInput.getText().toString(), enterpriseNameTip);

        if (!EnterpriseNameENTextWatcher.validateEnglishName(enterpriseNameEnInput.getText().toString(), enterpriseNameEnTip)) {
            allValid = false;
        }

        if (!EnterpriseBsLicIdTextWatcher.validateLicenseId(
                businessLicenseInput.getText().toString(), businessLicenseTip)) {
            allValid = false;
        }

        if (!TextVisibilityWatcher.updateVisibility(addressInput.getText().toString(), addressTip)) {
            allValid = false;
        }

        // These checks depend on verifyType. "3" needs a legal man name and a certificate code
        // matching legalManCtfPattern; other values need an uploaded three-in-one photo and a
        // chosen verification type; a blank value adds neither.
        if (!StringUtils2.isBlank(verifyType)){
            if (verifyType.equals("3")){
                // Name and code are trimmed before checking, so input made only of spaces counts
                // as empty.
                if (!TextVisibilityWatcher.updateVisibility(legalManInput.getText().toString().trim(),legalManTip)){
                    allValid=false;
                }
                if (!FieldValidator.validateField(
                        legalManCtfInput.getText().toString().trim(),
                        legalManCtfTip,
                        legalManCtfPattern,
                        getResources().getString(R.string.enterprise_leagal_man_ctf_code_required),
                        getResources().getString(R.string.enterprise_leagal_man_ctf_code_illegal)
                )){
                    allValid=false;
                }
            }else {
                // The uploaded URL is checked, not the local path, so a photo that is shown but
                // never uploaded successfully fails here.
                if (!checkTextNotEmpty(threeInOneUrl, threeInOnePhotoTip)) {
                    allValid = false;
                }
                if (selectedRadioId == -1) {
                    radioTip.setVisibility(View.VISIBLE);
                    allValid = false;
                }
            }
        }
        // validateArea receives the area view and the stored city and county names and sets
        // areaTip itself.
        if (!InfoValidUtil.validateArea(areaInput, cityName, countyName, areaTip)) allValid = false;

        return allValid;
    }

    /**
     * Writes into the DeveloperInfo and CorpDeveloper objects held by the activity, which later
     * pages read; it is called only after validateInputs passes.
     */
    private void fillDeveloperInfo() {
        DeveloperInfo developerInfo = activity.getDeveloperInfo();
        developerInfo.setProvinceName(provinceName);
        developerInfo.setCityName(cityName);
        developerInfo.setCountyName(countyName);
        // Fixed values on every submission from this page: real-verification type 0 and the CN
        // country code.
        developerInfo.setVerifyRealType(0);
        developerInfo.setCountry(CHINA_COUNTRY);
        // The English name goes into both DeveloperInfo and CorpDeveloper.
        developerInfo.setRealNameEn(enterpriseNameEnInput.getText().toString());

        CorpDeveloper corpDeveloper = activity.getCorpDeveloper();
        corpDeveloper.setCorpName(enterpriseNameInput.getText().toString());
        corpDeveloper.setCorpNameEn(enterpriseNameEnInput.getText().toString());
        corpDeveloper.setCityName(cityName);
        corpDeveloper.setCountyName(countyName);
        corpDeveloper.setProvinceName(provinceName);
        corpDeveloper.setCorpAddress(addressInput.getText().toString());
        corpDeveloper.setCorpBsLicID(businessLicenseInput.getText().toString());
        // Legal man fields are trimmed and copied whatever verifyType is, so on the photo path
        // they carry whatever the hidden inputs contain.
        corpDeveloper.setLegalMan(legalManInput.getText().toString().trim());
        corpDeveloper.setlegalManCtfCode(legalManCtfInput.getText().toString().trim());
        // Attachments are set only when a URL exists, so an earlier value on the shared
        // CorpDeveloper is kept when this page has none.
        if (!StringUtils2.isBlank(threeInOneUrl)) {
            corpDeveloper.setAttachment10(threeInOneUrl);
        }
        if (!StringUtils2.isBlank(otherOneUrl)) {
            corpDeveloper.setAttachment2(otherOneUrl);
        }
        if (!StringUtils2.isBlank(otherTwoUrl)) {
            corpDeveloper.setAttachment3(otherTwoUrl);
        }
        // The flag is always 1 from this page, which is the value applyThreeInOneInfo needs before
        // it restores photos.
        corpDeveloper.setIsThreeInOne(1);
    }

    /**
     * Shows the tip and returns false for blank text; otherwise hides it and returns true.
     */
    private boolean checkTextNotEmpty(String text, TextView tip) {
        boolean b = StringUtils2.isBlank(text);
        if (b) {
            tip.setVisibility(View.VISIBLE);
            return false;
        } else {
            tip.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        // Only the English name is taken from DeveloperInfo here, and a blank value leaves the
        // field unchanged.
        if (!StringUtils2.isBlank(developerInfo.getRealNameEn())) {
            enterpriseNameEnInput.setText(developerInfo.getRealNameEn());
        }
    }

    @Override
    public void applyUserInfo(@NonNull UserInfo userInfo) {
        // Photos are restored before the review comment is shown; both read from userInfo.
        applyThreeInOneInfo(userInfo);
       showModificationComments(userInfo.getDeveloperInfo());
    }

    /**
     * Merges the CorpDeveloper held by userInfo with a copy converted from its DeveloperInfo, then
     * restores the photo URLs and images from the result.
     */
    private void applyThreeInOneInfo(UserInfo userInfo) {
        CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
        // The copy is converted from the "corpDeveloper" entry of DeveloperInfo; a null result
        // leaves userInfo's own CorpDeveloper as the only source.
        CorpDeveloper temp = DeveloperInfo.convert(userInfo.getDeveloperInfo(), "corpDeveloper", CorpDeveloper.class);
        if (temp != null) {
            if (corpDeveloper == null) {
                corpDeveloper = temp;
            } else {
                // When both exist, userInfo's object is changed in place. The flag always comes
                // from the copy, and each attachment is replaced only when the copy's value is
                // non-blank. For example, an existing attachment2 "a" with a blank copy value
                // stays "a", while a non-blank copy attachment10 overwrites the existing one.
                corpDeveloper.setIsThreeInOne(temp.getIsThreeInOne());
                if (!StringUtils2.isBlank(temp.getAttachment1())) {
                    corpDeveloper.setAttachment1(temp.getAttachment1());
                }
                if (!StringUtils2.isBlank(temp.getAttachment2())) {
                    corpDeveloper.setAttachment2(temp.getAttachment2());
                }
                if (!StringUtils2.isBlank(temp.getAttachment3())) {
                    corpDeveloper.setAttachment3(temp.getAttachment3());
                }
                if (!StringUtils2.isBlank(temp.getAttachment10())) {
                    corpDeveloper.setAttachment10(temp.getAttachment10());
                }
            }
        }
        // Photos are restored only when the flag is exactly 1; any other value is just logged, and
        // a null flag or missing CorpDeveloper does nothing.
        if (corpDeveloper != null && corpDeveloper.getIsThreeInOne() != null) {
            if (1 == corpDeveloper.getIsThreeInOne().intValue()) {
                threeInOneUrl = corpDeveloper.getAttachment10();
                otherOneUrl = corpDeveloper.getAttachment2();
                otherTwoUrl = corpDeveloper.getAttachment3();
                // The three-in-one image is loaded even when its URL is blank, while the other two
                // are loaded only when present.
                ImageLoader.loadWithCache(threeInOnePhotoView, threeInOneUrl, false);
                if (!StringUtils2.isBlank(otherOneUrl)) {
                    ImageLoader.loadWithCache(otherOnePhotoView, otherOneUrl, false);
                }
                if (!StringUtils2.isBlank(otherTwoUrl)) {
                    ImageLoader.loadWithCache(otherTwoPhotoView, otherTwoUrl, false);
                }
            } else {
                AppLog.logInfo(TAG, "unKnow three in one");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void applyCorpDeveloper(CorpDeveloper corpDeveloper) {
        // Text fields are filled only from non-blank values, so blank saved data leaves what is
        // already there.
        if (!StringUtils2.isBlank(corpDeveloper.getCorpName())) {
            enterpriseNameInput.setText(corpDeveloper.getCorpName());
        }
        if (!StringUtils2.isBlank(corpDeveloper.getCorpAddress())) {
            addressInput.setText(corpDeveloper.getCorpAddress());
        }
        if (!StringUtils2.isBlank(corpDeveloper.getCorpBsLicID())) {
            businessLicenseInput.setText(corpDeveloper.getCorpBsLicID());
        }
        // Region names are always overwritten, even with null, but the area text is rebuilt only
        // when province and city are both present.
        provinceName    = corpDeveloper.getProvinceName();
        cityName        = corpDeveloper.getCityName();
        countyName      = corpDeveloper.getCountyName();
        if (!StringUtils2.isBlank(provinceName) && !StringUtils2.isBlank(cityName)) {
            AreaAdapterModel.setProvince(provinceName, cityName, countyName, areaInput);
        }
        // The legal man fields are prefilled from saved data even when the photo layout is
        // showing.
        if(!StringUtils2.isBlank(corpDeveloper.getLegalMan())){
            legalManInput.setText(corpDeveloper.getLegalMan());
        }
        if(!StringUtils2.isBlank(corpDeveloper.getlegalManCtfCode())){
            legalManCtfInput.setText(corpDeveloper.getlegalManCtfCode());
        }
    }

    @SuppressLint("SetTextI18n")
    private void showModificationComments(DeveloperInfo developerInfo){
        if (developerInfo==null){
            return;
        }
        // Nothing changes when isFailed is false. When true, a non-blank review description
        // replaces the enterprise info section with a banner prefixed by the modification_comments
        // label; otherwise the info section is shown.
        if (isFailed){
            if (StringUtils2.hasText(developerInfo.getVerifyRealDesc())){
                modifyLayout.setVisibility(View.VISIBLE);
                enterpriseAboutLayout.setVisibility(View.GONE);
                modificationComments.setText(getResources().getString(R.string.modification_comments)+developerInfo.getVerifyRealDesc());
            }else {
                modifyLayout.setVisibility(View.GONE);
                enterpriseAboutLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its positive button is the only way out, and that button
     * forces card verification back on.
     */
    private void showFaceLimitDialog(String tips){
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.tip));
        builder.setMessage(tips);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.verify_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // selectedRadioId is also set directly so validateInputs and the next button see
                // the card choice right away.
                cardRadio.setChecked(true);
                faceRadio.setChecked(false);
                selectedRadioId=R.id.radio_card;
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog=builder.create();
        // Styling is done in the show listener because the buttons are only available once the
        // dialog is shown; any failure there is only logged.
        alertDialog.setOnShowListener(dialogInterface -> {
            try {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setGravity(Gravity.CENTER_VERTICAL);
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.emui_button));
                }
            } catch (Exception e) {
                AppLog.logDebug(TAG, "positive button get failed");
            }
        });
        // The window may be null, so the custom background is applied only when one exists.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.verify_dialog);
        }
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Odd codes carry camera captures, whose file path was saved when the camera started; even
        // codes carry gallery picks, whose path comes from the result data.
        if (requestCode == 7) {
            CameraUtil.showImageFile(activity, threeInOnePhotoView, threeInOnePath,
                    new ResultCallback4() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadThreeInOnePhoto(threeInOnePath);
                        }

                        @Override
                        public void onError(int errCode) {
                            addThreeLayout.setVisibility(View.GONE);
                            // If the captured image cannot be shown, the slot's layout is hidden
                            // and its URL cleared, so validation fails until a new photo uploads.
                            threeInOneUrl = "";
                        }
                    });
        } else if (requestCode == 8) {
            CameraUtil.showPickedImage(activity, threeInOnePhotoView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    threeInOnePath = path;
                    uploadThreeInOnePhoto(threeInOnePath);
                }

                @Override
                public void onError(int errCode) {
                    addThreeLayout.setVisibility(View.GONE);
                    threeInOneUrl = "";
                }
            });
        } else if (requestCode == 9) {
            // The two other photo slots react only to success; on error their fields and layouts
            // stay as they were.
            CameraUtil.showImageFile(activity, otherOnePhotoView, otherOnePath,
                    new ResultCallback4() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadOtherOnePhoto(otherOnePath);
                        }
                    });
        } else if (requestCode == 10) {
            CameraUtil.showPickedImage(activity, otherOnePhotoView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    otherOnePath = path;
                    uploadOtherOnePhoto(otherOnePath);
                }
            });
        } else if (requestCode == 11) {
            CameraUtil.showImageFile(activity, otherTwoPhotoView, otherTwoPath,
                    new ResultCallback4() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadOtherTwoPhoto(otherTwoPath);
                        }
                    });
        } else if (requestCode == 12) {
            CameraUtil.showPickedImage(activity, otherTwoPhotoView, data, new ResultCallback4<String>() {
                @Override
                public void onResult(String path) {
                    super.onResult(path);
                    otherTwoPath = path;
                    uploadOtherTwoPhoto(otherTwoPath);
                }
            });
        }else {
            // Any other request code, including the face recognition code 1000, is only logged.
            AppLog.logInfo(TAG, "don't do anything about requestCode");
        }
    }

    /**
     * Returns without any UI for blank paths or paths FileUtil2 rejects. Otherwise it shows a
     * progress dialog and uploads the request from buildUploadRequest; the result arrives later in
     * the callback.
     */
    private void uploadThreeInOnePhoto(final String filePath) {
        if (StringUtils2.isBlank(filePath) || !FileUtil2.isAllowedFilePath(filePath)) {
            return;
        }

        // show loading dialog.
        String msg = getString(R.string.business_license_three_in_one) + getString(R.string.uploading);
        final ProgressDialog show = ProgressDialog.show(activity, null, msg);
        // upload file.
        FileUploader uploader = new FileUploader();
        uploader.uploadFile(buildUploadRequest(activity, filePath), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String updateUrl) {
                // Once the activity is finishing or destroyed the callback touches no views or
                // fields.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                show.cancel();
                // A null URL means the upload failed. The slot is reset to the add-image
                // placeholder and hidden, while threeInOneUrl keeps any earlier value.
                if (updateUrl == null) {
                    ToastManager.getInstance().showToast(activity, R.string.upload_failed);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.image_add);
                    threeInOnePhotoView.setImageBitmap(bitmapDrawable.getBitmap());
                    addThreeLayout.setVisibility(View.GONE);
                    return;
                }
                addThreeLayout.setVisibility(View.VISIBLE);
                // This URL becomes attachment10 in fillDeveloperInfo and satisfies the photo check
                // in validateInputs.
                threeInOneUrl = updateUrl;
                threeInOnePhotoTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as uploadThreeInOnePhoto for the first additional photo, with no tip to hide
     * because validateInputs does not require this photo.
     */
    private void uploadOtherOnePhoto(final String filePath) {
        if (StringUtils2.isBlank(filePath) || !FileUtil2.isAllowedFilePath(filePath)) {
            return;
        }

        // show loading dialog.
        String msg = getString(R.string.business_license_other) + getString(R.string.uploading);
        final ProgressDialog show = ProgressDialog.show(activity, null, msg);

        // upload file.
        FileUploader uploader = new FileUploader();
        uploader.uploadFile(buildUploadRequest(activity, filePath), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String updateUrl) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                show.cancel();
                if (updateUrl == null) {
                    ToastManager.getInstance().showToast(activity, R.string.upload_failed);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.image_add);
                    otherOnePhotoView.setImageBitmap(bitmapDrawable.getBitmap());
                    addOtherOneLayout.setVisibility(View.GONE);
                    return;
                }
                addOtherOneLayout.setVisibility(View.VISIBLE);
                // Stored as attachment2 by fillDeveloperInfo.
                otherOneUrl = updateUrl;
            }
        });
    }

    /**
     * Same flow again for the second additional photo, which validateInputs does not require
     * either.
     */
    private void uploadOtherTwoPhoto(final String filePath) {
        if (StringUtils2.isBlank(filePath) || !FileUtil2.isAllowedFilePath(filePath)) {
            return;
        }

        // show loading dialog.
        String msg = getString(R.string.business_license_other) + getString(R.string.uploading);
        final ProgressDialog show = ProgressDialog.show(activity, null, msg);

        // upload file.
        FileUploader uploader = new FileUploader();
        uploader.uploadFile(buildUploadRequest(activity, filePath), new FileUploader.UploadCallback() {
            @Override
            public void onResult(String updateUrl) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                show.cancel();
                if (updateUrl == null) {
                    ToastManager.getInstance().showToast(activity, R.string.upload_failed);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.image_add);
                    otherTwoPhotoView.setImageBitmap(bitmapDrawable.getBitmap());
                    addOtherTwoLayout.setVisibility(View.GONE);
                    return;
                }
                addOtherTwoLayout.setVisibility(View.VISIBLE);
                // Stored as attachment3 by fillDeveloperInfo.
                otherTwoUrl = updateUrl;
            }
        });
    }
}

/*
 * Collects the enterprise certificate photos for one step of a multi-page authentication flow, in
 * one of two modes chosen by a checkbox: three separate certificates (business license, tax
 * registration, organization code), or one combined three-in-one license plus two optional extra
 * images. Each image slot asks for camera or album access through a permission listener, which
 * launches a picker with its own request code. onActivityResult routes each result by that code to
 * an upload method, and a successful upload stores the returned server URL in the matching
 * attachment field. Pressing next validates the fields for the active mode, copies them into the
 * host activity's CorpDeveloper and moves to the next page. When the view is first built, saved
 * developer data is merged and used to prefill the images and the mode, and the checkbox state
 * from the instance bundle is the fallback.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.huawei.allianceapp.ImagePickerUtils;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.imageloader.ImageLoader;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.fragment.base.InnerUploadFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ImageUploader;

import java.util.List;
import java.util.Objects;

/**
 * 企业认证材料页面
 */
public class EnterprisePaperworkFragment extends InnerUploadFragment {

    /**
     * Log tag used by restoreImages and onActivityResult.
     */
    private static final String TAG = "EnterprisePaperworkFragment";
    // save instance state
    private static final String IS_CHECK = "mIsChecked";

    /**
     * Set only by initAuthActivity, and only when the host activity is an
     * EnterpriseAuthenticationBaseActivity; otherwise it stays null. The navigation clicks, the
     * next-page handler and the album result handlers all call through it.
     */
    public EnterpriseAuthenticationBaseActivity authActivity;

    /**
     * Six picker slots, one per document image. Each slot is tied to a pair of request codes in
     * setupListeners and onActivityResult: camera uses the odd code and album the even one, from
     * 1/2 for the business license up to 11/12 for the second extra image.
     */
    @BindView(R2.id.add_business_license_pic)
    public UploadPhotosView addBusinessLicensePic;

    @BindView(R2.id.add_tax_registration_pic)
    public UploadPhotosView addTaxRegistrationPic;

    @BindView(R2.id.add_organization_code_pic)
    public UploadPhotosView addOrganizationCodePic;

    @BindView(R2.id.add_three_for_one_pic)
    public UploadPhotosView addThreeForOnePic;

    @BindView(R2.id.add_other_one_pic)
    public UploadPhotosView addOtherOnePic;

    @BindView(R2.id.add_other_two_pic)
    public UploadPhotosView addOtherTwoPic;

    /**
     * Container for the three separate certificate slots, shown while the checkbox is checked.
     */
    @BindView(R2.id.three_independent_layout)
    public LinearLayout threeIndependentLayout;

    /**
     * Container for the combined three-in-one slot, shown while the checkbox is unchecked.
     */
    @BindView(R2.id.three_for_one_layout)
    public RelativeLayout threeForOneLayout;

    /**
     * Checked selects the three-separate-certificates mode and unchecked selects three-in-one. Its
     * state is written to the instance bundle under IS_CHECK and read back into restoredChecked.
     */
    @BindView(R2.id.not_three_for_one_checkbox)
    public CheckBox notThreeForOneCheckBox;

    @BindView(R2.id.previous_btn)
    public LinearLayout previousBtn;

    @BindView(R2.id.next_btn)
    public LinearLayout nextBtn;

    /**
     * Tip made visible by validateAttachment when the required business license attachment is
     * missing, and hidden once it is present.
     */
    @BindView(R2.id.add_business_license_pic_tip)
    public TextView addBusinessLicensePicTip;

    @BindView(R2.id.add_tax_registration_pic_tip)
    public TextView addTaxRegistrationPicTip;

    @BindView(R2.id.add_organization_code_pic_tip)
    public TextView addOrganizationCodePicTip;

    /**
     * Tip for the combined license, checked only in three-in-one mode.
     */
    @BindView(R2.id.add_three_for_one_pic_tip)
    public TextView addThreeForOnePicTip;

    /**
     * 企业基础页面按钮
     */
    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterpriseBasicBackButton;

    /**
     * The *Url fields hold local image paths, not server URLs. For the camera the path is returned
     * by takePhoto before the camera opens, and the matching result handler reads it back. For the
     * album it is filled from the result. These paths are what get uploaded.
     */
    public String businessLicenseUrl;

    public String taxRegistrationUrl;

    public String organizationCodeUrl;

    public String threeForOneUrl;

    public String otherOneUrl;

    public String otherTwoUrl;

    /**
     * The *Attachment fields hold the server URLs returned by a successful upload, or values
     * restored from saved developer data. Only these are validated and copied into CorpDeveloper,
     * so a picked image whose upload never succeeded does not count.
     */
    public String businessLicenseAttachment;

    public String taxRegistrationAttachment;

    public String organizationCodeAttachment;

    public String threeForOneAttachment;

    public String otherOneAttachment;

    public String otherTwoAttachment;

    /**
     * Cached so that onCreateView inflates, binds, wires listeners and restores images once per
     * fragment instance. A later call, such as after returning from the back stack, returns the
     * same view and skips all of that.
     */
    public View rootView;

    /**
     * Checkbox state read back from the saved bundle. restoreImages applies it only when the saved
     * developer data gives no usable mode.
     */
    public boolean restoredChecked;

    /**
     * Captured in onAttach and passed to buildUploadRequest by every upload method.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation the bundle is null, so restoredChecked keeps its default of false,
        // which means three-in-one mode unless saved data says otherwise.
        if (Objects.nonNull(savedInstanceState)) {
            restoredChecked = savedInstanceState.getBoolean(IS_CHECK);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView
                    = inflater.inflate(R.layout.fragment_enterprise_paperwork, container, false);

            // Binding must come before setupListeners and restoreImages, because both dereference
            // the bound views.
            ButterKnife.bind(this, rootView);
            initAuthActivity();
            setupListeners();
            // Runs after setupListeners, so the checkbox listener is already registered when
            // restoreImages calls setChecked. setChecked fires the listener only when the value
            // actually changes.
            restoreImages();
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // save instance state
        outState.putBoolean(IS_CHECK, notThreeForOneCheckBox.isChecked());
    }

    /**
     * Leaves authActivity unchanged when the host is of another type or the fragment is detached,
     * because instanceof is false for null.
     */
    public final void initAuthActivity() {
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            authActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
    }

    /**
     * Each check is evaluated before "&& valid", so all three tips are updated even after an
     * earlier failure. For example, a missing license with tax and organization present shows only
     * the license tip, hides the other two, and returns false.
     */
    public final boolean validateAllAttachments() {
        boolean valid = true;

        // 必传附件检校
        valid = validateAttachment(businessLicenseAttachment, addBusinessLicensePicTip) && valid;

        valid = validateAttachment(organizationCodeAttachment, addOrganizationCodePicTip) && valid;

        valid = validateAttachment(taxRegistrationAttachment, addTaxRegistrationPicTip) && valid;

        return valid;
    }

    /**
     * StringUtils.isEmpty treats the attachment as missing; in that case the tip is shown and
     * false is returned. Otherwise the tip is hidden and true is returned.
     */
    public final boolean validateAttachment(String attachment, TextView tip) {
        if (StringUtils.isEmpty(attachment)) {
            tip.setVisibility(View.VISIBLE);
            return false;
        } else {
            tip.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Supplies the base upload fragment with a fixed key string for this page's certificate kind.
     */
    @Override
    @NonNull
    public String getCertificateType() {
        return "auth.enterprise.artificial.certificates";
    }

    public final void setupListeners() {
        // The bottom previous button and the header back arrow both go back one page through the
        // host activity.
        previousBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authActivity.goPreviousPage();
                    }
                });

        enterpriseBasicBackButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authActivity.goPreviousPage();
                    }
                });

        // On next, only the attachments of the active mode are validated and written into the
        // CorpDeveloper held by the host activity. Any failed check returns early, leaving both
        // the CorpDeveloper and the page unchanged.
        nextBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CorpDeveloper corpDeveloper;
                        int isThreeInOne;
                        if (notThreeForOneCheckBox.isChecked()) {
                            if (!validateAllAttachments()) {
                                return;
                            }

                            // The three setters run unconditionally, because
                            // validateAllAttachments has just guaranteed that all three values are
                            // non-empty.
                            corpDeveloper = authActivity.getCorpDeveloper();
                            corpDeveloper.setAttachment1(businessLicenseAttachment);
                            corpDeveloper.setAttachment2(taxRegistrationAttachment);
                            corpDeveloper.setAttachment3(organizationCodeAttachment);
                            isThreeInOne = 0;
                        } else {
                            // In three-in-one mode only the combined license is required; the two
                            // extra images are optional.
                            if (!validateAttachment(threeForOneAttachment, addThreeForOnePicTip)) {
                                return;
                            }

                            corpDeveloper = authActivity.getCorpDeveloper();
                            if (!StringUtils.isEmpty(threeForOneAttachment)) {
                                corpDeveloper.setAttachment10(threeForOneAttachment);
                            }

                            // An extra image overwrites attachment2 or attachment3 only when
                            // present, so an absent one leaves whatever value the shared
                            // CorpDeveloper already held.
                            if (!StringUtils.isEmpty(otherOneAttachment)) {
                                corpDeveloper.setAttachment2(otherOneAttachment);
                            }

                            if (!StringUtils.isEmpty(otherTwoAttachment)) {
                                corpDeveloper.setAttachment3(otherTwoAttachment);
                            }
                            isThreeInOne = 1;
                        }

                        // 1：三合一，0：不是三合一
                        corpDeveloper.setIsThreeInOne(isThreeInOne);
                        // Navigation happens only after the mode flag has been stored, so the next
                        // page sees a consistent CorpDeveloper.
                        authActivity.goNextPage();
                    }
                });

        // Swaps which container is visible so that only the slots of the selected mode are shown.
        // The attachment fields of the hidden mode are kept, not cleared.
        notThreeForOneCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            threeForOneLayout.setVisibility(View.GONE);
                            threeIndependentLayout.setVisibility(View.VISIBLE);
                        } else {
                            threeIndependentLayout.setVisibility(View.GONE);
                            threeForOneLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // type 0: camera, type 1: album; odd request codes are camera, even ones album
        addBusinessLicensePic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        // For the camera, the returned file path is stored first, because the
                        // handler for request code 1 reads businessLicenseUrl back to upload it.
                        // For the album, the path arrives only with the result intent.
                        if (type == 0) {
                            businessLicenseUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 1);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 2);
                        }
                    }

                    // Denied permissions are ignored, so the slot simply stays as it was.
                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });

        // Same pattern as the business license slot, with camera code 3 and album code 4.
        addTaxRegistrationPic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        if (type == 0) {
                            taxRegistrationUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 3);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 4);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });

        // Same pattern, with camera code 5 and album code 6.
        addOrganizationCodePic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        if (type == 0) {
                            organizationCodeUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 5);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 6);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });

        // Same pattern for the combined license, with camera code 7 and album code 8.
        addThreeForOnePic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        if (type == 0) {
                            threeForOneUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 7);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 8);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });

        // Same pattern for the first optional extra image, with camera code 9 and album code 10.
        addOtherOnePic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        if (type == 0) {
                            otherOneUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 9);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 10);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });

        // Same pattern for the second optional extra image, with camera code 11 and album code 12.
        addOtherTwoPic.setPermissionListener(
                new PermissionListener() {
                    @Override
                    public void onGranted(int type) {
                        if (type == 0) {
                            otherTwoUrl = ImagePickerUtils.takePhoto(EnterprisePaperworkFragment.this, 11);
                        } else if (type == 1) {
                            ImagePickerUtils.pickFromAlbum(EnterprisePaperworkFragment.this, 12);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });
    }

    public final void restoreImages() {
        // 尝试还原图片
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        // Without user info it returns before reaching the fallback branch, so restoredChecked is
        // not applied and the checkbox keeps its inflated state.
        if (Objects.isNull(userInfo)) {
            AlianceAppLog.warn(TAG, "restoreImages info is null");
            return;
        }

        CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
        CorpDeveloper authDeveloper;

        // Converts the "corpDeveloper" part of the developer info into a CorpDeveloper. When no
        // local CorpDeveloper exists, this converted copy is used as is. Otherwise the converted
        // copy overrides the mode flag and each non-empty attachment on the local object.
        authDeveloper
                = DeveloperInfo.convert(
                userInfo.getDeveloperInfo(),
                "corpDeveloper",
                CorpDeveloper.class);
        if (Objects.nonNull(authDeveloper)) {
            if (Objects.isNull(corpDeveloper)) {
                corpDeveloper = authDeveloper;
            } else {
                // The mode flag is copied even when it is null. A null flag then fails the check
                // below and sends control to the restoredChecked fallback.
                corpDeveloper.setIsThreeInOne(authDeveloper.getIsThreeInOne());
                if (!StringUtils.isEmpty(authDeveloper.getAttachment1())) {
                    corpDeveloper.setAttachment1(authDeveloper.getAttachment1());
                }

                if (!StringUtils.isEmpty(authDeveloper.getAttachment2())) {
                    corpDeveloper.setAttachment2(authDeveloper.getAttachment2());
                }

                if (!StringUtils.isEmpty(authDeveloper.getAttachment3())) {
                    corpDeveloper.setAttachment3(authDeveloper.getAttachment3());
                }

                if (!StringUtils.isEmpty(authDeveloper.getAttachment10())) {
                    corpDeveloper.setAttachment10(authDeveloper.getAttachment10());
                }
            }
        }

        // Only a non-null mode flag decides the prefill. With no CorpDeveloper or no flag, the
        // saved checkbox state is used instead.
        if (Objects.nonNull(corpDeveloper) && !Objects.isNull(corpDeveloper.getIsThreeInOne())) {
            // Mode 0 loads all three separate images without an emptiness check and checks the
            // box. The visibilities are also set directly, so the layout is correct even if
            // setChecked did not change the value and the listener did not fire.
            if (corpDeveloper.getIsThreeInOne().intValue() == 0) {
                this.businessLicenseAttachment = corpDeveloper.getAttachment1();
                this.taxRegistrationAttachment = corpDeveloper.getAttachment2();
                this.organizationCodeAttachment = corpDeveloper.getAttachment3();
                ImageLoader.loadImage(addBusinessLicensePic, this.businessLicenseAttachment, false);
                ImageLoader.loadImage(addTaxRegistrationPic, this.taxRegistrationAttachment, false);
                ImageLoader.loadImage(addOrganizationCodePic, this.organizationCodeAttachment, false);
                notThreeForOneCheckBox.setChecked(true);
                threeForOneLayout.setVisibility(View.GONE);
                threeIndependentLayout.setVisibility(View.VISIBLE);
            } else if (1 == corpDeveloper.getIsThreeInOne().intValue()) {
                this.threeForOneAttachment = corpDeveloper.getAttachment10();
                this.otherOneAttachment = corpDeveloper.getAttachment2();
                this.otherTwoAttachment = corpDeveloper.getAttachment3();
                ImageLoader.loadImage(addThreeForOnePic, this.threeForOneAttachment, false);
                if (!StringUtils.isEmpty(this.otherOneAttachment)) {
                    ImageLoader.loadImage(addOtherOnePic, this.otherOneAttachment, false);
                }

                if (!StringUtils.isEmpty(this.otherTwoAttachment)) {
                    ImageLoader.loadImage(addOtherTwoPic, this.otherTwoAttachment, false);
                }
                notThreeForOneCheckBox.setChecked(false);
                threeForOneLayout.setVisibility(View.VISIBLE);
                threeIndependentLayout.setVisibility(View.GONE);
            } else {
                // Any other flag value, for example 2, is only logged; the attachments, checkbox
                // and layouts are left untouched.
                AlianceAppLog.error(TAG, "unKnow three in one");
            }
        } else {
            // For example, a user who checked the box before the activity was recreated and has no
            // saved mode gets the separate-certificates layout back through the checkbox listener.
            notThreeForOneCheckBox.setChecked(restoredChecked);
        }
    }

    /**
     * Dispatches on requestCode alone and routes each code to the slot that launched it.
     * resultCode is not consulted here; data is passed only to the album handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择图片回调
        if (requestCode == 1) {
            // Camera result: the handler receives the path stored at launch, and its completion
            // callback uploads that same path.
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addBusinessLicensePic,
                    businessLicenseUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadBusinessLicense(businessLicenseUrl);
                        }
                    });
        } else if (requestCode == 2) {
            // Album result: the chosen image's path arrives in onResult, is stored as the slot's
            // local path, and is then uploaded. The host activity is passed as the context here.
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addBusinessLicensePic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            businessLicenseUrl = path;
                            uploadBusinessLicense(businessLicenseUrl);
                        }
                    });
        } else if (requestCode == 3) {
            // Codes 3 to 12 repeat the camera/album pairing for the remaining five slots, each
            // uploading through its own method.
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addTaxRegistrationPic,
                    taxRegistrationUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadTaxRegistration(taxRegistrationUrl);
                        }
                    });
        } else if (requestCode == 4) {
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addTaxRegistrationPic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            taxRegistrationUrl = path;
                            uploadTaxRegistration(taxRegistrationUrl);
                        }
                    });
        } else if (requestCode == 5) {
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addOrganizationCodePic,
                    organizationCodeUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadOrganizationCode(organizationCodeUrl);
                        }
                    });
        } else if (requestCode == 6) {
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addOrganizationCodePic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            organizationCodeUrl = path;
                            uploadOrganizationCode(organizationCodeUrl);
                        }
                    });
        } else if (requestCode == 7) {
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addThreeForOnePic,
                    threeForOneUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadThreeForOne(threeForOneUrl);
                        }
                    });
        } else if (requestCode == 8) {
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addThreeForOnePic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            threeForOneUrl = path;
                            uploadThreeForOne(threeForOneUrl);
                        }
                    });
        } else if (requestCode == 9) {
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addOtherOnePic,
                    otherOneUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadOtherOnePic(otherOneUrl);
                        }
                    });
        } else if (requestCode == 10) {
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addOtherOnePic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            otherOneUrl = path;
                            uploadOtherOnePic(otherOneUrl);
                        }
                    });
        } else if (requestCode == 11) {
            ImagePickerUtils.handleCameraResult(
                    getActivity(),
                    addOtherTwoPic,
                    otherTwoUrl,
                    new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            uploadOtherTwoPic(otherTwoUrl);
                        }
                    });
        } else if (requestCode == 12) {
            ImagePickerUtils.handleAlbumResult(
                    authActivity,
                    addOtherTwoPic,
                    data,
                    new ActionCallback<String>() {
                        @Override
                        public void onResult(String path) {
                            super.onResult(path);
                            otherTwoUrl = path;
                            uploadOtherTwoPic(otherTwoUrl);
                        }
                    });
        } else {
            // An unmatched code is only logged.
            AlianceAppLog.error(TAG, "don't do anything about requestCode");
        }
    }

    /**
     * An empty path does nothing. Otherwise a progress dialog labelled with the document name is
     * shown, and a fresh ImageUploader sends the request built from the attach-time context. The
     * callback's URL argument, null on failure, decides the outcome.
     */
    public final void uploadBusinessLicense(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }

        String tipText = getString(R.string.business_license) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        // The dialog is dismissed first, so it closes on both success and failure.
                        progressDialog.cancel();
                        // On failure a toast is shown and the slot image resets to the add
                        // placeholder. businessLicenseAttachment keeps its previous value, which
                        // may be an earlier successful upload or null.
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addBusinessLicensePic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            // Only this assignment makes the license count for
                            // validateAllAttachments.
                            businessLicenseAttachment = imageUrl;
                        }
                    }
                });
    }

    /**
     * Same upload flow as uploadBusinessLicense. A successful upload sets
     * taxRegistrationAttachment, which validation requires in separate mode.
     */
    public final void uploadTaxRegistration(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        String tipText = getString(R.string.tax_registration) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        progressDialog.cancel();
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addTaxRegistrationPic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            taxRegistrationAttachment = imageUrl;
                        }
                    }
                });
    }

    /**
     * Same upload flow. A successful upload sets organizationCodeAttachment, which validation
     * requires in separate mode.
     */
    public final void uploadOrganizationCode(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        String tipText
                = getString(R.string.organizational_code) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        progressDialog.cancel();
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addOrganizationCodePic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            organizationCodeAttachment = imageUrl;
                        }
                    }
                });
    }

    /**
     * Same upload flow. A successful upload sets threeForOneAttachment, the only image required in
     * three-in-one mode.
     */
    public final void uploadThreeForOne(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }

        String tipText
                = getString(R.string.business_license_three_in_one) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        progressDialog.cancel();
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addThreeForOnePic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            threeForOneAttachment = imageUrl;
                        }
                    }
                });
    }

    /**
     * Same upload flow for the first extra image. Its success sets otherOneAttachment, which the
     * next button writes to attachment2 in three-in-one mode.
     */
    public final void uploadOtherOnePic(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        String tipText
                = getString(R.string.business_license_other) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        progressDialog.cancel();
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addOtherOnePic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            otherOneAttachment = imageUrl;
                        }
                    }
                });
    }

    /**
     * Same flow and same progress label as the first extra image. Its success sets
     * otherTwoAttachment, which the next button writes to attachment3 in three-in-one mode.
     */
    public final void uploadOtherTwoPic(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        String tipText
                = getString(R.string.business_license_other) + getString(R.string.uploading);
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, tipText);
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(
                buildUploadRequest(context, imageUrl),
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String imageUrl) {
                        progressDialog.cancel();
                        if (Objects.isNull(imageUrl)) {
                            ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                            addOtherTwoPic.setImageBitmap(
                                    ((BitmapDrawable)
                                            getResources().getDrawable(R.mipmap.add))
                                            .getBitmap());
                        } else {
                            otherTwoAttachment = imageUrl;
                        }
                    }
                });
    }
}
